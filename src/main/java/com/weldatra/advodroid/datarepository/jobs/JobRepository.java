package com.weldatra.advodroid.datarepository.jobs;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.model.UploadContentJobModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * Stored upload jobs, keyed by the job's tag.
 */
public interface JobRepository {
    LiveData<List<UploadContentJobModel>> getUploadJobs();

    Completable saveJob(UploadContentJobModel job);

    /**
     * Removes the job's row, then its file at pathPart.
     */
    Completable deleteJob(String contentToken, String pathPart);

    /**
     * Looked up by the same contentToken that deleteJob takes for removing the job.
     */
    Single<UploadContentJobModel> getJob(String contentToken);
}
