package com.weldatra.advodroid.explore;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

public class ExploreActivity extends AppCompatActivity {
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ChannelRepository mChannelRepository;

    @Inject
    public ErrorHandler mErrorHandler;
}
