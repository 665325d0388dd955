/*
 * Holds the observable state of one explore channel card, with static helpers that prepare the
 * card's views. The setters for name, following, follower count and new-content notify bound
 * views. The channel, location, position and profileId are kept for navigation and analytics. A
 * click on the card opens the channel feed and then records tap analytics.
 */
package com.weldatra.advodroid.explore.cards.datamodels;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.customviews.FollowButton;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class ExploreChannelCardModel extends BaseObservable {
    public String channelId;
    public String name;
    public ContentChannel channel;
    public boolean following;
    public int followerCount;
    public String location;
    public String position;
    public boolean hasNewContent;
    public static Random random = new Random(System.currentTimeMillis());
    public String profileId;

    public ExploreChannelCardModel(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Static helper that copies the follow state onto a FollowButton's checked state.
     */
    public static void setFollowChecked(FollowButton followButton, boolean following) {
        followButton.setChecked(following);
    }

    /**
     * A null channel leaves the views untouched. Otherwise the method clears any earlier Glide
     * request on the view, shows a two-color gradient overlay, then loads the cropped background
     * image. It falls back to a solid color when the URL is blank, invalid or fails to load.
     */
    public static void loadBackground(ImageView backGroundImageView, ContentChannel model, ImageView gradientView) {
        if (model == null) {
            return;
        }

        final Context context = backGroundImageView.getContext();

        // Clearing first stops an earlier load on a reused view from landing after this one.
        Glide.with(backGroundImageView).clear(backGroundImageView);
        backGroundImageView.setVisibility(View.VISIBLE);

        GradientDrawable gradientDrawable = new GradientDrawable();
        // The first color is the top and the second the bottom, because GradientDrawable's default
        // orientation runs top to bottom.
        gradientDrawable.setColors(new int[]{
                ContextCompat.getColor(context, R.color.carousel_channel_gradient_top),
                ContextCompat.getColor(context, R.color.carousel_channel_gradient_bottom)
        });
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientView.setImageDrawable(gradientDrawable);
        gradientView.setVisibility(View.VISIBLE);

        // The URL must be non-blank and pass Util.isValidUrl before a load is attempted.
        if (StringUtils.isNotBlank(model.getCroppedBackgroundImageUrl()) && Util.isValidUrl(model.getCroppedBackgroundImageUrl())) {
            GlideLoader.loadIntoViewWithListener(context, model.getCroppedBackgroundImageUrl(), backGroundImageView, new BaseRequestListener<Drawable>() {
                @Override
                public void onFailure() {
                    applyBackgroundColor(context, model, backGroundImageView);
                }
            });
        } else {
            applyBackgroundColor(context, model, backGroundImageView);
        }
    }

    public static void applyBackgroundColor(Context context, ContentChannel channel, ImageView backgroundImageView) {
        // A null channel yields a null color string, which leaves UtilColor.parseColorOrDefault
        // with the grey resource as its fallback.
        String backgroundColor = channel != null ? channel.getBackgroundColor() : null;
        backgroundImageView.setBackgroundColor(
                UtilColor.parseColorOrDefault(backgroundColor, R.color.grey, context));
    }

    public void setName(String name) {
        this.name = name;
        // Notifies bound views using the generated property id passed here. setChannel,
        // setLocation, setPosition and setProfileId do not notify.
        notifyPropertyChanged(32);
    }

    public void setChannel(ContentChannel channel) {
        this.channel = channel;
    }

    public void setFollowing(boolean following) {
        this.following = following;
        notifyPropertyChanged(83);
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
        notifyPropertyChanged(84);
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setHasNewContent(boolean tag) {
        this.hasNewContent = tag;
        notifyPropertyChanged(165);
    }

    public String getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public ContentChannel getChannel() {
        return channel;
    }

    public String getProfileId() {
        return profileId;
    }

    public boolean isFollowing() {
        return following;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public String getLocation() {
        return location;
    }

    public boolean hasNewContentFlag() {
        return hasNewContent;
    }

    /**
     * Both analytics events are built from the same properties: channel id and name, location,
     * position and profileId. The channel must be non-null.
     */
    public final void trackTap(ContentChannel channel) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        builder.putProperty("content_channel_id", channel.getId());
        builder.putProperty("content_channel_name", channel.getName());
        builder.putProperty("location", location);
        builder.putProperty("position", position);
        builder.putProperty("profile_id", profileId);

        builder.build().send("ADV:ExploreChannel:tap");
        builder.build().send("ADV:ChannelTab:load");
    }

    /**
     * EventQueue gates repeated clicks. The profile id passed to ChannelFeedActivity comes from
     * application state, not from this model's profileId, and the tap is tracked only after the
     * activity starts.
     */
    public void onCardClick(View view) {
        if (EventQueue.getInstance().isAllowed(EventQueue.CLICK)) {
            Context context = view.getContext();
            Intent intent = ChannelFeedActivity.createIntent(context, channel.getId(), StateManager.getProfileIdFromContext(WeldaTraApplication.getInstance()));
            context.startActivity(intent);
            trackTap(channel);
        }
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
