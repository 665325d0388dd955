/*
 * Picks the author image for a feed item by its source type. Items whose source type is
 * "submitted" use their own avatar info: loadSourceAvatar paints the view with the avatar colour,
 * and getSourceAvatarUrl returns the avatar URL. Any other item gets the program icon, loaded
 * through Glide, or the item's source image URL.
 */
package com.weldatra.advodroid.util.feed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.StringUtils;

public class FeedImagesUtil {
    public static void loadSourceAvatar(Feed feed, ImageView authorIcon) {
        if (StringUtils.equals("submitted", feed.getSourceType()) ){
            AvatarInfo avatarInfo = feed.getAttributes().getSourceAvatarInfo();
            // With no avatar info or a blank colour the view is not touched and keeps whatever
            // image it already had.
            if (avatarInfo != null && StringUtils.isNotBlank(avatarInfo.getColor())){
                // A CircleImageView gets a bare ColorDrawable; other views get the drawable built
                // by UserUtils.createColorDrawable from the same parsed colour.
                if(authorIcon instanceof CircleImageView){
                    // A colour that cannot be parsed falls back to the article_card_overlay colour
                    // resource.
                    Drawable drawable = new ColorDrawable();
                    ((ColorDrawable) drawable).setColor(UtilColor.parseColorOrDefault(avatarInfo.getColor(), R.color.article_card_overlay, authorIcon.getContext()));
                    authorIcon.setImageDrawable(drawable);
                } else {
                    authorIcon.setImageDrawable(UserUtils.createColorDrawable(authorIcon.getContext(), UtilColor.parseColorOrDefault(avatarInfo.getColor(), R.color.article_card_overlay, authorIcon.getContext())));
                }
            }
        } else {
            // The program-wide icon from app state is shown, not any image carried by the feed
            // item.
            String img = StateManager.getProgramIcon();
            // Glide load with a cross-fade transition; dontAnimate only stops animated (GIF) images.
            GlideLoader.load(authorIcon.getContext(), img).dontAnimate().transition(new DrawableTransitionOptions().crossFade()).into(authorIcon);
        }
    }


    public static String getSourceAvatarUrl(Feed feed) {
        String url = "";
        if (StringUtils.equals("submitted", feed.getSourceType())){
            AvatarInfo avatarInfo = feed.getAttributes().getSourceAvatarInfo();
            // Returns "" when the avatar info is missing, its URL is blank or Util.isValidUrl
            // rejects it.
            url = (avatarInfo!=null && StringUtils.isNotBlank(avatarInfo.getUrl()) && Util.isValidUrl(avatarInfo.getUrl()))  ? avatarInfo.getUrl() : "";
        } else {
            url = feed.getSourceImageUrl();
        }
        return url;
    }
}
