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

/**
 * Job manager that keeps the cache manager in step with queued jobs: upload job tags while they
 * are pending, and a loaded flag for jobs grouped under "update_content_action".
 */
public class ApiJobManager extends JobManager {

    public final JobCacheManager cacheManager;

    public ApiJobManager(Configuration configuration, JobCacheManager cacheManager) {
        super(configuration);
        this.cacheManager = cacheManager;
        final JobManagerCallback callback = new JobManagerCallback() {

            @Override
            public void onJobCancelled(Job job, boolean byCancelRequest, Throwable throwable) {
                String msg = (throwable != null) ? throwable.getMessage() : null;
                Timber.d("onJobCancelled %s byCancelRequest : %s throwable : %s", job.f(), byCancelRequest, msg);
            }

            @Override
            public void b(Job job, int resultCode) {
                Timber.d("onJobRun %s resultCode : %d", job.f(), resultCode);
            }

            @Override
            public void c(Job job) {
                Timber.d("onJobAdded %s", job.f());
                // remember the tag of an added upload job
                if (job instanceof ContentUploadingJob && job.l() != null){
                    cacheManager.getJobIds().add(job.l().iterator().next());
                }else if (StringUtils.equals(job.j(), "update_content_action")) {
                    cacheManager.setJobsLoaded(true);
                }
            }

            @Override
            public void d(Job job) {
                Timber.d("onDone %s", job.f());
            }

            @Override
            public void e(Job job, int resultCode) {
                Timber.d("onAfterJobRun %s resultCode : %d", job.f(), resultCode);
                // forget the tag once the upload job has run
                if (job instanceof ContentUploadingJob && job.l() != null){
                    // Removes the same first tag added when the job was queued; the result code is
                    // not checked, so the tag is dropped after failed runs too.
                    cacheManager.getJobIds().remove(job.l().iterator().next());
                }else if (StringUtils.equals(job.j(), "update_content_action")){
                    // The flag is cleared after any run of such a job, whatever its result code.
                    cacheManager.setJobsLoaded(false);
                }
            }
        };
        addCallback(callback);
    }

    public static Configuration createConfiguration(Context context) {
        // The custom logger routes the queue's own log output into Timber.
        Configuration configuration = new Configuration.Builder(context)
                .f(1)
                .e(5)
                .d(1)
                .b(120)
                .queueFactory(new DefaultQueueFactory())
                .customLogger(new CustomLogger() {
                    @Override
                    public boolean a() {
                        // Returning false here keeps the queue from emitting its debug-level
                        // messages.
                        return false;
                    }

                    @Override
                    public void b(String text, Object... args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void c(String text, Object... args) {
                        Timber.v(text, args);
                    }

                    @Override
                    public void d(String text, Object... args) {
                        Timber.d(text, args);
                    }

                    @Override
                    public void e(Throwable t, String text, Object... args) {
                        Timber.e(t, text, args);
                    }
                })
                .a();
        return configuration;
    }
}
