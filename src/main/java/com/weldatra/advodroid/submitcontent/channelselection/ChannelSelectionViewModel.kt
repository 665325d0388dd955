/*
 * Builds the list of channels a piece of content can be submitted to, and keeps the user's channel
 * choice consistent with publishing sections. setup stores the shared publish model and content
 * type and must run before search or toggleSelection, which read both. Each search filters the
 * channels from the cache manager by name and submit rights, marks rows whose ids are already in
 * the publish model, sorts them into sections, and posts either a headed or a flat list to
 * modelsLiveData. Toggling a row edits the publish model's channel ids and records the section of
 * the selection, and rows in sections that exclude it are disabled.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.weldatra.advodroid.analytics.BehaviorAnalytics
import com.weldatra.advodroid.api.model.ContentChannel
import com.weldatra.advodroid.cache.ChannelCacheManager
import com.weldatra.advodroid.datarepository.channels.ChannelRepository
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.util.ui.ToastUtil
import com.weldatra.hfic.android.googleplay.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.EnumMap
import java.util.Locale

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils

import timber.log.Timber

class ChannelSelectionViewModel @Inject constructor(mChannelRepository: ChannelRepository, mChannelManager: ChannelCacheManager) : ViewModel() {
    private val channelRepository = mChannelRepository
    private val channelCacheManager = mChannelManager

    /**
     * Rebuilt by every search; ALL receives every sorted channel row, while YOUR, AUTO and
     * APPROVAL each hold a subset.
     */
    internal lateinit var sectionedItems: EnumMap<Section, MutableList<ChannelSelectionModel>>
    /**
     * Section of the current selection, or NONE when no channel id is selected; it decides which
     * rows are disabled.
     */
    internal var section = Section.NONE
    internal lateinit var mSubmissionPublishChannelsModel: SubmissionPublishChannelsModel
    internal lateinit var contentType: SubmitContentType
    val modelsLiveData: MutableLiveData<List<ChannelSelectionModel>> = MutableLiveData()

    /**
     * Only ever switched from true to false, on the first posted result, so once the list is flat
     * it stays flat for this view model.
     */
    private var sectioned = true
    private val disposables = CompositeDisposable()

    val publishChannelsModel
        get() = mSubmissionPublishChannelsModel

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    private fun initSections() {

        val sectionedMap: EnumMap<Section, MutableList<ChannelSelectionModel>> = EnumMap(Section::class.java)

        sectionedMap[Section.YOUR] = ArrayList()
        sectionedMap[Section.AUTO] = ArrayList()
        sectionedMap[Section.APPROVAL] = ArrayList()
        sectionedMap[Section.ALL] = ArrayList()

        sectionedItems = sectionedMap
    }

    /**
     * Checks rights in a fixed order, so a channel that is both owned and auto-publishing lands
     * only in YOUR. A channel matching none keeps Section.NONE but is still added to ALL.
     */
    private fun addToSection(channelSelectionModel: ChannelSelectionModel) {
        val channel = channelSelectionModel.channel

        channel?.let {
            if (channel.canPublishAsOwner()) {
                channelSelectionModel.section = Section.YOUR
                sectionedItems[Section.YOUR]?.add(channelSelectionModel)
            } else if (channel.autoPublish()) {
                channelSelectionModel.section = Section.AUTO
                sectionedItems[Section.AUTO]?.add(channelSelectionModel)
            } else if (channel.canSubmit()) {
                channelSelectionModel.section = Section.APPROVAL
                sectionedItems[Section.APPROVAL]?.add(channelSelectionModel)
            } else {
                Timber.d("Cannot submit to %s", channel.name)
            }
            sectionedItems[Section.ALL]?.add(channelSelectionModel)
        }
    }

    internal fun setup(submissionPublishChannelsModel: SubmissionPublishChannelsModel, contentType: SubmitContentType) {
        this.contentType = contentType
        mSubmissionPublishChannelsModel = submissionPublishChannelsModel
        search("")
    }

    /**
     * Returns false and changes nothing when exclusion is enforced and the current selection's
     * section excludes the row's section; otherwise it flips the row and recomputes which rows
     * stay enabled.
     */
    fun toggleSelection(model: ChannelSelectionModel, enforceExclusion: Boolean): Boolean {
        if (enforceExclusion && section.excludes(model.section)) {
            return false
        }

        updatePublishChannels(model)
        updateSelectability(model.section)

        return true
    }

    fun search(searchQuery: String) {

        initSections()
        // Disposing the previous pipeline stops an older query's result from reaching updateModels
        // after this one starts.
        disposables.clear()

        disposables.add(
            Observable.fromIterable(channelCacheManager.getChannels())
                .filter { channel: ContentChannel ->
                    if (StringUtils.isBlank(searchQuery)) {
                        true
                    } else {
                        // A blank query keeps every channel; otherwise this is a case-insensitive
                        // substring match in the default locale, so searching "news" matches a
                        // channel named "Daily News".
                        channel.name.lowercase(Locale.getDefault()).contains(searchQuery.lowercase(Locale.getDefault()), false)
                    }
                }
                .filter { obj: ContentChannel -> obj.canSubmit() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { channels: ContentChannel ->
                    ChannelSelectionModel(
                        channels
                    )
                }
                .map { t: ChannelSelectionModel ->
                    val channelIds = publishChannelsModel.channelIds
                    // With no stored ids, the row keeps the unchecked state from its constructor.
                    if (!channelIds.isNullOrEmpty() && t.channel != null) {
                        t.isSelected = channelIds.contains(t.channel!!.id)
                    }
                    // addToSection runs after this line, so t.section is still NONE here;
                    // updateSelectability later recomputes enabled for sectioned lists.
                    t.enabled = !section.excludes(t.section)
                    addToSection(t)
                    t
                }
                .toList()
                .subscribe(
                    { result ->
                        updateModels(result)

                        // The results property is true when at least one channel matched the
                        // query.
                        BehaviorAnalytics.newBuilder()
                            .putProperty("type", contentType.type)
                            .putProperty("results", result.isNotEmpty())
                            .track("ADV:Submit:ChannelSearch:type")
                    },
                    { e -> Timber.d(e) }
                )
        )
    }

    /**
     * In sectioned mode each non-empty section is emitted as its header row followed by its rows,
     * in YOUR, AUTO, APPROVAL order. For example, 2 owned and 3 approval channels give 7 items:
     * header, 2 rows, header, 3 rows. Empty sections get no header, and rows left in NONE appear
     * only in the flat list.
     */
    fun buildSectionedList(): List<ChannelSelectionModel>? {
        if (!sectioned) {
            return sectionedItems[Section.ALL]
        }

        val sectionedList: MutableList<ChannelSelectionModel> = ArrayList()
        val your = sectionedItems[Section.YOUR]
        if (your != null && your.isNotEmpty()) {
            sectionedList.add(
                ChannelSelectionModel(
                    R.string.select_channels_category_publish_your
                )
            )
            sectionedList.addAll(your)
        }

        val auto = sectionedItems[Section.AUTO]
        if (auto != null && auto.isNotEmpty()) {
            sectionedList.add(
                ChannelSelectionModel(
                    R.string.select_channels_category_publish_auto
                )
            )
            sectionedList.addAll(auto)
        }

        val approval = sectionedItems[Section.APPROVAL]
        if (approval != null && approval.isNotEmpty()) {
            sectionedList.add(
                ChannelSelectionModel(
                    R.string.select_channels_category_publish_approval
                )
            )
            sectionedList.addAll(approval)
        }

        return sectionedList
    }

    fun showExcludedSectionToast() {
        ToastUtil.show(R.string.select_channels_excluded_section)
    }

    /**
     * Adds the channel id if it is absent, which makes the row's section the current section, or
     * removes it, resetting the current section to NONE only once no ids remain. The row's checked
     * state follows, and the new state is tracked.
     */
    private fun updatePublishChannels(model: ChannelSelectionModel) {
        val channel = model.channel

        channel?.let {
            val id = channel.id
            id?.let {
                if (!mSubmissionPublishChannelsModel.channelIds?.contains(id)!!) {
                    mSubmissionPublishChannelsModel.channelIds?.add(id)
                    section = model.section
                    model.isSelected = true
                } else {
                    mSubmissionPublishChannelsModel.channelIds?.let {
                        it.remove(id)
                        if (it.isEmpty()) {
                            section = Section.NONE
                        }
                        model.isSelected = false
                    }
                }
            }
        }

        BehaviorAnalytics.newBuilder()
            .putProperty("type", contentType.type)
            .putProperty("selected", model.isChecked)
            .track("ADV:Submit:ChannelSearch:tap")
    }

    private fun updateModels(modelsLiveData: List<ChannelSelectionModel>) {
        val data = modelsLiveData

        // If one section holds every item, the list is shown without section headers
        if (this.modelsLiveData.value == null) {
            // Only the first result is checked, since modelsLiveData has no value yet. For
            // example, 4 rows all in YOUR give 4 == 4; an empty result also matches, because every
            // section size is then 0.
            if (sectionedItems[Section.YOUR]?.size == data.size ||
                sectionedItems[Section.AUTO]?.size == data.size ||
                sectionedItems[Section.APPROVAL]?.size == data.size
            ) {
                sectioned = false
            }
        }

        // Keep track of how the user is modifying the list selection so we can disable sections
        if (data.any { it.isSelected }) {
            // The first selected row in result order sets the current section; with nothing
            // selected, the previous section is kept.
            section = data.first { it.isSelected }.section
        }

        updateSelectability(section)

        // postValue hands the list to observers on the main thread later, rather than immediately.
        this.modelsLiveData.postValue(buildSectionedList())
    }

    /**
     * With no current selection every row is enabled; otherwise each row in ALL is disabled when
     * its section excludes the given section.
     */
    private fun updateSelectability(section: Section) {
        // If there's only one section then we are showing everything so we
        // don't need to worry about excluding sections
        if (!sectioned) {
            return
        }

        val all = sectionedItems[Section.ALL]

        all?.let {
            for (model in all) {
                if (this.section == Section.NONE) {
                    model.enabled = true
                    continue
                }

                model.enabled = !model.section.excludes(section)
            }
        }
    }
}
