/*
 * Checks two FeedActivityService reads against the StandIn server. A filtered feed request is
 * parsed into a FeedResponse with page metadata and titled items, and a single program item is
 * parsed into a Feed with its content type and acknowledge flag. Results land in AtomicReferences,
 * and StandIn.await waits for them before the asserts.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FeedActivityServiceTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void feedPageComesBackAsFeedItems() throws Exception {
        AtomicReference<FeedResponse> page = new AtomicReference<>();
        // Four filter arguments are null and both booleans false; the response meta must still
        // report page number 1.
        new FeedActivityService(standIn.serviceInfo).getFilteredFeed(standIn.sessionId, "1", null, null, null, null,
                "20", false, false, "360", page::set, new ApiErrorListener() {
                });

        FeedResponse response = StandIn.await(page);
        // The response must pass its own validity check before its meta and items are read.
        assertTrue(response.isValidFeedResponse());
        assertEquals(1, response.getMeta().getPage().getNumber());
        assertTrue(response.getFeedItems().stream().anyMatch(f -> "Welcome to the program".equals(f.getTitle())));
    }

    @Test
    public void oneItemComesBackAsFeed() throws Exception {
        AtomicReference<Feed> item = new AtomicReference<>();
        new FeedActivityService(standIn.serviceInfo).getProgramContent("100", item::set, new ApiErrorListener() {
        });

        Feed feed = StandIn.await(item);
        assertEquals("100", feed.getId());
        // The served item must map to the ARTICLE content type and must show the acknowledge
        // button.
        assertEquals(SubmitContentType.ARTICLE, feed.getAttributes().getContentType());
        assertTrue(feed.showAcknowledgeButton());
    }
}
