package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class ActivityEditArticle {
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;
}
