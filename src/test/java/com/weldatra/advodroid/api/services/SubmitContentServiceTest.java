/*
 * Checks that SubmitContentService.requestLinkPreview returns a LinkPreviewResponse through its
 * success callback. The response's URL must be the requested one, and its title comes from the
 * StandIn server. StandIn.await waits for the asynchronous callback before the asserts.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.LinkPreviewResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SubmitContentServiceTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void linkPreviewComesBackForTheLink() throws Exception {
        AtomicReference<LinkPreviewResponse> preview = new AtomicReference<>();
        new SubmitContentService(standIn.serviceInfo).requestLinkPreview(standIn.sessionId, "1",
                "https://example.org/meetup", preview::set, new ApiErrorListener() {
                });

        LinkPreviewResponse response = StandIn.await(preview);
        // The response echoes the requested URL unchanged, and the title is the one the server
        // holds for it.
        assertEquals("https://example.org/meetup", response.getUrl());
        assertEquals("Spring meetup", response.getTitle());
    }
}
