package com.weldatra.advodroid.submitcontent.channelselection;

/**
 * Told when the member taps a channel row of the channel picker.
 */
public interface ChannelSelectionListener {
    /**
     * The picker activity implements this and answers a refused channel with a toast.
     */
    void onChannelSelected(ChannelSelectionModel model);
}
