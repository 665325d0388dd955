/*
 * Backs the publish-settings screen with plain option flags, three ObservableBoolean indicators
 * for progress, error and empty states, and three LiveData events for save, publish and cancel.
 * The view observes the events through the read-only getters, while the fire methods are the only
 * writers and push true into them.
 */
package com.weldatra.advodroid.submitcontent.model

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubmissionPublishSettingsViewModel : ViewModel() {
    @JvmField var allowComments = false
    @JvmField var allowSharing = false
    @JvmField var allowRatings = false
    @JvmField var allowTranslation = false
    @JvmField var showDetails = false
    @JvmField var showPreview = false
    @JvmField var pinned = false
    @JvmField var scheduled = false
    @JvmField var anonymous = false
    /**
     * Observers attach to these instances, so visibility should change through set() on them;
     * assigning a new ObservableBoolean leaves already bound observers watching the old one.
     */
    @JvmField var progressVisible = ObservableBoolean(false)
    @JvmField var errorVisible = ObservableBoolean(false)
    @JvmField var emptyVisible = ObservableBoolean(false)

    fun getShowDetails() = showDetails
    fun getAllowComments() = allowComments
    fun getScheduled() = scheduled
    fun getShowPreview() = showPreview
    fun getProgressVisible() = progressVisible
    fun getEmptyVisible() = emptyVisible
    fun getErrorVisible() = errorVisible
    fun getSaveEvent(): LiveData<Boolean> = saveEvent
    fun getCancelEvent(): LiveData<Boolean> = cancelEvent
    fun getPublishEvent(): LiveData<Boolean> = publishEvent
    fun getAnonymous() = anonymous
    fun getPinned() = pinned
    fun getAllowRatings() = allowRatings
    fun getAllowSharing() = allowSharing

    /**
     * setValue must run on the main thread. The value is never reset to false, so an observer that
     * registers later still receives the last true.
     */
    fun fireSaveEvent() {
        saveEvent.setValue(true)
    }

    fun firePublishEvent() {
        publishEvent.setValue(true)
    }

    fun fireCancelEvent() {
        cancelEvent.setValue(true)
    }

    fun setShowDetails(value: Boolean) {
        showDetails = value
    }

    fun setAllowComments(value: Boolean) {
        allowComments = value
    }

    fun setScheduled(value: Boolean) {
        scheduled = value
    }

    fun setShowPreview(value: Boolean) {
        showPreview = value
    }

    fun setAnonymous(value: Boolean) {
        anonymous = value
    }

    fun setPinned(value: Boolean) {
        pinned = value
    }

    fun setAllowRatings(value: Boolean) {
        allowRatings = value
    }

    fun setAllowSharing(value: Boolean) {
        allowSharing = value
    }


    /**
     * Private and mutable so only the fire methods can emit.
     */
    private val saveEvent = MutableLiveData<Boolean>()
    private val publishEvent = MutableLiveData<Boolean>()
    private val cancelEvent = MutableLiveData<Boolean>()
}
