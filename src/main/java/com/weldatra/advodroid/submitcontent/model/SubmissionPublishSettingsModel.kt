/*
 * Holds a submission's publish settings as eleven independent boolean flags plus a content type,
 * each with a get/set pair. Setters only assign, so nothing keeps the flags consistent with each
 * other; scheduled and published, for example, can both be true.
 */
package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.submitcontent.SubmitContentType

class SubmissionPublishSettingsModel {
    /**
     * Every flag starts false, so a new model describes content with all options off until a
     * setter or a direct field write changes it.
     */
    @JvmField var sharable = false
    @JvmField var featured = false
    @JvmField var pinned = false
    @JvmField var notifiable = false
    @JvmField var commentable = false
    @JvmField var hidden = false
    @JvmField var scheduled = false
    @JvmField var anonymous = false
    @JvmField var reviewed = false
    @JvmField var published = false
    @JvmField var important = false
    /**
     * UNKNOWN stays in place until setContentType or a direct write assigns a real type.
     */
    @JvmField var contentType = SubmitContentType.UNKNOWN

    fun getNotifiable() = notifiable
    fun getScheduled() = scheduled
    fun getContentType() = contentType
    fun getPublished() = published
    fun getCommentable() = commentable
    fun getSharable() = sharable
    fun getPinned() = pinned
    fun getFeatured() = featured
    fun getImportant() = important
    fun getHidden() = hidden
    fun getReviewed() = reviewed
    fun getAnonymous() = anonymous


    fun setNotifiable(value: Boolean) {
        notifiable = value
    }

    fun setScheduled(value: Boolean) {
        scheduled = value
    }

    fun setContentType(value: SubmitContentType) {
        contentType = value
    }

    fun setPublished(value: Boolean) {
        published = value
    }

    fun setCommentable(value: Boolean) {
        commentable = value
    }

    fun setSharable(value: Boolean) {
        sharable = value
    }

    fun setPinned(value: Boolean) {
        pinned = value
    }

    fun setFeatured(value: Boolean) {
        featured = value
    }

    fun setImportant(value: Boolean) {
        important = value
    }

    fun setHidden(value: Boolean) {
        hidden = value
    }

    fun setReviewed(value: Boolean) {
        reviewed = value
    }

    fun setAnonymous(value: Boolean) {
        anonymous = value
    }
}
