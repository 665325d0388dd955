/*
 * Holds the observable state of one user profile card, plus static binding helpers that draw it.
 * bindProfile copies a ProfileData into the name, title, subtitle, detail, secondary text, avatar
 * URL and active flag, but only when hasProfileChanged finds a difference from the stored profile.
 * Each setter notifies data binding with its own property id. The static helpers fill views from a
 * card: the avatar through Glide, a joined title and subtitle line, and a text view with an
 * optional tinted icon. maxWorkPositionLength is static and set by the constructor, so
 * bindSubtitle relies on a card having been built first.
 */
package com.weldatra.advodroid.userprofile.cards.datamodels;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.ShimmerFrameLayout;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class UserProfileCardModel extends BaseUserProfileCardModel {

    public String mTitle;
    public String mSubtitle;
    public String mDetail;
    public String mSecondaryText;
    public String mName;
    public boolean mActive;
    public ProfileData profileData;
    /**
     * Shared by every instance and reloaded from resources on each construction; it is 0 until the
     * first constructor runs.
     */
    public static int maxWorkPositionLength;
    public String avatarUrl;

    public UserProfileCardModel(ApplicationConstants.ShortListType shortListType) {
        mShortLisType = shortListType;
        maxWorkPositionLength = WeldaTraApplication.getInstance().getResources().getInteger(R.integer.max_profile_work_position_length);
    }

    /**
     * A non-blank, valid URL wins and keeps the default overlay tint; otherwise a non-blank colour
     * string replaces the tint. With no avatar info or a null user, the default avatar drawable is
     * shown with the default tint.
     */
    public static void loadAvatar(ImageView avatarImage, UserProfileCardModel user, String type) {
        AvatarInfo avatarInfo = (user != null) ? user.getProfileData().getAvatar() : null;

        Object image = R.drawable.default_avatar;
        int color = ContextCompat.getColor(avatarImage.getContext(), R.color.article_card_overlay);

        if (avatarInfo != null) {
            if (StringUtils.isNotBlank(avatarInfo.getUrl()) && Util.isValidUrl(avatarInfo.getUrl())) {
                image = avatarInfo.getUrl();
            } else if (StringUtils.isNotBlank(avatarInfo.getColor())) {
                color = UtilColor.parseColorOrDefault(avatarInfo.getColor(), R.color.article_card_overlay, avatarImage.getContext());
            }
        }

        // The background is mutated before tinting so the tint does not spread to other views
        // sharing the same drawable state.
        if (avatarImage.getBackground() != null) {
            UIUtil.tintDrawable(avatarImage.getBackground().mutate(), color);
        }

        // Load failures are only logged. The result is center-cropped and then given rounded
        // corners with a radius of 12.
        GlideLoader.loadObjectWithListener(avatarImage.getContext(), image, new BaseRequestListener<Drawable>() {
            @Override
            public void onFailure() {
                Timber.d("Error loading image");
            }
        }).transform(new CenterCrop(), new RoundedCorners(12)).into(avatarImage);
    }

    /**
     * Starts or stops the shimmer inside the view registered for state 3, and starting also
     * switches the multi-state view to state 0. If that view has no shimmerLayout child, nothing
     * happens; getViewForState must return a view here.
     */
    public static void toggleShimmer(SCMultiStateView scMultiStateView, boolean shouldStartShimmering) {
        View loadingView = scMultiStateView.getViewForState(3);
        ShimmerFrameLayout shimmerFrameLayout = loadingView.findViewById(R.id.shimmerLayout);

        if (shimmerFrameLayout != null) {
            if (shouldStartShimmering) {
                shimmerFrameLayout.startShimmerAnimation();
                scMultiStateView.setViewState(0);
            } else {
                shimmerFrameLayout.stopShimmerAnimation();
            }
        }
    }

    /**
     * Builds a "title • subtitle" line and hides the view when it is blank; the title is truncated
     * only when both parts are present. Example with maxWorkPositionLength 10: title "Senior
     * Engineer" and subtitle "Oslo" give "Senior Eng... • Oslo". A blank subtitle gives the full
     * title, and a blank title gives just "Oslo".
     */
    public static void bindSubtitle(TextView subtitleTextView, String content, String key, UserProfileCardModel userProfileCardModel) {

        // With no model the view is left as it was, neither changed nor hidden.
        if (userProfileCardModel == null) {
            return;
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringUtils.defaultString(userProfileCardModel.getTitle()));

        if (StringUtils.isNotBlank(stringBuilder.toString()) && StringUtils.isNotBlank(userProfileCardModel.getSubtitle())) {
            int stringLength = stringBuilder.length();
            // Keeps the first maxWorkPositionLength characters and then appends the ellipsis, so
            // the title part can be three characters longer than the limit.
            if (stringLength > maxWorkPositionLength) {
                stringBuilder.setLength(maxWorkPositionLength);
                stringBuilder.append("...");
            }

            stringBuilder.append(" • ");
        }

        stringBuilder.append(StringUtils.defaultString(userProfileCardModel.getSubtitle()));
        String subtitle = stringBuilder.toString();
        stringBuilder.setLength(0);

        if (StringUtils.isNotBlank(subtitle)) {
            subtitleTextView.setText(subtitle);
            subtitleTextView.setVisibility(View.VISIBLE);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }
    }

    /**
     * When asked, places the white-tinted drawable at the left of the text; otherwise it clears
     * all four compound drawables so a reused view loses an earlier icon.
     */
    public static void setTextWithIcon(TextView textView, String text, boolean showGreyArrow) {
        if (showGreyArrow) {
            Drawable arrow = ContextCompat.getDrawable(textView.getContext(), R.drawable.login_password_editor);
            UIUtil.tintDrawable(arrow, ContextCompat.getColor(textView.getContext(), R.color.white));
            textView.setCompoundDrawablesWithIntrinsicBounds(arrow, null, null, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        textView.setText(text);
    }

    /**
     * StringUtils.equals is null-safe, so a card with no profile id counts as the owner when the
     * stored profile id is also null.
     */
    public boolean isProfileOwner(Context context) {
        return StringUtils.equals(getProfileId(), StateManager.getProfileIdFromContext(context));
    }

    public String getSecondaryText() {
        return mSecondaryText;
    }

    /**
     * Like the other setters, stores the value and then notifies data binding observers with this
     * property's id.
     */
    public void setSecondaryText(String secondaryText) {
        this.mSecondaryText = secondaryText;
        notifyPropertyChanged(15);
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
        notifyPropertyChanged(64);
    }

    public String getDetail() {
        return mDetail;
    }

    public void setDetail(String detail) {
        this.mDetail = detail;
        notifyPropertyChanged(115);
    }

    @Override
    public String getCardType() {
        return null;
    }

    public String getName() {
        return mName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        notifyPropertyChanged(134);
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        this.mTitle = title;
        notifyPropertyChanged(182);
    }

    public boolean isActive() {
        return mActive;
    }

    public void setActive(boolean active) {
        this.mActive = active;
        notifyPropertyChanged(138);
    }

    public ProfileData getProfileData() {
        return this.profileData;
    }

    /**
     * Fields are written only when hasProfileChanged reports a difference, so binding equal data
     * again sends no notifications. The null branch stores null and sets the five text fields to
     * empty strings.
     */
    public void bindProfile(ProfileData profile) {
        if (hasProfileChanged(profile)) {
            profileData = profile;
            if (profile != null) {
                setName(UserUtils.getFullName(profile));
                setTitle(profile.getJobTitle());
                setSubtitle(profile.getSubtitle());
                setDetail(profile.getDetail());
                setSecondaryText(profile.getSecondaryText());
                setAvatarUrl(getAvatarUrlOf(profile));
                setActive(profile.isActive());
            } else {
                setName("");
                setTitle("");
                setSubtitle("");
                setDetail("");
                setSecondaryText("");
            }
        }
    }

    /**
     * Returns an empty string, not null, when the profile has no avatar or the avatar has no URL.
     */
    public String getAvatarUrlOf(ProfileData profile) {
        if (profile.getAvatar() != null && profile.getAvatar().getUrl() != null)
            return profile.getAvatar().getUrl();
        return "";
    }

    /**
     * Compares first name, last name, display name, job title, email, detail, birth date, start
     * date, avatar URL and active flag. Subtitle and secondary text are not compared, so
     * bindProfile does not pick up a change in only those.
     */
    public boolean hasProfileChanged(ProfileData profileData) {
        return this.profileData == null ||
                !StringUtils.equals(profileData.getFirstName(), this.profileData.getFirstName()) ||
                !StringUtils.equals(profileData.getLastName(), this.profileData.getLastName()) ||
                !StringUtils.equals(profileData.getDisplayName(), this.profileData.getDisplayName()) ||
                !StringUtils.equals(profileData.getJobTitle(), this.profileData.getJobTitle()) ||
                !StringUtils.equals(profileData.getEmail(), this.profileData.getEmail()) ||
                !StringUtils.equals(profileData.getDetail(), this.profileData.getDetail()) ||
                !StringUtils.equals(profileData.getBirthdate(), this.profileData.getBirthdate()) ||
                !StringUtils.equals(profileData.getStartDate(), this.profileData.getStartDate()) ||
                !isSameAvatar(this.profileData, profileData) ||
                profileData.isActive() != this.profileData.isActive();
    }

    /**
     * Returns true only when both profiles and both avatars exist and their URLs are equal, and
     * two null URLs count as equal. If either avatar is missing the result is false, so
     * hasProfileChanged treats a profile without an avatar as changed.
     */
    public final boolean isSameAvatar(ProfileData profileData1, ProfileData profileData2) {
        if (profileData1 == null || profileData2 == null ||
                profileData1.getAvatar() == null || profileData2.getAvatar() == null) {
            return false;
        }
        return StringUtils.equals(profileData2.getAvatar().getUrl(), profileData1.getAvatar().getUrl());
    }

    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged(122);
    }
}
