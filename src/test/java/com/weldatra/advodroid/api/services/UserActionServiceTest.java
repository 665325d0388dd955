/*
 * Checks UserActionService against the StandIn server in round trips. A profile is read and then
 * updated, and the returned profile must carry the edited fields. A reaction is posted, and its
 * effect is confirmed through a separate FeedActivityService read of the same item. The second
 * call in each test starts only after StandIn.await has the first result, so the server state it
 * reads already includes the first change.
 */
package com.weldatra.advodroid.api.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.network.JsonUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class UserActionServiceTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void profileIsReadAndUpdated() throws Exception {
        // One service instance makes both calls, so the read and the update use the same server
        // and session.
        UserActionService service = new UserActionService(standIn.serviceInfo);
        AtomicReference<ProfileDataResponse> read = new AtomicReference<>();
        service.getProfileData(standIn.sessionId, "10", "1", read::set, new ApiErrorListener() {
        });
        assertEquals("Ada", StandIn.await(read).getProfileData().get(0).getFirstName());

        // ProfileData is filled from JSON through JsonUtil's Gson, so these snake_case keys must
        // match that Gson's field mapping for the update to carry them.
        ProfileData edited = JsonUtil.getGson().fromJson("{\"first_name\":\"Ada\",\"last_name\":\"Byron\","
                + "\"email\":\"ada@example.org\",\"job_title\":\"Architect\",\"start_date\":\"2020-05-01T00:00:00Z\"}",
                ProfileData.class);
        AtomicReference<ProfileDataResponse> updated = new AtomicReference<>();
        service.updateProfile(standIn.sessionId, edited, "10", "1", updated::set, new ApiErrorListener() {
        });
        // The update's own response must return the new job title and the start date string
        // exactly as sent.
        ProfileData profile = StandIn.await(updated).getProfileData().get(0);
        assertEquals("Architect", profile.getJobTitle());
        assertEquals("2020-05-01T00:00:00Z", profile.getStartDate());
    }

    @Test
    public void reactionIsCountedOnTheItem() throws Exception {
        AtomicReference<String> posted = new AtomicReference<>();
        // The success callback receives a String, and the test only needs it to be non-null.
        new UserActionService(standIn.serviceInfo).postReaction(standIn.sessionId, "100", "1", "likes", posted::set,
                new ApiErrorListener() {
                });
        assertNotNull(StandIn.await(posted));

        AtomicReference<FeedResponse> item = new AtomicReference<>();
        // Reading the item back shows that the reaction was stored on the server, not only
        // accepted by the call.
        new FeedActivityService(standIn.serviceInfo).getFeedItemById("100", standIn.sessionId, "1", item::set,
                new ApiErrorListener() {
                });
        Feed feed = StandIn.await(item).getFeedItems().get(0);
        assertTrue(feed.getAttributes().getIsLiked());
        // A like count of exactly 1 means the single post was counted once.
        assertEquals(1, feed.getReactionCounts().getLikes());
    }
}
