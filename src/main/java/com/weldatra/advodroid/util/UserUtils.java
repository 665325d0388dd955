package com.weldatra.advodroid.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.userprofile.ProfileData;

import org.apache.commons.lang3.StringUtils;

/**
 * Helpers about the signed-in user.
 */
public class UserUtils {

    /**
     * A round drawable in the colour, shown in place of a missing avatar.
     */
    public static Drawable createColorDrawable(Context context, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * A guest may not act on content; comments and shares also need the program to allow them.
     */
    public static boolean hasPermission(ApplicationConstants.UpdateEventType type) {
        // The guest check comes first, so a guest is refused even where the program allows
        // comments or sharing.
        if (AppStateManger.isGuestLoginFlow()) {
            return false;
        }
        if (type == ApplicationConstants.UpdateEventType.COMMENTS) {
            return StateManager.isCommentsEnabled();
        }
        if (type == ApplicationConstants.UpdateEventType.SHARE) {
            return StateManager.isSharingEnabled();
        }
        // Every other event type is allowed for a signed-in user.
        return true;
    }

    public static String getFullName(ProfileData profile) {
        // A missing part becomes empty and trim drops the spare space: a first name alone gives
        // just that name, and both missing give an empty string.
        return StringUtils.trim(StringUtils.defaultString(profile.getFirstName()) + " " + StringUtils.defaultString(profile.getLastName()));
    }
}
