/*
 * Drives the explore screen and the channel deep link in Robolectric, with native graphics and the
 * StandIn rule in place. Each test checks both the text rendered by Screens.show and the state
 * behind it, whether a card's bound data, the channel repository or the intent the activity
 * starts. Because cards bind asynchronously, every check is wrapped in pump, which fails the test
 * when StandIn.until returns false.
 */
package com.weldatra.advodroid.explore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.Screens;
import com.weldatra.advodroid.api.StandIn;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.databinding.ChannelExploreCardBinding;
import com.weldatra.hfic.android.googleplay.R;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExploreActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static void pump(BooleanSupplier done) throws InterruptedException {
        assertTrue(StandIn.until(done));
    }

    /**
     * Only the RecyclerView's attached children are scanned, and names must match exactly. The
     * method returns null when no visible card has that name, which is why callers check for null
     * before reading the card's data.
     */
    private static ChannelExploreCardBinding card(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            ChannelExploreCardBinding card = DataBindingUtil.getBinding(list.getChildAt(i));
            if (name.contentEquals(card.channelName.getText())) {
                return card;
            }
        }
        return null;
    }

    /** The channels page in as cards; follow and unfollow reach the stand-in; a tap opens the channel's feed. */
    @Test
    public void channelsAreShownFollowedAndOpened() throws Exception {
        // setup() runs the activity through create, start and resume, so its channel list starts
        // loading.
        ExploreActivity explore = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        RecyclerView list = explore.findViewById(R.id.explore_channels);
        pump(() -> list.getChildCount() == 3);
        assertTrue(Screens.show(explore, "19-explore-cards").contains("Culture"));

        // The click goes through the card's bound follow button, just as a user tap would.
        card(list, "Culture").followButton.performClick();
        pump(() -> card(list, "Culture") != null && card(list, "Culture").mData.isFollowing());
        AtomicReference<ContentChannel> culture = new AtomicReference<>();
        // Reading channel 3 back through the activity's repository confirms the follow reached the
        // data layer, not just the card.
        explore.mChannelRepository.getChannel("3").subscribe(culture::set);
        assertTrue(StandIn.await(culture).getIsFollowingChannel());
        card(list, "News").followButton.performClick();
        pump(() -> card(list, "News") != null && !card(list, "News").mData.isFollowing());
        Screens.show(explore, "19-explore-followed");

        // Robolectric records the started intent instead of launching it, so the channel id extra
        // can be checked directly.
        card(list, "Events").getRoot().performClick();
        Intent next = shadowOf(explore).getNextStartedActivity();
        assertEquals("2", next.getStringExtra(ChannelFeedActivity.EXTRA_CHANNEL_ID));
        // The recorded intent is used to build the channel screen, which then has to show that
        // channel's name and items.
        ChannelFeedActivity channel = Robolectric.buildActivity(ChannelFeedActivity.class, next).setup().get();
        pump(() -> "Events".contentEquals(channel.getSupportActionBar().getTitle())
                && Screens.show(channel, "19-channel-feed").contains("Spring meetup"));
    }

    /** sc://channels/2 as the system opens it: that channel's feed, under its name, and no other channel's items. */
    @Test
    public void channelLinkOpensThatChannel() throws Exception {
        // The handler is created from the intent its own createIntent builds for the link, and the
        // activity it starts is captured and built below.
        Activity handler = Robolectric.buildActivity(com.weldatra.advodroid.deeplinking.DeeplinkHandler.class,
                com.weldatra.advodroid.deeplinking.DeeplinkHandler.createIntent(RuntimeEnvironment.getApplication(),
                        android.net.Uri.parse("sc://channels/2"))).setup().get();
        ChannelFeedActivity channel = Robolectric.buildActivity(ChannelFeedActivity.class,
                shadowOf(handler).getNextStartedActivity()).setup().get();
        pump(() -> "Events".contentEquals(channel.getSupportActionBar().getTitle())
                && Screens.show(channel, "19-channel-link").contains("Spring meetup"));
        // Screens.show is called again once the title and items have loaded, to check that another
        // channel's item is absent.
        assertFalse(Screens.show(channel, "19-channel-link").contains("Welcome to the program"));
    }
}
