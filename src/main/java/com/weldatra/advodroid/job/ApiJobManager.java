/*
 * Builds the app's job queue and keeps JobCacheManager in step with it. The constructor registers
 * one callback that logs each lifecycle event through Timber. When an upload job is added, its
 * first tag goes into the cache's job id collection, and it is removed after that job runs. Jobs
 * in the update_content_action group set the cache's jobs-loaded flag when added and clear it
 * after running. createConfiguration supplies the queue settings and routes the library's own log
 * calls into Timber.
 */
package com.weldatra.advodroid.job;

import android.content.Context;

import com.birbit.android.jobqueue.DefaultQueueFactory;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.useractions.ContentUploadingJob;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class ApiJobManager extends JobManager {

    /**
     * Shared with the callback below, which writes both the job id collection and the loaded flag.
     */
    public final JobCacheManager cacheManager;

    public ApiJobManager(Configuration configuration, JobCacheManager cacheManager) {
        super(configuration);
        this.cacheManager = cacheManager;
        final JobManagerCallback callback = new JobManagerCallback() {

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                // A cancellation may carry no throwable, so the message is read only when one
                // exists.
                String msg = (throwable != null) ? throwable.getMessage() : null;
                Timber.d("onJobCancelled %s byCancelRequest : %s throwable : %s", job.getId(), byCancelRequest, msg);
            }

            @Override
            public void onJobRun(Job job, int resultCode) {
                Timber.d("onJobRun %s resultCode : %d", job.getId(), resultCode);
            }

            @Override
            public void onJobAdded(Job job) {
                Timber.d("onJobAdded %s", job.getId());
                // remember the tag of an added upload job
                if (job instanceof ContentUploadingJob && job.getTags() != null){
                    // Records only the first tag, and onAfterJobRun removes that same first tag.
                    // The collection therefore holds the tags of upload jobs that were added but
                    // have not yet finished a run.
                    cacheManager.getJobIds().add(job.getTags().iterator().next());
                }else if (StringUtils.equals(job.getRunGroupId(), "update_content_action")) {
                    cacheManager.setJobsLoaded(true);
                }
            }

            @Override
            public void onDone(Job job) {
                Timber.d("onDone %s", job.getId());
            }

            @Override
            public void onAfterJobRun(Job job, int resultCode) {
                Timber.d("onAfterJobRun %s resultCode : %d", job.getId(), resultCode);
                // forget the tag once the upload job has run
                if (job instanceof ContentUploadingJob && job.getTags() != null){
                    cacheManager.getJobIds().remove(job.getTags().iterator().next());
                }else if (StringUtils.equals(job.getRunGroupId(), "update_content_action")){
                    // Cleared after every run of an update job, whatever its result code.
                    cacheManager.setJobsLoaded(false);
                }
            }
        };
        addCallback(callback);
    }

    public static Configuration createConfiguration(Context context) {
        // Keeps between one and five consumer threads. A load factor of 1 allows one consumer per
        // pending job up to that maximum, and idle consumers above the minimum stop after 120
        // seconds.
        Configuration configuration = new Configuration.Builder(context)
                .minConsumerCount(1)
                .maxConsumerCount(5)
                .loadFactor(1)
                .consumerKeepAlive(120)
                .queueFactory(new DefaultQueueFactory())
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean isDebugEnabled() {
                        return false;
                    }

                    @Override
                    public void d(String text, Object... args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void e(String text, Object... args) {
                        Timber.v(text, args);
                    }

                    @Override
                    public void v(String text, Object... args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Timber.e(t, text, args);
                    }
                })
                .build();
        return configuration;
    }
}
