package com.weldatra.advodroid.events;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/**
 * Posted with the outcome of a submission; the model is the submitted content, when there is one.
 */
public class SubmitContentEvent {

    public enum Status {
        SUCCESS, IMAGE_DELETED_ON_DEVICE
    }

    public final SubmitContentModel content;
    public final Status status;

    /**
     * This leaves content null, so receivers must check content before reading it.
     */
    public SubmitContentEvent(Status status) {
        this(null, status);
    }

    public SubmitContentEvent(SubmitContentModel content, Status status) {
        this.content = content;
        this.status = status;
    }
}
