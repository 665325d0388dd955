/*
 * Checks AdminService.fetchContentChannels against the StandIn backend, signed in to program "1".
 * The success callback stores the response in an AtomicReference, and StandIn.await runs the main
 * looper until the reference is set or 10 s pass. The first channel is expected to be "News" and
 * followed.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.ContentChannelsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdminServiceTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void programChannelsComeBackAsContentChannels() throws Exception {
        AtomicReference<ContentChannelsResponse> channels = new AtomicReference<>();
        // The error listener overrides nothing, so on failure channels stays null and await
        // returns null after 10 s, making the next line throw.
        new AdminService(standIn.serviceInfo).fetchContentChannels(standIn.sessionId, "1", channels::set,
                new ApiErrorListener() {
                });

        ContentChannelsResponse response = StandIn.await(channels);
        assertTrue(response.isResponseValid());
        assertEquals("News", response.getContentChannels().get(0).getName());
        assertTrue(response.getContentChannels().get(0).getIsFollowingChannel());
    }
}
