/*
 * Thin wrapper over the upload job DAO: each method makes one DAO call on the calling thread, so
 * callers such as JobDataRepository choose the thread.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class JobDataSource {
    public final ApplicationDataBase database;

    @Inject
    public JobDataSource(ApplicationDataBase db) {
        this.database = db;
    }

    public void saveJob(UploadContentJobModel job) {
        // The job is wrapped in a one-element array because the DAO insert takes an array of jobs.
        this.database.uploadJobDao().insertJobs(new UploadContentJobModel[]{job});
    }

    public void deleteJob(String contentToken) {
        database.uploadJobDao().deleteJob(contentToken);
    }

    public LiveData<List<UploadContentJobModel>> getJobs() {
        return database.uploadJobDao().getJobs();
    }

    public UploadContentJobModel getJob(String contentToken) {
        return database.uploadJobDao().getJob(contentToken);
    }
}
