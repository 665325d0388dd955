package com.weldatra.advodroid.job.useractions;

/**
 * Marks jobs that upload content; the job manager keeps their first tag in the job cache while
 * they are queued.
 */
public interface ContentUploadingJob {
}
