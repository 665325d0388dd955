package com.weldatra.advodroid.submitcontent.channelselection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The channel ids a submission goes to, handed to the channel selection screen and back.
 */
public class SubmissionPublishChannelsModel implements Parcelable {
    private List<String> channelIds;

    public SubmissionPublishChannelsModel(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    public List<String> getChannelIds() {
        return channelIds;
    }

    public void setChannelIds(List<String> channelIds) {
        this.channelIds = channelIds;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id list is the only state written, so createFromParcel must read back exactly this
        // one list.
        dest.writeStringList(channelIds);
    }

    /**
     * Android looks this up by the name CREATOR, so it must stay public, static and named so.
     */
    public static final Creator<SubmissionPublishChannelsModel> CREATOR = new Creator<SubmissionPublishChannelsModel>() {
        @Override
        public SubmissionPublishChannelsModel createFromParcel(Parcel source) {
            List<String> channelIds = new ArrayList<>();
            source.readStringList(channelIds);
            return new SubmissionPublishChannelsModel(channelIds);
        }

        @Override
        public SubmissionPublishChannelsModel[] newArray(int size) {
            return new SubmissionPublishChannelsModel[size];
        }
    };
}
