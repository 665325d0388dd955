package com.weldatra.advodroid.job;

/**
 * Job priorities; the queue runs higher values first.
 */
public class Priority {
    /**
     * The only level defined here; every job shown is queued at it.
     */
    public static final int HIGH = 1000;
}
