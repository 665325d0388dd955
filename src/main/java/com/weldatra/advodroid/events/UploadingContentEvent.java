/*
 * One mutable event type covers every report about an upload job, and its constructors fill
 * different subsets of the public fields. Every constructor routes through the three-argument one,
 * so finished, jobTag and contentType are always set. Fields a constructor does not touch keep
 * Java defaults: null for references, false for flags and zero for the counts. Among the
 * constructors, only the progress ones set total and uploaded, and they always pass finished as
 * false.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.List;

/**
 * Posted while content uploads: its progress, a status or error message, or that it finished.
 */
public class UploadingContentEvent {

    /**
     * False on every progress report; the other constructors take it from the caller.
     */
    public boolean finished;
    public String message;
    /**
     * Only the constructor that takes a message and channel ids sets this; otherwise it stays
     * false.
     */
    public boolean retryable;
    public String jobTag;
    public String title;
    public String contentUrl;
    public String description;
    public String previewText;
    public List<String> channelIds;
    public List<String> contentPaths;
    public String contentPath;
    public String uploadedLink;
    /**
     * A byte count when set by the long progress constructor, or an item count when reached
     * through the int one. uploaded is measured in the same unit.
     */
    public long total;
    public long uploaded;
    public ApplicationConstants.SubmissionState submissionState;
    public SubmitContentType contentType;

    public UploadingContentEvent(boolean finished, String jobTag, SubmitContentType contentType) {
        this.finished = finished;
        this.jobTag = jobTag;
        this.contentType = contentType;
    }

    public UploadingContentEvent(boolean finished, String jobTag, SubmitContentType contentType, String uploadedLink) {
        this(finished, jobTag, contentType);
        // No other constructor sets uploadedLink.
        this.uploadedLink = uploadedLink;
    }

    public UploadingContentEvent(boolean finished, String message, boolean retryable, String jobTag, String title, String contentUrl,
                                 String description, String previewText, List<String> channelIds,
                                 ApplicationConstants.SubmissionState submissionState, SubmitContentType contentType) {
        this(finished, jobTag, contentType);
        this.message = message;
        this.retryable = retryable;
        this.title = title;
        this.contentUrl = contentUrl;
        this.description = description;
        this.previewText = previewText;
        this.channelIds = channelIds;
        this.submissionState = submissionState;
    }

    public UploadingContentEvent(boolean finished, String message, String jobTag, String description, String contentPath,
                                 ApplicationConstants.SubmissionState submissionState, SubmitContentType contentType) {
        this(finished, jobTag, contentType);
        this.message = message;
        this.description = description;
        this.contentPath = contentPath;
        this.submissionState = submissionState;
    }

    /**
     * Progress in bytes of the content being uploaded.
     */
    public UploadingContentEvent(long total, long uploaded, String description, List<String> contentPaths, String contentPath,
                                 String jobTag, ApplicationConstants.SubmissionState submissionState, SubmitContentType contentType) {
        this(false, jobTag, contentType);
        this.total = total;
        this.uploaded = uploaded;
        this.description = description;
        this.contentPaths = contentPaths;
        this.contentPath = contentPath;
        this.submissionState = submissionState;
    }

    /**
     * Progress in items, such as the images of a multi-image post.
     */
    public UploadingContentEvent(int total, int uploaded, String description, List<String> contentPaths, String contentPath,
                                 String jobTag, ApplicationConstants.SubmissionState submissionState, SubmitContentType contentType) {
        // Widens the counts and delegates. For example, image 3 of 5 becomes total 5L and uploaded
        // 3L, with finished false.
        this((long) total, (long) uploaded, description, contentPaths, contentPath, jobTag, submissionState, contentType);
    }
}
