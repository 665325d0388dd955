/*
 * Creates the ApiJobManager on a new background thread and hands it to callers only once it
 * exists. initAsync starts the build and returns at once. The background result is stored through
 * setJobManager, which releases a one-shot latch, and getJobManager blocks on that latch until
 * then.
 */
package com.weldatra.advodroid.job;

import android.annotation.SuppressLint;
import android.content.Context;

import com.weldatra.advodroid.cache.JobCacheManager;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class ApiJobManagerHandler {
    public ApiJobManager jobManager;
    /**
     * A count of one means the latch is released once, and every later await returns immediately.
     */
    public CountDownLatch latch = new CountDownLatch(1);

    @Inject
    public ApiJobManagerHandler() {
    }

    private void setJobManager(ApiJobManager jobManager) throws Exception {
        this.jobManager = jobManager;
        latch.countDown();

    }

    public ApiJobManager getJobManager() {
        try {
            // Blocks the caller until initAsync has finished. If the thread is interrupted first,
            // the current jobManager value is returned and may still be null.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return jobManager;
    }

    @SuppressLint("CheckResult")
    public ApiJobManagerHandler initAsync(Context context, JobCacheManager cacheManager){
        // Construction, including building the configuration, runs on a newThread scheduler thread
        // rather than on the caller's thread.
        Single.<ApiJobManager>create(singleEmitter -> {
                    ApiJobManager manager = new ApiJobManager(ApiJobManager.createConfiguration(context), cacheManager);
                    singleEmitter.onSuccess(manager);
                }).subscribeOn(Schedulers.newThread())
                .subscribe(jobManager -> {
                    setJobManager(jobManager);
                });
        return this;
    }


}
