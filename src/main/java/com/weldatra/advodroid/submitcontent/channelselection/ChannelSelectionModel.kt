/*
 * Represents one row of the channel picker list: either a section header, whose id is its string
 * resource id in text form and whose channel is null, or a channel row built from a
 * ContentChannel. The enabled and selected flags are observable through data binding, so setting
 * them refreshes bound views. The section starts as NONE and is assigned later, when the view
 * model sorts the row.
 */
package com.weldatra.advodroid.submitcontent.channelselection

import androidx.annotation.StringRes
import androidx.databinding.BaseObservable

import com.weldatra.advodroid.api.model.ContentChannel

import java.util.Objects

class ChannelSelectionModel(
    val id: String,
    val type: Int,
    val sectionNameResId: Int,
    val channel: ContentChannel?,
    enabled: Boolean,
    checked: Boolean,
    section: Section
) : BaseObservable() {

    /**
     * Channel rows start enabled, unchecked and in Section.NONE until they are sorted into a
     * section.
     */
    constructor(channel: ContentChannel) : this(channel.id, TYPE_CHANNEL, 0, channel, true, false, Section.NONE)
    constructor(@StringRes sectionNameResId: Int) : this(sectionNameResId.toString(), TYPE_HEADER, sectionNameResId, null, true, false, Section.NONE)

    private var _enabled = enabled
    private var _checked = checked
    internal var section = section

    var enabled: Boolean
        get() = _enabled
        set(value) {
            _enabled = value
            // generated data binding property id
            notifyPropertyChanged(68)
        }

    var isSelected
        get(): Boolean {
            return _checked
        }
        set(value) {
            _checked = value
            // generated data binding property id
            notifyPropertyChanged(34)
        }

    val isChecked: Boolean
        get() = _checked

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as ChannelSelectionModel

        // Equality and the hash include the mutable enabled, checked and section values, so a
        // row's equality and hash change whenever those are set.
        return (id == that.id &&
                type == that.type &&
                sectionNameResId == that.sectionNameResId &&
                section == that.section &&
                enabled == that.enabled &&
                isChecked == that.isChecked &&
                channel == that.channel)
    }

    override fun hashCode(): Int {
        return Objects.hash(id, type, sectionNameResId, channel, section, enabled, isChecked)
    }

    override fun toString(): String {
        return "ChannelSelectionModel(id=$id, type=$type, sectionNameResId=$sectionNameResId, channel=$channel, _enabled=$_enabled, _checked=$_checked, section=$section)"
    }

    companion object {
        /**
         * The type tells header rows from channel rows; only header rows carry a section name
         * resource, and channel rows pass 0.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_CHANNEL = 1
    }

}
