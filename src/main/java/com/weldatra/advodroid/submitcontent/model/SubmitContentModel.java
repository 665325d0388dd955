package com.weldatra.advodroid.submitcontent.model;

import com.weldatra.advodroid.mediaPicker.ImageModel;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.ArrayList;
import java.util.List;

/**
 * What a submission sends: its text, target channels, permissions, publication state and the
 * local files (and their images) still to upload.
 */
public class SubmitContentModel {
    /**
     * The lists start empty, but the full constructor replaces channelIds with the list it is
     * given.
     */
    public List<String> channelIds = new ArrayList<>();
    public SubmitContentType contentType;
    public String title;
    public String description;
    public String linkUrl;
    public String linkThumbnail;
    public String photoUri;
    public String color;
    public boolean enableComments;
    public boolean enableSharing;
    public boolean enableTranslation;
    public String publicationState;
    public String contentId;
    public List<String> mSelectedContentPaths = new ArrayList<>();
    /**
     * This stays empty unless the model is built for an image upload, where each entry wraps one
     * picked item.
     */
    public List<ImageModel> mImageModels = new ArrayList<>();

    public SubmitContentModel() {
    }

    public SubmitContentModel(List<String> channelIds, SubmitContentType contentType, String title, String description,
                              String linkUrl, String linkThumbnail, String photoUri, String color,
                              boolean enableComments, boolean enableSharing, boolean enableTranslation,
                              String publicationState) {
        // contentId, mSelectedContentPaths and mImageModels are not set here, so callers fill them
        // afterwards.
        this.channelIds = channelIds;
        this.contentType = contentType;
        this.title = title;
        this.description = description;
        this.linkUrl = linkUrl;
        this.linkThumbnail = linkThumbnail;
        this.photoUri = photoUri;
        this.color = color;
        this.enableComments = enableComments;
        this.enableSharing = enableSharing;
        this.enableTranslation = enableTranslation;
        this.publicationState = publicationState;
    }
}
