/*
 * Observable model for the confirm-identity screen, holding the first and last name, the chosen
 * avatar image URI and a fallback colour string. The static bindAvatar shows either the image at
 * the URI or, with no URI, a plain background in the fallback colour. The name and URI setters
 * notify data binding observers with their property ids. defaultColor has only a getter and is
 * fixed at construction.
 */
package com.weldatra.advodroid.userprofile.datamodel;

import android.net.Uri;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

public class ConfirmIdentityDataModel extends BaseObservable {

    public String firstName;
    public String lastName;
    public Uri userAvatarUri;
    public String defaultColor;

    public ConfirmIdentityDataModel(String firstName, String lastName, Uri imageURI, String defaultColor) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.userAvatarUri = imageURI;
        this.defaultColor = defaultColor;
    }

    /**
     * With a null URI, any earlier Glide image is cleared first so only the colour shows; the
     * colour string is parsed leniently and falls back to the placeholder colour resource. With a
     * URI, its string form is loaded together with the transparent colour resource, and a
     * background colour set by an earlier null-URI bind stays in place behind the image.
     */
    public static void bindAvatar(final ImageView avatar,
                                  Uri userAvatarUri,
                                  ImageView userAvatarEditIcon,
                                  String defaultColor) {

        if (userAvatarUri == null) {
            GlideLoader.clearImage(avatar);
            avatar.setBackgroundColor(UtilColor.parseColorOrDefault(defaultColor, R.color.confirm_identity_user_avatar_placeholder, avatar.getContext()));
        } else {
            GlideLoader.loadIntoViewWithSize(avatar.getContext(), userAvatarUri.toString(), android.R.color.transparent, avatar);
        }
    }

    public String getDefaultColor() {
        return defaultColor;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public void setFirstName(String mfirstName) {
        this.firstName = mfirstName;
        notifyPropertyChanged(80);
    }

    public String getLastName() {
        return this.lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
        notifyPropertyChanged(113);
    }

    public Uri getUserAvatarUri() {
        return userAvatarUri;
    }

    public void setUserAvatarUri(Uri userAvatarUri) {
        this.userAvatarUri = userAvatarUri;
        notifyPropertyChanged(189);
    }
}
