/*
 * Turns taps on the profile screen into navigation, using the activity and the profile id given at
 * construction. The cache manager, event queue and location are passed on unchanged to
 * ShortListCardModelClickHandler. Editing swaps fragments in the activity's content area rather
 * than starting a new activity.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customviews.SCImageViewer;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.EventQueue;

import org.apache.commons.lang3.StringUtils;

/**
 * The taps of the profile screen: the avatar opens full screen, a guest's register button leads
 * to sign-in, and edit shows the profile editor in place of the profile.
 */
public class UserProfileClickHandler extends ShortListCardModelClickHandler {
    private final FragmentActivity activity;
    private final String profileId;

    public UserProfileClickHandler(FragmentActivity activity, String profileId, CacheManager cacheManager,
                                   EventQueue eventQueue, String location) {
        super(cacheManager, eventQueue, location);
        this.activity = activity;
        this.profileId = profileId;
    }

    /**
     * Nothing opens without an avatar image.
     */
    public void onAvatarClick(View view, String avatarUrl, String displayName) {
        // isNotBlank rules out null, empty and whitespace urls. The viewer gets the image url plus
        // this handler's profile id, not an id taken from the tapped view.
        if (StringUtils.isNotBlank(avatarUrl)) {
            Intent intent = new Intent(activity, SCImageViewer.class);
            intent.putExtra("image_url", avatarUrl);
            intent.putExtra("profile_id", profileId);
            activity.startActivity(intent);
        }
    }

    public void onRegisterClick(View view) {
        AccountUtils.redirectToLogin(activity);
    }

    public void onEditProfileClick() {
        // Replaces the shown profile with the editor and records the change on the back stack, so
        // back returns to the profile. UserProfileActivity rebuilds its menu on that back stack
        // change, which is what makes Save appear.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, new UserProfileEditFragment())
                .addToBackStack(null)
                .commit();
    }
}
