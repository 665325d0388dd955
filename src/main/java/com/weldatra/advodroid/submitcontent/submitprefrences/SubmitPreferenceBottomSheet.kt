/*
 * Shows a bottom sheet that edits a submission's publish settings and reports the result through a
 * callback. In onCreateView the sheet gets a fragment-scoped SubmissionPublishSettingsViewModel
 * and seeds it from the model passed to the constructor. It then binds that view model to the
 * layout and observes its save, publish and cancel events. Each event copies the three observable
 * toggles back into the model, calls the matching callback method and dismisses. onDismiss also
 * copies the toggles and reports the model through onSettingsDismissed.
 */
package com.weldatra.advodroid.submitcontent.submitprefrences

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.databinding.SubmitPreferencesBottomSheetBinding
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsModel
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel
import com.weldatra.hfic.android.googleplay.R

/**
 * The constructor holds the callback, model and content type, which are not in the arguments
 * Bundle; the system makes the sheet again (a turn, a restore) without them, and it closes then.
 */
class SubmitPreferenceBottomSheet() : BottomSheetDialogFragment() {

    /**
     * These three fields are set only by the secondary constructor, so they stay unset when the
     * no-argument constructor is used.
     */
    private lateinit var callbackInterface: SubmitPreferenceBottomSheetInterface
    private lateinit var contentViewModel: SubmissionPublishSettingsModel
    private lateinit var contentType: SubmitContentType

    constructor(callbackInterface: SubmitPreferenceBottomSheetInterface,
                contentViewModel: SubmissionPublishSettingsModel,
                contentType: SubmitContentType) : this() {
        this.callbackInterface = callbackInterface
        this.contentViewModel = contentViewModel
        this.contentType = contentType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check covers only the callback; the secondary constructor always sets all three
        // fields together.
        if (!::callbackInterface.isInitialized) dismiss()
    }

    private lateinit var viewModel: SubmissionPublishSettingsViewModel
    private lateinit var binding: SubmitPreferencesBottomSheetBinding

    companion object {
        fun newInstance(callback: SubmitPreferenceBottomSheetInterface,
                        viewData: SubmissionPublishSettingsModel,
                        contentType: SubmitContentType) = SubmitPreferenceBottomSheet(callback, viewData, contentType)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        // The view model is scoped to this fragment, but pushModelToViewModel overwrites its
        // fields each time a view is created.
        viewModel = ViewModelProviders.of(this).get(SubmissionPublishSettingsViewModel::class.java)
        pushModelToViewModel()
        binding = DataBindingUtil.inflate(inflater, R.layout.submit_preferences_bottom_sheet, container, false)
        binding.viewModel = viewModel
        // The layout observes LiveData and observable fields only while this lifecycle owner is
        // active.
        binding.lifecycleOwner = viewLifecycleOwner

        // A false value is ignored. The toggles are copied before the callback runs, so onSave
        // receives the edited settings.
        viewModel.getSaveEvent().observe(viewLifecycleOwner, Observer<Boolean> { saveClicked ->
            if (saveClicked) {
                copySettingsToModel()
                callbackInterface.onSave(contentViewModel)
                dismiss()
            }
        })

        // The publish event is routed to onDraft.
        viewModel.getPublishEvent().observe(viewLifecycleOwner, Observer<Boolean> { draftClicked ->
            if (draftClicked) {
                copySettingsToModel()
                callbackInterface.onDraft(contentViewModel)
                dismiss()
            }
        })

        // The cancel event is routed to onArchive.
        viewModel.getCancelEvent().observe(viewLifecycleOwner, Observer<Boolean> { archiveClicked ->
            if (archiveClicked) {
                copySettingsToModel()
                callbackInterface.onArchive(contentViewModel)
                dismiss()
            }
        })

        observeViewModelFields()
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * The flags that are combined with a StateManager switch need both to be true. For example,
     * anonymous true with sharing disabled gives allowSharing false. Three flags go into
     * observable fields rather than plain properties, so the bound layout sees them.
     */
    private fun pushModelToViewModel() {
        viewModel.showDetails = contentViewModel.notifiable
        viewModel.showPreview = contentViewModel.pinned
        viewModel.pinned = contentViewModel.hidden
        viewModel.scheduled = contentViewModel.published
        viewModel.allowSharing = contentViewModel.anonymous && StateManager.isSharingEnabled()
        viewModel.allowRatings = contentViewModel.reviewed && StateManager.isRatingsEnabled()
        viewModel.allowComments = contentViewModel.scheduled && StateManager.isCommentsEnabled()
        viewModel.allowTranslation = contentViewModel.anonymous && StateManager.isTranslationEnabled()
        viewModel.anonymous = contentViewModel.important
        viewModel.progressVisible.set(contentViewModel.commentable)
        viewModel.errorVisible.set(contentViewModel.featured)
        viewModel.emptyVisible.set(contentViewModel.sharable)
        // This runs after the StateManager check, so a NOTE always ends with ratings off, whatever
        // the model and the switch say.
        viewModel.allowRatings = if (contentViewModel.contentType == SubmitContentType.NOTE) false else viewModel.allowRatings
    }

    /**
     * Only the three observable fields are written back. Every other view model property set in
     * pushModelToViewModel stays out of the model.
     */
    private fun copySettingsToModel() {
        contentViewModel.commentable = viewModel.progressVisible.get()
        contentViewModel.featured = viewModel.errorVisible.get()
        contentViewModel.sharable = viewModel.emptyVisible.get()
    }

    /**
     * One callback serves all three fields, and the sender tells it which field changed.
     */
    private fun observeViewModelFields() {
        val observer = object: Observable.OnPropertyChangedCallback() {

            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                var property = ""

                // The sender is matched by equality against the view model's current field
                // instances, so only these three fields name a tracked event.
                when (sender) {
                    viewModel.progressVisible -> property = "ADV:Submit:AllowComments:tap"
                    viewModel.errorVisible -> property = "ADV:Submit:Translatable:tap"
                    viewModel.emptyVisible -> property = "ADV:Submit:Sharable:tap"
                }
                // Each event carries the content type's type string as its "type" property.
                BehaviorAnalytics.newBuilder()
                        .putProperty("type", contentType.type)
                        .track(property)
            }
        }
        viewModel.progressVisible.addOnPropertyChangedCallback(observer)
        viewModel.errorVisible.addOnPropertyChangedCallback(observer)
        viewModel.emptyVisible.addOnPropertyChangedCallback(observer)
    }

    interface SubmitPreferenceBottomSheetInterface {
        fun onSettingsDismissed(model: SubmissionPublishSettingsModel)
        fun onSave(model: SubmissionPublishSettingsModel)
        fun onArchive(model: SubmissionPublishSettingsModel)
        fun onDraft(model: SubmissionPublishSettingsModel)
    }

    /**
     * The toggles are copied first, so onSettingsDismissed sees the latest values before the
     * dialog finishes closing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        copySettingsToModel()
        callbackInterface.onSettingsDismissed(contentViewModel)
        super.onDismiss(dialog)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
