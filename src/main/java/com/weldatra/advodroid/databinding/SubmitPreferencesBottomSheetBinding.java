/*
 * Connects a SubmissionPublishSettingsViewModel to a sheet of three switches and three buttons.
 * setViewModel, or setVariable with BR.viewModel, stores the model and calls invalidateAll, which
 * marks the binding dirty and requests a rebind. executeBindings then copies three observable
 * flags into the switches and sets each view's visibility from boolean fields of the model. In the
 * other direction, each switch listener writes its checked state back into the observable it was
 * read from, and each button calls one fire method on the model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.submitcontent.model.SubmissionPublishSettingsViewModel;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of submit_preferences_bottom_sheet: each switch is shown when the view model allows it
 * and writes its state into the matching observable; the buttons fire the view model's events.
 */
public class SubmitPreferencesBottomSheetBinding extends ViewDataBinding {
    /**
     * Slots 1 to 6 of the bindings array; slot 0, the root, is not kept in a field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.allow_comments_switch, 1);
        sViewsWithIds.put(R.id.allow_translation_switch, 2);
        sViewsWithIds.put(R.id.allow_sharing_switch, 3);
        sViewsWithIds.put(R.id.save_button, 4);
        sViewsWithIds.put(R.id.draft_button, 5);
        sViewsWithIds.put(R.id.archive_button, 6);
    }

    @NonNull
    public final SwitchCompat allowCommentsSwitch;
    @NonNull
    public final SwitchCompat allowTranslationSwitch;
    @NonNull
    public final SwitchCompat allowSharingSwitch;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final Button draftButton;
    @NonNull
    public final Button archiveButton;
    @Nullable
    public SubmissionPublishSettingsViewModel mViewModel;
    private boolean mDirty;

    public SubmitPreferencesBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SubmitPreferencesBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        allowCommentsSwitch = (SwitchCompat) bindings[1];
        allowTranslationSwitch = (SwitchCompat) bindings[2];
        allowSharingSwitch = (SwitchCompat) bindings[3];
        saveButton = (Button) bindings[4];
        draftButton = (Button) bindings[5];
        archiveButton = (Button) bindings[6];
        // The switch listeners are set once and read mViewModel at every change, so they act on
        // whatever model is current; with no model the change is dropped.
        allowCommentsSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (mViewModel != null) {
                // Writes to the same observable that executeBindings reads for this switch's
                // checked state.
                mViewModel.progressVisible.set(checked);
            }
        });
        allowTranslationSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (mViewModel != null) {
                mViewModel.errorVisible.set(checked);
            }
        });
        allowSharingSwitch.setOnCheckedChangeListener((button, checked) -> {
            if (mViewModel != null) {
                mViewModel.emptyVisible.set(checked);
            }
        });
        // Unlike the switch listeners, the button listeners use mViewModel without a null check,
        // so they rely on a model having been set before a tap.
        saveButton.setOnClickListener(v -> mViewModel.fireSaveEvent());
        draftButton.setOnClickListener(v -> mViewModel.firePublishEvent());
        archiveButton.setOnClickListener(v -> mViewModel.fireCancelEvent());
        setRootTag(root);
    }

    @Nullable
    public SubmissionPublishSettingsViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable SubmissionPublishSettingsViewModel viewModel) {
        mViewModel = viewModel;
        // Goes through invalidateAll so the new model's values and visibilities are applied on the
        // next scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is handled; any other id returns false so the caller knows the
        // value was not applied.
        if (variableId == BR.viewModel) {
            setViewModel((SubmissionPublishSettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so a change made to the model elsewhere shows only after
        // setViewModel or invalidateAll.
        return false;
    }

    /**
     * Comments need the comment setting and the member's right to comment; translation the
     * translate setting and the program's switch; sharing needs the share setting, the program's
     * switch and the right to share (never for notes); save shows for published content,
     * draft for drafts and archive for content that can be archived.
     */
    @Override
    protected void executeBindings() {
        // Reads the field once so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        SubmissionPublishSettingsViewModel viewModel = mViewModel;
        // Cleared before the null check, so a pass with no model still leaves nothing pending.
        mDirty = false;
        if (viewModel == null) {
            return;
        }
        // If this changes a switch's state, its listener fires and writes the same value back into
        // the observable it came from.
        allowCommentsSwitch.setChecked(viewModel.progressVisible.get());
        allowTranslationSwitch.setChecked(viewModel.errorVisible.get());
        allowSharingSwitch.setChecked(viewModel.emptyVisible.get());
        // Shown only when both flags are true; for example, allowComments true with showDetails
        // false gives GONE.
        allowCommentsSwitch.setVisibility(viewModel.allowComments && viewModel.showDetails ? View.VISIBLE : View.GONE);
        allowTranslationSwitch.setVisibility(viewModel.allowTranslation ? View.VISIBLE : View.GONE);
        // The sharing switch likewise needs both allowRatings and showPreview to be true.
        allowSharingSwitch.setVisibility(viewModel.allowRatings && viewModel.showPreview ? View.VISIBLE : View.GONE);
        // Each button follows a single model flag: save on scheduled, draft on pinned, archive on
        // anonymous.
        saveButton.setVisibility(viewModel.scheduled ? View.VISIBLE : View.GONE);
        draftButton.setVisibility(viewModel.pinned ? View.VISIBLE : View.GONE);
        archiveButton.setVisibility(viewModel.anonymous ? View.VISIBLE : View.GONE);
    }
}
