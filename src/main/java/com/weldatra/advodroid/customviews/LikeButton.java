package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.weldatra.hfic.android.googleplay.R;

/**
 * The like toggle of a card's action bar: its icon shows whether the member likes the item; a
 * change to liked can pop the icon.
 */
public class LikeButton extends AppCompatImageView {
    /**
     * Starts false, which matches the ic_like icon set by the constructor.
     */
    private boolean liked;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_like);
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLike(boolean liked, boolean animate) {
        this.liked = liked;
        setImageResource(liked ? R.drawable.ic_like_on : R.drawable.ic_like);
        // Only a change to liked pops the icon: it shrinks to 60% and overshoots back to full
        // size. Unliking just swaps the icon.
        if (animate && liked) {
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setInterpolator(new OvershootInterpolator()).start();
        }
    }

    public void toggle() {
        // A toggle always asks for the animation, so it pops only when the result is liked.
        setLike(!liked, true);
    }
}
