/*
 * Gives queue jobs empty defaults for every lifecycle hook, so a subclass overrides only what it
 * needs, usually onRun. The retry hook returns null rather than a specific constraint.
 */
package com.weldatra.advodroid.job;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

public class BaseJob extends Job {
    public BaseJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {

    }

    @Override
    public void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
