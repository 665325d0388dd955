/*
 * Holds the observable state of a feed item's bottom action bar and supplies the static binding
 * adapters that render it. Getters expose the fields to binding expressions. Each setter that
 * calls notifyPropertyChanged makes those expressions re-read their value. The adapters receive a
 * view plus the Feed and colors and decide visibility, drawable and tint for each action:
 * comments, like, share, bookmark, translate, more and the publication-state text.
 * animateVisibility fades views in and out and keeps its pending target in a view tag, so that
 * overlapping requests end in a consistent state.
 */
package com.weldatra.advodroid.customviews.datamodels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.util.feed.FeedDataUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class ScBottomActionBar extends BaseObservable {
    public boolean mShowAcknowledgeButton;
    public int mPosition;
    public int mBackgroundColor;
    public int mIconColor;
    public int mIconMuteColor;
    public boolean mHideTranslate;
    /**
     * Feed whose like state updateReactionCounts changes. setFeedItem stores it without notifying
     * observers.
     */
    public Feed mFeedItem;
    public int mReactionCounts;

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feedItem) {
        mFeedItem = feedItem;
    }

    /**
     * Fades the view between its settled visibility and the bound one, ending with the bound
     * visibility and alpha 1.
     */
    @BindingAdapter("showDrawable")
    public static void animateVisibility(final View view, int visibility) {

        // While a fade runs, the tag holds its target visibility. A null tag means no fade is in
        // progress, so the view's own visibility is its settled state.
        Integer tag = (Integer) view.getTag(R.id.finalVisibility);
        int finalVisibility = (tag == null ? view.getVisibility() : tag);
        // Asking again for the current or already-pending target does nothing, so rebinding the
        // same value does not restart the fade.
        if (finalVisibility == visibility) {
            return;
        }

        boolean wasGoneORInvisible = (finalVisibility != View.VISIBLE);
        boolean willBeVisible = (visibility == View.VISIBLE);

        // The view must be VISIBLE for the whole fade in either direction, or the alpha change
        // would not be drawn.
        view.setVisibility(View.VISIBLE);
        float startingAlpha = wasGoneORInvisible ? 0f : 1f;
        // A fade is in flight, so the new one starts from the current alpha. Reversing at alpha
        // 0.4, for example, continues from 0.4 instead of jumping to 0 or 1.
        if (tag != null)
            startingAlpha = view.getAlpha();
        float endingAlpha = willBeVisible ? 1f : 0f;

        // Fade the view's alpha towards the target; an animation still running is cancelled automatically.
        ArrayList<Animator> animators = new ArrayList<>();
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.ALPHA, startingAlpha, endingAlpha);
        anim.setAutoCancel(true);
        anim.addListener(new AnimatorListenerAdapter() {
            // Set when a newer fade cancels this one, so that this fade's end callback leaves the
            // final state to the newer fade.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                // Records the target so that a request arriving mid-fade compares against it
                // rather than against the temporary VISIBLE state.
                view.setTag(R.id.finalVisibility, visibility);
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared even after a cancel, because Android calls onAnimationEnd after
                // onAnimationCancel.
                view.setTag(R.id.finalVisibility, null);
                if (cancelled)
                    return;

                // Alpha is restored to 1 before the visibility is applied. A VISIBLE to GONE
                // request runs alpha 1 to 0, then sets alpha 1 and GONE, and the next show starts
                // again from 0 because the view was not visible.
                view.setAlpha(1);
                view.setVisibility(visibility);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }
        });
        animators.add(anim);
        ObjectAnimator[] hideAnimators = animators.toArray(new ObjectAnimator[animators.size()]);
        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(hideAnimators);
        animatorSet.start();
    }

    public boolean isHideTranslate() {
        return mHideTranslate;
    }

    public void setHideTranslate(boolean hideTranslate) {
        mHideTranslate = hideTranslate;
        // The numeric id tells observers which bound property to re-read. setFeedItem,
        // setBackgroundColor and setShowAcknowledgeButton make no such call.
        notifyPropertyChanged(92);
    }

    /**
     * Only the color of the bound ColorDrawable is used, to build a ripple that becomes the
     * foreground. Views that are not FrameLayouts are left unchanged, and the drawable itself is
     * not set as background here.
     */
    @BindingAdapter("background")
    public static void applyRippleForeground(View view, ColorDrawable drawable) {
        if (view instanceof FrameLayout) {
            Drawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(drawable.getColor()), null, null);
            ((FrameLayout) view).setForeground(rippleDrawable);
        }

    }


    /**
     * Loads the comments icon, mutates it so its tint does not reach other users of the same
     * resource, and tints it black and then with the bound color.
     */
    @BindingAdapter("bottom_bar_icon")
    public static void bindCommentsIcon(ImageView imageView, int color) {
        Drawable commentIcon = ContextCompat.getDrawable(imageView.getContext(), R.drawable.ic_comments);
        UIUtil.tintDrawable(commentIcon.mutate(), ContextCompat.getColor(imageView.getContext(), R.color.black));
        UIUtil.tintDrawable(commentIcon, color);
        imageView.setImageDrawable(commentIcon);
    }

    /**
     * Applies the feed's liked flag, passing false as the second argument. A null feed leaves the
     * button as it was.
     */
    @BindingAdapter("bottom_bar_like")
    public static void bindLikeState(LikeButton likeButton, Feed feed) {
        if (feed != null) {
            likeButton.setLike(feed.getAttributes().getIsLiked(), false);
        }
    }

    @BindingAdapter("bottom_bar_count")
    public static void bindCommentCountText(TextView commentCountText, Feed feed, int color) {
        // The text color is applied even when the feed is null.
        commentCountText.setTextColor(color);
        if (feed != null) {
            commentCountText.setText(feed.getCommentCount());

            // The count must be a decimal integer string, since Integer.parseInt throws otherwise.
            // For "7", the plural form for quantity 7 is formatted with 7 and becomes the content
            // description.
            if (StringUtils.isNotEmpty(feed.getCommentCount())) {
                int mPosition = Integer.parseInt(feed.getCommentCount());
                String m = commentCountText.getResources().getQuantityString(R.plurals.comment_count_text, mPosition, mPosition);
                commentCountText.setContentDescription(m);
            }

        }
    }


    @BindingAdapter("bottom_bar_text")
    public static void bindTextTint(TextView textView, Feed feed, int color) {
        textView.setTextColor(color);
    }

    /**
     * Uses the follow_button color when the feed is translated and iconColor otherwise. A null
     * feed or null attributes leave the current image untouched.
     */
    @BindingAdapter("bottom_bar_translate")
    public static void bindTranslateIcon(ImageView translateImageView, Feed feed, int iconColor) {

        if (feed != null && feed.getAttributes() != null) {
            Drawable translateIconImage = ContextCompat.getDrawable(translateImageView.getContext(), R.drawable.ic_translate);
            if (feed.getAttributes().isTranslated()) {
                UIUtil.tintDrawable(translateIconImage.mutate(), ContextCompat.getColor(translateImageView.getContext(), R.color.follow_button));
            } else {
                UIUtil.tintDrawable(translateIconImage.mutate(), iconColor);
            }

            translateImageView.setImageDrawable(translateIconImage);
        }
    }

    /**
     * Shows the tinted more icon unless the publication state is archived. Archived items, null
     * feeds or null attributes get INVISIBLE, which keeps the icon's space in the layout.
     */
    @BindingAdapter("bottom_bar_more")
    public static void bindMoreIcon(ImageView moreImage, Feed feed, int iconColor) {

        if (feed != null && feed.getAttributes() != null
                && !StringUtils.equals("archived", feed.getAttributes().getPublicationState())) {
            moreImage.setVisibility(View.VISIBLE);
            Drawable moreDrawable = ContextCompat.getDrawable(moreImage.getContext(), R.drawable.more);
            UIUtil.tintDrawable(moreDrawable.mutate(), ContextCompat.getColor(moreImage.getContext(), R.color.black));
            UIUtil.tintDrawable(moreDrawable, iconColor);
            moreImage.setImageDrawable(moreDrawable);
        } else {
            moreImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shareable feeds show an enabled icon tinted with follow_button once shared to social
     * networks, or with iconColor otherwise. Unshareable feeds are disabled and GONE, and a null
     * feed is GONE as well.
     */
    @BindingAdapter("bottom_bar_share")
    public static void bindShareIcon(ImageView shareImage, Feed feed, int iconColor, int iconMuteColor) {
        if (feed != null) {
            Drawable sharedDrawable = ContextCompat.getDrawable(shareImage.getContext(), R.drawable.share);

            if (feed.getCanShare()) {
                shareImage.setVisibility(View.VISIBLE);
                shareImage.setEnabled(true);

                if(feed.isSharedToSocialNetworks()) {
                    UIUtil.tintDrawable(sharedDrawable.mutate(), ContextCompat.getColor(shareImage.getContext(), R.color.follow_button));
                } else {
                    UIUtil.tintDrawable(sharedDrawable.mutate(), iconColor);
                }
            } else {
                shareImage.setEnabled(false);
                shareImage.setVisibility(View.GONE);
            }

            shareImage.setImageDrawable(sharedDrawable);
        } else {
            shareImage.setVisibility(View.GONE);
        }
    }

    /**
     * Only a published feed shows the icon: bookmark_on when bookmarked, bookmark otherwise,
     * tinted with iconColor. Any other state, or a null feed, hides it with GONE.
     */
    @BindingAdapter("bottom_bar_bookmark")
    public static void bindBookmarkIcon(ImageView bookmarkImage, Feed feed, int iconColor) {
        if (feed != null && StringUtils.equals("published",
                feed.getAttributes().getPublicationState())) {
            bookmarkImage.setVisibility(View.VISIBLE);
            Drawable bookmark = null;
            if (feed.getAttributes().getIsBookmarked()) {
                bookmark = ContextCompat.getDrawable(bookmarkImage.getContext(), R.drawable.bookmark_on);
            } else {
                bookmark = ContextCompat.getDrawable(bookmarkImage.getContext(), R.drawable.bookmark);
            }
            UIUtil.tintDrawable(bookmark.mutate(), iconColor);
            bookmarkImage.setImageDrawable(bookmark);
        } else {
            bookmarkImage.setVisibility(View.GONE);
        }
    }

    /**
     * On API 23 and above the compound drawables also get a tint list. Each non-null compound
     * drawable is tinted directly as well, which covers older versions.
     */
    @BindingAdapter("android:tintAll")
    public static void tintTextAndDrawables(TextView view, int color) {
        view.setTextColor(color);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setCompoundDrawableTintList(ColorStateList.valueOf(color));
        }
        for (Drawable drawable : view.getCompoundDrawables()) {
            if (drawable != null) {
                UIUtil.tintDrawable(drawable, color);
            }
        }
    }

    /**
     * Sets the state text only when the state is non-null and not "published". In every other case
     * the previous text stays.
     */
    @BindingAdapter("bottom_bar_state")
    public static void bindPublicationState(TextView stateTextView, Feed feed) {
        if (feed != null && feed.getAttributes() != null && feed.getAttributes().getPublicationState() != null
                && !StringUtils.equals("published", feed.getAttributes().getPublicationState())) {
            stateTextView.setText(feed.getAttributes().getPublicationStateString());
        }
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        this.mPosition = position;
        notifyPropertyChanged(136);
    }

    public int getBackgroundColor() {
        return mBackgroundColor == 0 ? android.R.color.transparent : mBackgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.mBackgroundColor = backgroundColor;
    }

    public int getIconColor() {
        return mIconColor;
    }

    public void setIconColor(int iconColor) {
        this.mIconColor = iconColor;
        notifyPropertyChanged(94);
    }

    public int getIconMuteColor() {
        return mIconMuteColor;
    }

    public void setIconMuteColor(int iconMuteColor) {
        this.mIconMuteColor = iconMuteColor;
        notifyPropertyChanged(95);
    }

    public int getReactionCounts() {
        return mReactionCounts;
    }

    public boolean isShowAcknowledgeButton() {
        return mShowAcknowledgeButton;
    }

    public void setShowAcknowledgeButton(boolean showAcknowledgeButton) {
        mShowAcknowledgeButton = showAcknowledgeButton;
    }

    public void setReactionCounts(int reactionCounts) {
        this.mReactionCounts = reactionCounts;
        notifyPropertyChanged(150);
    }

    /**
     * Updates the stored feed's like status, recounts its likes with FeedDataUtil and stores the
     * result through setReactionCounts, which notifies observers.
     */
    public void updateReactionCounts(boolean isLike) {
        setReactionCounts(FeedDataUtil.getLikeCount(FeedDataUtil.updateLikeStatus(getFeedItem(), isLike)));
    }
}
