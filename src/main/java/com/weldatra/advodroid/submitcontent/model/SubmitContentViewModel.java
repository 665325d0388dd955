package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.mediaPicker.ImageModel;
import com.weldatra.advodroid.mediaPicker.internal.entity.Item;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import org.apache.commons.lang3.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The submission being composed: what is sent (the SubmitContentModel fields) plus what the
 * composer shows (hints, preview texts, channel names, picked items) and whether it edits an
 * existing item.
 */
public class SubmitContentViewModel extends SubmitContentModel {
    public String mTitleHint;
    public String mDescriptionHint;
    public String mAttachmentTitle;
    public String mContentInfo;
    public boolean forceHideContentPreview;
    public boolean isEditing;
    public boolean isAllowedToEditChannels;
    public List<String> mPreSelectedChannels = new ArrayList<>();
    public List<ContentChannel> mContentChannels = new ArrayList<>();
    public List<Item> mSelectedImages = new ArrayList<>();

    public SubmitContentViewModel() {
        // The type starts as UNKNOWN rather than null.
        contentType = SubmitContentType.UNKNOWN;
    }

    public SubmitContentType getContentType() {
        return contentType;
    }

    public void setContentType(SubmitContentType contentType) {
        this.contentType = contentType;
    }

    /**
     * Drops the content, its channels and the edit state; the hints and the type stay.
     */
    public void reset() {
        // The permission flags and isAllowedToEditChannels are kept as well.
        mSelectedContentPaths.clear();
        mSelectedImages.clear();
        mImageModels.clear();
        title = null;
        description = null;
        linkUrl = null;
        linkThumbnail = null;
        photoUri = null;
        color = null;
        mAttachmentTitle = null;
        mContentInfo = null;
        forceHideContentPreview = false;
        isEditing = false;
        publicationState = null;
        contentId = null;
        clearChannels();
    }

    public boolean hasSelectedChannels() {
        return !channelIds.isEmpty();
    }

    /**
     * Drafts and archived items are not published.
     */
    public boolean isPublishable() {
        // A null or any other state counts as publishable; only these two exact strings are
        // excluded.
        return !StringUtils.equals("draft", publicationState) && !StringUtils.equals("archived", publicationState);
    }

    public void clearChannels() {
        // The three channel lists are cleared together so they stay aligned by index.
        channelIds.clear();
        mPreSelectedChannels.clear();
        mContentChannels.clear();
    }

    public void setChannels(List<ContentChannel> channels) {
        // Appends without clearing first. The three lists stay aligned by index, but calling this
        // twice duplicates channels unless clearChannels runs in between.
        for (ContentChannel channel : channels) {
            mContentChannels.add(channel);
            channelIds.add(channel.getId());
            mPreSelectedChannels.add(channel.getName());
        }
    }

    /**
     * False when a picked file was deleted from the device after it was picked.
     */
    public boolean hasExistingFiles() {
        // An empty selection returns true.
        for (String path : mSelectedContentPaths) {
            if (!new File(path).exists()) {
                return false;
            }
        }
        return true;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean hasChanges() {
        // Channels, color and the photo do not count as changes, and neither does a
        // whitespace-only title.
        return !mSelectedContentPaths.isEmpty() || StringUtils.isNotBlank(title)
                || StringUtils.isNotBlank(description) || StringUtils.isNotBlank(linkUrl);
    }

    public SubmitContentModel getVideoUploadData() {
        // The copy has no image models, so video uploads go by mSelectedContentPaths alone.
        return copy();
    }

    /**
     * The copy carries one ImageModel for each picked item, for the upload job to fill in.
     */
    public SubmitContentModel getImageUploadData() {
        SubmitContentModel model = copy();
        for (Item item : mSelectedImages) {
            ImageModel imageModel = new ImageModel();
            imageModel.item = item;
            model.mImageModels.add(imageModel);
        }
        return model;
    }

    private SubmitContentModel copy() {
        // The lists are copied, not shared, so later edits on the screen do not reach the copy.
        // mSelectedImages and the display-only fields are left out.
        SubmitContentModel model = new SubmitContentModel(new ArrayList<>(channelIds), contentType, title,
                description, linkUrl, linkThumbnail, photoUri, color, enableComments, enableSharing,
                enableTranslation, publicationState);
        model.contentId = contentId;
        model.mSelectedContentPaths.addAll(mSelectedContentPaths);
        return model;
    }
}
