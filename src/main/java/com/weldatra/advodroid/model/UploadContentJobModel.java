/*
 * Stores one upload job as a row of the Room table upload_jobs, keyed by the non-null job_tag
 * column. Fields without a column annotation take their field names as column names, and the
 * constructor's parameters match the fields so Room can build rows through it.
 */
package com.weldatra.advodroid.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.weldatra.advodroid.submitcontent.model.SubmitContentModel;

/**
 * A stored upload job: what is being submitted, keyed by the job's tag.
 */
@Entity(tableName = "upload_jobs")
public class UploadContentJobModel {
    public SubmitContentModel submitContentModel;
    public String filePath;
    public String uploadUrl;

    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "job_tag")
    public String jobTag;

    @ColumnInfo(name = "content_type")
    public String contentType;

    public UploadContentJobModel(SubmitContentModel submitContentModel, String filePath, String uploadUrl,
                                 @NonNull String jobTag, String contentType) {
        this.submitContentModel = submitContentModel;
        this.filePath = filePath;
        this.uploadUrl = uploadUrl;
        // jobTag is the primary key, so two jobs with the same tag cannot both be stored as
        // separate rows.
        this.jobTag = jobTag;
        this.contentType = contentType;
    }

    public SubmitContentModel getSubmitContentModel() {
        return submitContentModel;
    }

    @NonNull
    public String getJobTag() {
        return jobTag;
    }

    public String getContentType() {
        return contentType;
    }
}
