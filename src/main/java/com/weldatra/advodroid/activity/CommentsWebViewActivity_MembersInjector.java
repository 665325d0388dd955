/*
 * A dependency injector for CommentsWebViewActivity: it writes the given ApiJobManagerHandler
 * directly into that activity's field.
 */
package com.weldatra.advodroid.activity;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

public final class CommentsWebViewActivity_MembersInjector {
  public static void injectMJob(CommentsWebViewActivity instance, ApiJobManagerHandler mJob) {
    instance.mApiJobManagerHandler = mJob;
  }
}
