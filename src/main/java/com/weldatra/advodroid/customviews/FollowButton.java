/*
 * In both constructors, sets the toggle's on and off labels from string resources and then
 * re-applies the current checked state.
 */
package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.weldatra.hfic.android.googleplay.R;

/**
 * The follow toggle of a channel: checked reads "Following", unchecked "Follow".
 */
public class FollowButton extends ToggleButton {

    public FollowButton(Context context) {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextOn(context.getString(R.string.following));
        setTextOff(context.getString(R.string.follow));
        // setTextOn and setTextOff do not change the shown text by themselves. Setting the checked
        // state again makes the new label appear.
        setChecked(isChecked());
    }
}
