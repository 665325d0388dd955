/*
 * Drives the bottom action bar from an observable ScBottomActionBar with one dirty bit per
 * property, so only views whose inputs changed are redrawn. setBottomBarData registers the model
 * at local field 0, and its property notices reach onFieldChange, which maps each field id to a
 * bit. executeBindings takes a snapshot of the bits, reads only the model values it needs and runs
 * the matching view updates. Clicks from eight views go through numbered callbacks into
 * _internalCallbackOnClick, which reads the handler and the data at click time.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

/**
 * Implements the callback listener interface so the eight numbered OnClickListener objects can
 * call back into _internalCallbackOnClick with their source id.
 */
public class ScActionLayoutBindingImpl extends ScActionLayoutBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id lookups, so every one of the 11 views is found through
        // its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ScActionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root layout, and 1 to 10 are the bar's views in the order the
        // next constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScActionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because the bar data is observed at local field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.weldatra.advodroid.customviews.LikeButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        // Each mapped view's binding tag is cleared once the view has been picked up.
        this.acknowledgeButton.setTag(null);
        this.bookmark.setTag(null);
        this.commentCount.setTag(null);
        this.commentsIcon.setTag(null);
        this.likeButton.setTag(null);
        this.likesCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.more.setTag(null);
        this.publicationState.setTag(null);
        this.share.setTag(null);
        this.translate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 8 are the values _internalCallbackOnClick switches on; executeBindings
        // decides which view gets which id.
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x80 is contained in every view-update mask, so a full invalidate redraws
                // everything and attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 18 and 17 select the bar data and the handler; any other id returns false,
        // so the caller knows the value was not applied.
        if (18 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (17 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomBarData(@Nullable ScBottomActionBar BottomBarData) {
        // Moves the property listener from the previous bar data to the new one at local field 0;
        // a null value only drops the old registration.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that variable 18 changed, then schedules a rebind.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler) {
        // The handler isn't observed, and flag 0x2 appears in no mask of executeBindings, because
        // clicks read the handler when they happen.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the bar data, is observed; any other local field is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        // Field id 0 marks flag 0x1, the same bit as setting new bar data, so every dependent view
        // rebinds. Each other id marks the single bit named in the flag mapping: for example, 94
        // marks 0x8, iconColor.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unknown field ids return false, so changes to other properties trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScBottomActionBar bottomBarData = mBottomBarData;
        Feed bottomBarDataFeedItem = null;
        int bottomBarDataIconColor = 0;
        int bottomBarDataIconMuteColor = 0;
        boolean bottomBarDataHideTranslate = false;
        int bottomBarDataHideTranslateViewGONEViewVISIBLE = 0;
        java.lang.String stringValueOfBottomBarDataReactionCounts = null;
        boolean bottomBarDataShowAcknowledgeButton = false;
        int bottomBarDataShowAcknowledgeButtonViewVISIBLEViewGONE = 0;

        // 0xbd is the union of every mask that needs model values; flag 0x2 or 0x40 alone reads
        // nothing.
        if ((dirtyFlags & 0xbdL) != 0) {


            // The feed item and both colors are read together for bits 0, 3, 4 or 7; with null bar
            // data they stay null and 0.
            if ((dirtyFlags & 0x99L) != 0) {

                    if (bottomBarData != null) {
                        // read bottomBarData.feedItem
                        bottomBarDataFeedItem = bottomBarData.getFeedItem();
                        // read bottomBarData.iconColor
                        bottomBarDataIconColor = bottomBarData.getIconColor();
                        // read bottomBarData.iconMuteColor
                        bottomBarDataIconMuteColor = bottomBarData.getIconMuteColor();
                    }
            }
            // showAcknowledgeButton has no bit of its own, so it is recomputed only for new data,
            // a whole-object change or invalidateAll.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (bottomBarData != null) {
                        // read bottomBarData.showAcknowledgeButton
                        bottomBarDataShowAcknowledgeButton = bottomBarData.isShowAcknowledgeButton();
                    }
                    // read bottomBarData.showAcknowledgeButton ? View.VISIBLE : View.GONE
                    bottomBarDataShowAcknowledgeButtonViewVISIBLEViewGONE = ((bottomBarDataShowAcknowledgeButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x85L) != 0) {

                    if (bottomBarData != null) {
                        // read bottomBarData.hideTranslate
                        bottomBarDataHideTranslate = bottomBarData.isHideTranslate();
                    }
                    // read bottomBarData.hideTranslate ? View.GONE : View.VISIBLE
                    bottomBarDataHideTranslateViewGONEViewVISIBLE = ((bottomBarDataHideTranslate) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // With null bar data the text stays null; otherwise it is the String.valueOf form of
            // the counts.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (bottomBarData != null) {
                        // read String.valueOf(bottomBarData.reactionCounts)
                        stringValueOfBottomBarDataReactionCounts = java.lang.String.valueOf(bottomBarData.getReactionCounts());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x81L) != 0) {
            // api target 1

            this.acknowledgeButton.setVisibility(bottomBarDataShowAcknowledgeButtonViewVISIBLEViewGONE);
            // Like state and publication state use the feed item, which has been read because 0x81
            // lies inside 0x99.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindLikeState(this.likeButton, bottomBarDataFeedItem);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindPublicationState(this.publicationState, bottomBarDataFeedItem);
        }
        // Listeners are attached only on a full invalidate; they never need replacing because they
        // read the data at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.acknowledgeButton.setOnClickListener(mCallback8);
            this.bookmark.setOnClickListener(mCallback6);
            this.commentsIcon.setOnClickListener(mCallback3);
            this.likeButton.setOnClickListener(mCallback1);
            this.likesCount.setOnClickListener(mCallback2);
            this.more.setOnClickListener(mCallback7);
            this.share.setOnClickListener(mCallback5);
            this.translate.setOnClickListener(mCallback4);
        }
        // A change of iconColor (0x8) alone recolors the bookmark, comment count, comments icon,
        // likes count, more and translate, and through 0x99 the share icon as well.
        if ((dirtyFlags & 0x89L) != 0) {
            // api target 1

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindBookmarkIcon(this.bookmark, bottomBarDataFeedItem, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindCommentCountText(this.commentCount, bottomBarDataFeedItem, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindCommentsIcon(this.commentsIcon, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindTextTint(this.likesCount, bottomBarDataFeedItem, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindMoreIcon(this.more, bottomBarDataFeedItem, bottomBarDataIconColor);
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindTranslateIcon(this.translate, bottomBarDataFeedItem, bottomBarDataIconColor);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.likesCount, stringValueOfBottomBarDataReactionCounts);
        }
        // Example: an iconMuteColor change sets only 0x10, which of all the masks matches only
        // 0x99, so the values are read and only the share icon is redrawn.
        if ((dirtyFlags & 0x99L) != 0) {
            // api target 1

            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.bindShareIcon(this.share, bottomBarDataFeedItem, bottomBarDataIconColor, bottomBarDataIconMuteColor);
        }
        // Translate is hidden with GONE when hideTranslate is true and shown otherwise; null bar
        // data leaves it shown.
        if ((dirtyFlags & 0x85L) != 0) {
            // api target 1

            this.translate.setVisibility(bottomBarDataHideTranslateViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        ScBottomActionBar bottomBarData = mBottomBarData;
        // bottomBarButtonHandler != null
        boolean bottomBarButtonHandlerJavaLangObjectNull = (bottomBarButtonHandler) != (null);
        Feed bottomBarDataFeedItem = null;
        int bottomBarDataPosition = 0;
        int bottomBarDataIconColor = 0;
        // Without bar data, position and icon color default to 0 and the feed item to null.
        if (bottomBarData != null) {
            // read bottomBarData.feedItem
            bottomBarDataFeedItem = bottomBarData.getFeedItem();
            // read bottomBarData.position
            bottomBarDataPosition = bottomBarData.getPosition();
            // read bottomBarData.iconColor
            bottomBarDataIconColor = bottomBarData.getIconColor();
        }
        // With no handler set, every click is ignored.
        if (!bottomBarButtonHandlerJavaLangObjectNull) {
            return;
        }
        // Source ids match the listeners attached in executeBindings: 1 like button, 2 likes
        // count, 3 comments icon, 4 translate, 5 share, 6 bookmark, 7 more, 8 acknowledge.
        switch(sourceId) {
            case 1: {
                // Toggling a like passes the whole bar data, not just the feed item.
                bottomBarButtonHandler.toggleLike(this.likeButton, bottomBarData, bottomBarDataPosition);
                break;
            }
            case 2: {
                bottomBarButtonHandler.openLikesList(this.mboundView0, bottomBarDataFeedItem);
                break;
            }
            case 3: {
                bottomBarButtonHandler.openComments(this.commentsIcon, bottomBarDataFeedItem, bottomBarDataPosition);
                break;
            }
            case 4: {
                bottomBarButtonHandler.toggleTranslation(this.translate, bottomBarDataFeedItem, bottomBarDataIconColor);
                break;
            }
            case 5: {
                bottomBarButtonHandler.share(this.share, bottomBarDataFeedItem, this.mboundView0, bottomBarDataPosition);
                break;
            }
            case 6: {
                bottomBarButtonHandler.toggleBookmark(this.bookmark, bottomBarDataFeedItem, bottomBarDataIconColor, bottomBarDataPosition);
                break;
            }
            case 7: {
                bottomBarButtonHandler.openOverflowMenu(this.mboundView0, bottomBarDataFeedItem, this.mboundView0, bottomBarDataPosition);
                break;
            }
            case 8: {
                bottomBarButtonHandler.acknowledge(this.acknowledgeButton, bottomBarDataFeedItem);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBarData
        flag 1 (0x2L): bottomBarButtonHandler
        flag 2 (0x4L): bottomBarData.hideTranslate
        flag 3 (0x8L): bottomBarData.iconColor
        flag 4 (0x10L): bottomBarData.iconMuteColor
        flag 5 (0x20L): bottomBarData.reactionCounts
        flag 6 (0x40L): bottomBarData.position
        flag 7 (0x80L): null
    flag mapping end*/
    //end
}
