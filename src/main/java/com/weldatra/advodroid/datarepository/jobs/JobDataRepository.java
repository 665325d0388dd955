/*
 * Gives callers upload-job storage as RxJava types whose database and file work runs on the io
 * scheduler and whose results arrive on the Android main thread. Each write, delete and lookup is
 * deferred until subscription. The job list is handed through unchanged as LiveData from
 * JobDataSource.
 */
package com.weldatra.advodroid.datarepository.jobs;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.util.FileUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataRepository implements JobRepository {

    public final JobDataSource jobDataSource;

    @Inject
    public JobDataRepository(JobDataSource jobDataSource) {
        this.jobDataSource = jobDataSource;
    }


    @Override
    public LiveData<List<UploadContentJobModel>> getUploadJobs() {
        return jobDataSource.getJobs();
    }

    @Override
    public Completable saveJob(UploadContentJobModel job) {
        // fromAction defers the insert until subscription; an exception from the data source
        // becomes onError, delivered on the main thread.
        return Completable.fromAction(() -> storeJob(job))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void storeJob(UploadContentJobModel job) throws Exception {
        jobDataSource.saveJob(job);
    }

    @Override
    public Completable deleteJob(String contentToken, String pathPart) {

        return Completable.fromAction(() -> deleteJobAndFile(contentToken, pathPart))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void deleteJobAndFile(String contentToken, String pathPart) throws Exception {
        // The job row is deleted before the file, so a failed row delete leaves the file in place;
        // a failure in FileUtil.deleteFile comes after the row is already gone and errors the
        // Completable.
        jobDataSource.deleteJob(contentToken);
        FileUtil.deleteFile(pathPart);
    }

    /**
     * A null job from the data source makes RxJava 2 fail the Single with a NullPointerException
     * instead of emitting a value.
     */
    @Override
    public Single<UploadContentJobModel> getJob(String contentToken) {
        // Single.fromCallable defers the database read until subscription, so it runs on the
        // background scheduler, not on the calling thread.
        return Single.fromCallable(() -> jobDataSource.getJob(contentToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
