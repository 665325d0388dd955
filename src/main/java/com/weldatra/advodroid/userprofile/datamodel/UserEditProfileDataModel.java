/*
 * Observable model behind the profile edit screen, holding the profile being edited, birthday and
 * start date strings, and a set of hidden field names. The static helpers load the avatar into an
 * image view through Glide, over a colour background that shows around the image or instead of it.
 * showDatePicker opens a date picker seeded from the stored profile, so the profile must be set
 * before it is called. Each setter notifies data binding observers with its property id.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.ui.common.DatePickerFragment;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class UserEditProfileDataModel extends BaseObservable {
    public String mBirthDay;
    public ProfileData mProfileData;
    public String mStartDate;
    public Set<String> mHiddenFields;

    /**
     * Any pending or finished Glide load on the view is cleared first, so a reused view never
     * keeps an earlier avatar. With a null model the view is left visible and empty. A non-null
     * model must hold profile data, because its avatar is read without a null check.
     */
    public static void bindAvatar(ImageView avatar, UserEditProfileDataModel userEditProfileDataModel) {
        Glide.with(avatar).clear(avatar);
        avatar.setVisibility(View.VISIBLE);

        if (userEditProfileDataModel != null) {
            AvatarInfo avatarInfo = userEditProfileDataModel.getProfileData().getAvatar();
            if (avatarInfo != null) {
                loadAvatarImage(avatarInfo.getUrl(), avatarInfo.getColor(), avatar);
            } else {
                loadAvatarImage(null, null, avatar);
            }
        }
    }

    /**
     * The background colour is set right after the load starts, so it is in place while the image
     * loads and behind any transparent parts. A blank or unparseable colour string gives the
     * overlay colour resource.
     */
    public static void loadAvatarImage(String url, String color, ImageView avatarImage) {
        // Falls back to the default avatar resource when no URL is given
        Object image = (StringUtils.isBlank(url))
                ? R.drawable.default_avatar
                : url;
        // On failure, the background comes from the same lenient parse used below.
        GlideLoader.loadObjectWithListener(avatarImage.getContext(), image, new BaseRequestListener<Drawable>() {
            @Override
            public void onFailure() {
                // After a failed load, the default avatar drawable is shown over that background
                // colour.
                avatarImage.setBackgroundColor(StringUtils.isNotBlank(color) ? UtilColor.parseColorOrDefault(color, R.color.article_card_overlay, avatarImage.getContext()) : ContextCompat.getColor(avatarImage.getContext(), R.color.article_card_overlay));
                avatarImage.setImageResource(R.drawable.default_avatar);
            }
        }).into(avatarImage);

        if (StringUtils.isNotBlank(color)) {
            avatarImage.setBackgroundColor(UtilColor.parseColorOrDefault(color, R.color.article_card_overlay, avatarImage.getContext()));
        } else {
            avatarImage.setBackgroundColor(ContextCompat.getColor(avatarImage.getContext(), R.color.article_card_overlay));
        }
    }

    public String getBirthDay() {
        return mBirthDay;
    }

    public Set<String> getHiddenFields() {
        return mHiddenFields;
    }

    public ProfileData getProfileData() {
        return mProfileData;
    }

    public String getStartDate() {
        return mStartDate;
    }

    /**
     * Request code 1001 opens the picker on the birthday, and any other code opens it on the start
     * date. Without a fragment manager, a toast is shown instead.
     */
    public void showDatePicker(View view, int resourceId, FragmentManager supportFragmentManager) {
        Context context = view.getContext();
        FragmentManager fm = supportFragmentManager;
        if (fm != null) {
            // The picker is seeded from the profile data, not from mBirthDay or mStartDate, so
            // mProfileData must not be null here.
            String date = resourceId == 1001 ? mProfileData.getBirthdate() : mProfileData.getStartDate();
            DatePickerFragment datePickerFragment = DatePickerFragment.newInstance(resourceId, date, true);
            datePickerFragment.show(fm, "datePicker");
        } else {
            ToastUtil.show(context, context.getString(R.string.api_404_error), Toast.LENGTH_SHORT);
        }
    }

    public void setBirthDay(String birthDay) {
        this.mBirthDay = birthDay;
        notifyPropertyChanged(16);
    }

    /**
     * Stores the given set itself; later changes to its contents send no notification unless
     * setHiddenFields is called again.
     */
    public void setHiddenFields(Set<String> hiddenFields) {
        this.mHiddenFields = hiddenFields;
        notifyPropertyChanged(89);
    }

    public void setProfileData(ProfileData mProfileData) {
        this.mProfileData = mProfileData;
        notifyPropertyChanged(140);
    }

    public void setStartDate(String startDate) {
        this.mStartDate = startDate;
        notifyPropertyChanged(167);
    }
}
