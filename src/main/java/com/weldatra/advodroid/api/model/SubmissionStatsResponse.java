package com.weldatra.advodroid.api.model;

/**
 * Submission statistics of a member or a program.
 */
public class SubmissionStatsResponse {
}
