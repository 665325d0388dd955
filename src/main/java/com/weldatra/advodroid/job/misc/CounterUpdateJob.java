/*
 * Refreshes program data through the application's ProgramDataHelper, as a persistent job that
 * needs the network. singleInstanceBy("counter_update_action") keeps at most one such job waiting
 * in the queue. Any throwable from a run cancels the job instead of retrying it.
 */
package com.weldatra.advodroid.job.misc;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.job.Priority;

public class CounterUpdateJob extends Job {

    public CounterUpdateJob() {
        super(new Params(Priority.HIGH).requireNetwork().persist().singleInstanceBy("counter_update_action"));
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() {
        WeldaTraApplication.getInstance().getProgramDataHelper().refreshProgramData();
    }

    @Override
    public void onCancel(int reason, Throwable t) {

    }

    @Override
    public RetryConstraint shouldReRunOnThrowable(Throwable throwable, int attempt, int maxAttempts) {

        return RetryConstraint.CANCEL;
    }


}
