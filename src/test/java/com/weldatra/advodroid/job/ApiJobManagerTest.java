/*
 * Tests the job queue that ApiJobManagerHandler.initAsync builds over a JobCacheManager. It checks
 * that an upload job's tag is listed in the cache while the job waits and is gone once it
 * finishes. It also checks that a failing job is run again until it succeeds. The start helper
 * links the queue's onDone callback to a latch, and each test waits on that latch before it
 * asserts.
 */
package com.weldatra.advodroid.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.weldatra.advodroid.cache.JobCacheManager;
import com.weldatra.advodroid.job.useractions.ContentUploadingJob;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The queue as the program starts it (ApiJobManagerHandler.initAsync with the app's configuration).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiJobManagerTest {

    /**
     * UploadJob waits on this latch inside onRun, so its job stays in the queue while the test
     * inspects the cache. Once counted down, it stays open for any later run.
     */
    static final CountDownLatch release = new CountDownLatch(1);
    /**
     * Counts FailingTwiceJob runs. It is static because the job classes keep no state of their
     * own.
     */
    static final AtomicInteger runs = new AtomicInteger();

    /**
     * Implements the ContentUploadingJob marker and is tagged "upload-1", the value the test
     * expects to find in cache.getJobIds() while the job is queued.
     */
    static class UploadJob extends BaseJob implements ContentUploadingJob {
        UploadJob() {
            super(new Params(Priority.HIGH).addTags("upload-1"));
        }

        @Override
        public void onRun() throws Throwable {
            release.await();
        }
    }

    static class FailingTwiceJob extends BaseJob {
        FailingTwiceJob() {
            // The job is persisted and grouped but sets no retry rules of its own, so any re-run
            // comes from the queue's defaults.
            super(new Params(Priority.HIGH).persist().groupBy("update_content_action"));
        }

        @Override
        public void onRun() {
            // incrementAndGet gives 1, 2, 3. Runs 1 and 2 throw and run 3 returns normally, so
            // onDone fires only after the queue has run the job three times.
            if (runs.incrementAndGet() < 3) {
                throw new IllegalStateException("no answer");
            }
        }
    }

    private static ApiJobManager start(JobCacheManager cache, CountDownLatch done) {
        // The queue is built from the test application and the given cache, so each test inspects
        // only its own cache.
        ApiJobManager manager = new ApiJobManagerHandler().initAsync(RuntimeEnvironment.getApplication(), cache)
                .getJobManager();
        manager.addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onDone(Job job) {
                // Fires for any job this manager finishes, which is enough because each test
                // queues a single job.
                done.countDown();
            }
        });
        return manager;
    }

    @Test
    public void uploadJobTagIsKeptWhileTheJobIsQueued() throws Exception {
        JobCacheManager cache = new JobCacheManager(null);
        CountDownLatch done = new CountDownLatch(1);
        ApiJobManager manager = start(cache, done);
        manager.addJobInBackground(new UploadJob());
        // addJobInBackground returns before the job is recorded, so this polls for up to 100 × 50
        // ms = 5 s until the tag shows up.
        for (int i = 0; i < 100 && !cache.getJobIds().contains("upload-1"); i++) {
            Thread.sleep(50);
        }
        assertTrue(cache.getJobIds().contains("upload-1"));
        // Lets onRun return, so the job can finish and onDone can release the test.
        release.countDown();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Gives the cache time to drop the tag after onDone has fired, before the emptiness check.
        Thread.sleep(200);
        assertTrue(cache.getJobIds().isEmpty());
        manager.stop();
    }

    @Test
    public void failedRunIsRetriedByDefault() throws Exception {
        JobCacheManager cache = new JobCacheManager(null);
        CountDownLatch done = new CountDownLatch(1);
        ApiJobManager manager = start(cache, done);
        manager.addJobInBackground(new FailingTwiceJob());
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Three runs means two failures were retried and none were dropped.
        assertEquals(3, runs.get());
        Thread.sleep(200);
        // A job that is not a ContentUploadingJob leaves the cache's isJobsLoaded flag false even
        // after it has run.
        assertFalse(cache.isJobsLoaded());
        manager.stop();
    }
}
