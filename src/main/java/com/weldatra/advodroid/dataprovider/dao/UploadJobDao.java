/*
 * Declares Room access to the `upload_jobs` table by job tag: replacing inserts of any number of
 * jobs, delete by tag, an observed list of all jobs and a blocking single lookup.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;

@Dao
public abstract class UploadJobDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertJobs(UploadContentJobModel... jobs);

    @Query("DELETE FROM upload_jobs WHERE job_tag = :jobTag")
    public abstract void deleteJob(String jobTag);

    @Query("SELECT * FROM upload_jobs")
    public abstract LiveData<List<UploadContentJobModel>> getJobs();

    /**
     * Runs on the calling thread and returns null when no job has the tag.
     */
    @Query("SELECT * FROM upload_jobs WHERE job_tag = :jobTag")
    public abstract UploadContentJobModel getJob(String jobTag);
}
