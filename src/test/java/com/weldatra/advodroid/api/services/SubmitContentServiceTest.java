package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = StandIn.App.class)
public class SubmitContentServiceTest {

    private StandIn standIn;

    @Before
    public void startStandIn() throws Exception {
        standIn = new StandIn();
    }

    @After
    public void stopStandIn() {
        standIn.server.stop();
    }

    @Test
    public void linkPreviewComesBackForTheLink() throws Exception {
        AtomicReference<LinkPreviewResponse> preview = new AtomicReference<>();
        new SubmitContentService(standIn.serviceInfo).requestLinkPreview(standIn.sessionId, "1",
                "https://example.org/meetup", preview::set, new ApiErrorListener() {
                });

        LinkPreviewResponse response = StandIn.await(preview);
        assertEquals("https://example.org/meetup", response.getUrl());
        assertEquals("Spring meetup", response.getTitle());
    }
}
