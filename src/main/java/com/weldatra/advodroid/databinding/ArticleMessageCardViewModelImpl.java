/*
 * Binds an ArticleMessageModel, a bottom action bar model and two click handlers onto a
 * message-style article card. Its views, including two included layouts, come from a 13-slot
 * bindings array. Setters and observed model fields each OR a bit into mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, computes
 * values only for groups whose masks hit, writes those views, then flushes both included bindings.
 * Bit 1024 means a full rebind and is in every mask, so invalidateAll, called last by the
 * constructor, refreshes every view and attaches the click listeners.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daasuu.bl.BubbleLayout;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class ArticleMessageCardViewModelImpl extends ArticleMessageCardViewModel implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root, includes the attribution section and the action layout, whose bindings
        // land in slots 9 and 10 of the 13-slot array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0,
                new String[]{"article_attribution_section", "sc_action_layout"},
                new int[]{9, 10},
                new int[]{R.layout.article_attribution_section, R.layout.sc_action_layout});
        // The top bar and the user message layout are looked up by id rather than by binding tag,
        // and land in slots 11 and 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 11);
        sViewsWithIds.put(R.id.layout_user_message_card, 12);
    }

    // Callback id 1: click on the whole card, callback id 2: click on the avatar
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final ConstraintLayout rootLayout;
    /**
     * Bits are 1 action layout, 2 bottom bar data, 4 data, 8 attribution, 16 position, 32 button
     * handler, 64 bottom bar handler, 128, 256 and 512 for data fields 184, 74 and 146, and 1024
     * for a full rebind. Every read or write of these bits holds the lock on this.
     */
    public long mDirtyFlags;

    public ArticleMessageCardViewModelImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated view tree and fills the 13 slots that the other
        // constructor casts by index.
        this(component, view, mapBindings(component, view, 13, sIncludes, sViewsWithIds));
    }

    public ArticleMessageCardViewModelImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 matches the four local field ids, 0 to 3, that onFieldChange dispatches on. Each
        // slot index must match the layout, or the cast throws ClassCastException.
        super(component, view, 4,
                (TextView) bindings[6],
                (ArticleAttributionSectionBinding) bindings[9],
                (ScActionLayoutBinding) bindings[10],
                (BubbleLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[8],
                (LinearLayout) bindings[12],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (View) bindings[11],
                (ImageView) bindings[4]);
        // Start with all bits set so nothing counts as clean before the first invalidateAll() narrows the
        // flags to the full-rebind bit.
        this.mDirtyFlags = -1L;
        // The tags that let mapBindings find these views are cleared once the views are held in
        // fields.
        this.articleSource.setTag(null);
        setContainedBinding(this.attribution);
        setContainedBinding(this.bottomactionbar);
        this.bubbleMessageCard.setTag(null);
        this.cardTitle.setTag(null);
        this.descriptionText.setTag(null);
        this.feedTime.setTag(null);
        this.lockedContent.setTag(null);
        // The root is not passed to the superclass, so it is cast from slot 0 and kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceDot.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(view);
        // Ids 1 and 2 are what _internalCallbackOnClick switches on.
        this.mCallback4 = new OnClickListener(this, 1);
        this.mCallback5 = new OnClickListener(this, 2);
        // invalidateAll() must run after the callbacks exist, because the first binding pass attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the local flags need the lock. The included bindings keep their own state and are
        // asked afterwards.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.attribution.hasPendingBindings()) {
            return true;
        }
        if (this.bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 marks a full rebind
            this.mDirtyFlags = 1024L;
        }
        // The included bindings are reset as well, so their views are rebuilt in the same pass.
        this.attribution.invalidateAll();
        this.bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 1 is registered by setBottomBarData and 2 by setData. Ids 0 and 3 stand for the
        // action layout and attribution bindings. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeActionLayout((ScActionLayoutBinding) object, fieldId);
            case 1:
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
            case 2:
                return onChangeData((ArticleMessageModel) object, fieldId);
            case 3:
                return onChangeAttribution((ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Any id not listed returns false and leaves the variable untouched. A null position
        // throws NullPointerException when it is unboxed.
        if (136 == variableId) {
            setPosition((Integer) variable);
        } else if (25 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        } else if (18 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        } else if (49 == variableId) {
            setData((ArticleMessageModel) variable);
        } else if (17 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean ready;
        // Id 1 is the whole card. The handler, model and position are read at click time, so the
        // latest setter values apply even before a rebind runs. A click with no handler or no
        // model does nothing.
        if (sourceId == 1) {
            int position = this.mPosition;
            BaseArticleCardClickHandler handler = this.mButtonHandler;
            ArticleCardModel data = this.mData;
            ready = (handler != null ? true : false) && (data != null ? true : false);
            if (ready) {
                // The title view, not the clicked root, is passed as the view.
                handler.onCardClicked(this.cardTitle, data.mFeedItem, position);
            }
        } else if (sourceId == 2) {
            // Id 2 is the avatar and passes the clicked avatar view itself. Any other source id is
            // ignored.
            BaseArticleCardClickHandler handler = this.mButtonHandler;
            ArticleMessageModel data = this.mData;
            ready = (handler != null ? true : false) && (data != null ? true : false);
            if (ready) {
                handler.onAvatarClicked(view, data.mFeedItem, data.getAvatarClickData());
            }
        }
    }

    public final boolean onChangeActionLayout(ScActionLayoutBinding scActionLayoutBinding, int fieldId) {
        // Only field id 0 sets the bit. Any other field on the included binding returns false, so
        // no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAttribution(ArticleAttributionSectionBinding articleAttributionSectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBottomBarData(ScBottomActionBar scBottomActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeData(ArticleMessageModel articleMessageModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        // Each data field gets its own bit, so only its group of views is refreshed: 184 covers
        // the title, 74 the feed item lock and avatar, and 146 the feed time.
        if (fieldId == 184) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 74) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 146) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    public void setBottomBarButtonHandler(SCActionClickHandler sCActionClickHandler) {
        this.mBottomBarButtonHandler = sCActionClickHandler;
        synchronized (this) {
            // Bit 64 appears only in mask 1088, which forwards the handler to the included action
            // layout.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setBottomBarData(ScBottomActionBar scBottomActionBar) {
        // The registration comes first, so field changes on the new model arrive as local id 1
        // before the next pass reads it.
        updateRegistration(1, scBottomActionBar);
        this.mBottomBarData = scBottomActionBar;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setButtonHandler(BaseArticleCardClickHandler baseArticleCardClickHandler) {
        this.mButtonHandler = baseArticleCardClickHandler;
        synchronized (this) {
            // Bit 32 is in no executeBindings mask. A new handler changes no view and is only used
            // on the next click.
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public void setData(ArticleMessageModel articleMessageModel) {
        // Registering under local id 2 routes this model's field changes to onChangeData.
        updateRegistration(2, articleMessageModel);
        this.mData = articleMessageModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Position has no mask in executeBindings(). It is only read when the card is clicked, so bit 16 never
     * causes a view update.
     */
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        ScBottomActionBar mBottomBarData;
        ArticleMessageModel mData;
        SCActionClickHandler mBottomBarButtonHandler;
        String sourceText;
        String description;
        Feed mFeedItem;
        int titleVisibility;
        int sourceVisibility;
        int descriptionVisibility;
        String feedTimeText;
        int sourceDotVisibility;
        int lockedVisibility;
        String titleText;
        // Taking and clearing the bits under the lock means a change that lands while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        mBottomBarData = this.mBottomBarData;
        mData = this.mData;
        mBottomBarButtonHandler = this.mBottomBarButtonHandler;
        // 1924 is 1024 plus 512, 256, 128 and 4, so any model or full rebind enters here. For
        // example, a title change fires field 184, which sets bit 128. 128 & 1156 is nonzero but
        // 128 & 1028, 1540 and 1284 are all zero, so only the title group is computed and written.
        if ((mDirtyFlags & 1924L) != 0L) {
            // 1028 is bit 4 or 1024, so the source and description are recomputed only when the
            // whole model is replaced or on a full rebind.
            long mDirtyFlags1 = (mDirtyFlags & 1028L);
            if (mDirtyFlags1 != 0L) {
                if (mData != null) {
                    sourceText = mData.getSource();
                    description = mData.getDescription();
                } else {
                    sourceText = null;
                    description = null;
                }
                boolean hasSource = StringUtils.isNotBlank(sourceText);
                boolean hasDescription = StringUtils.isNotBlank(description);
                if (mDirtyFlags1 != 0L) {
                    if (hasSource) {
                        mDirtyFlags |= 0x10000L;
                    } else {
                        mDirtyFlags |= 0x8000L;
                    }
                }
                if ((mDirtyFlags & 1028L) != 0L) {
                    if (hasDescription) {
                        mDirtyFlags |= 0x100000L;
                    } else {
                        mDirtyFlags |= 0x80000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A null or blank source hides its view,
                // which is also the case when the model is null.
                if (hasSource) {
                    sourceVisibility = 0;
                } else {
                    sourceVisibility = 8;
                }
                if (!hasDescription) {
                    descriptionVisibility = 8;
                } else {
                    descriptionVisibility = 0;
                }
            } else {
                // These defaults never reach a view, because the matching write at the end is
                // guarded by the same mask.
                sourceText = null;
                description = null;
                sourceVisibility = 0;
                descriptionVisibility = 0;
            }
            // 1540 adds bit 512 for field 146. The dot beside the time is hidden when the time is
            // null or blank.
            long mDirtyFlags2 = (mDirtyFlags & 1540L);
            if (mDirtyFlags2 != 0L) {
                if (mData != null) {
                    feedTimeText = mData.getFeedTime();
                } else {
                    feedTimeText = null;
                }
                boolean hasFeedTime = StringUtils.isNotBlank(feedTimeText);
                if (mDirtyFlags2 != 0L) {
                    if (hasFeedTime) {
                        mDirtyFlags |= 0x40000L;
                    } else {
                        mDirtyFlags |= 0x20000L;
                    }
                }
                if (!hasFeedTime) {
                    sourceDotVisibility = 8;
                } else {
                    sourceDotVisibility = 0;
                }
            } else {
                feedTimeText = null;
                sourceDotVisibility = 0;
            }
            // 1284 adds bit 256 for field 74. Each step of the chain from model to feed item to
            // attributes tolerates null, so a missing link gives canShare false.
            long mDirtyFlags3 = (mDirtyFlags & 1284L);
            if (mDirtyFlags3 != 0L) {
                if (mData != null) {
                    mFeedItem = mData.mFeedItem;
                } else {
                    mFeedItem = null;
                }
                Attributes attributes;
                if (mFeedItem != null) {
                    attributes = mFeedItem.getAttributes();
                } else {
                    attributes = null;
                }
                boolean canShare;
                if (attributes != null) {
                    canShare = attributes.getCanShare();
                } else {
                    canShare = false;
                }
                if (mDirtyFlags3 != 0L) {
                    if (canShare) {
                        mDirtyFlags |= 0x1000L;
                    } else {
                        mDirtyFlags |= 0x800L;
                    }
                }
                // The lock icon shows when sharing is not allowed, including the null cases above.
                if (canShare) {
                    lockedVisibility = 8;
                } else {
                    lockedVisibility = 0;
                }
            } else {
                mFeedItem = null;
                lockedVisibility = 0;
            }
            // 1156 adds bit 128 for field 184. A blank title hides the title view.
            long mDirtyFlags4 = (mDirtyFlags & 1156L);
            if (mDirtyFlags4 != 0L) {
                if (mData != null) {
                    titleText = mData.getTitle();
                } else {
                    titleText = null;
                }
                boolean hasTitle = StringUtils.isNotBlank(titleText);
                if (mDirtyFlags4 != 0L) {
                    if (hasTitle) {
                        mDirtyFlags |= 0x4000L;
                    } else {
                        mDirtyFlags |= 0x2000L;
                    }
                }
                if (hasTitle) {
                    titleVisibility = 0;
                } else {
                    titleVisibility = 8;
                }
            } else {
                titleText = null;
                titleVisibility = 0;
            }
        } else {
            // No model bit is set here, and every write below checks its mask, so these values are
            // never shown.
            sourceText = null;
            description = null;
            titleText = null;
            mFeedItem = null;
            feedTimeText = null;
            sourceVisibility = 0;
            descriptionVisibility = 0;
            titleVisibility = 0;
            sourceDotVisibility = 0;
            lockedVisibility = 0;
        }
        // Besides the source and description, the model is handed to the attribution binding and
        // the bubble helper, which also gets the top bar view.
        if ((mDirtyFlags & 1028L) != 0L) {
            this.articleSource.setVisibility(sourceVisibility);
            TextViewBindingAdapter.setText(this.articleSource, sourceText);
            this.attribution.setData(mData);
            ArticleMessageModel.bindMessageBubble(this.bubbleMessageCard, mData, this.topbar);
            this.descriptionText.setVisibility(descriptionVisibility);
            ArticleCardModel.bindDescription(this.descriptionText, mData, description, null, 10);
        }
        // The included action layout gets new bar data only when it was set again or on a full
        // rebind.
        if ((mDirtyFlags & 1026L) != 0L) {
            this.bottomactionbar.setBottomBarData(mBottomBarData);
        }
        if ((mDirtyFlags & 1088L) != 0L) {
            this.bottomactionbar.setBottomBarButtonHandler(mBottomBarButtonHandler);
        }
        if ((mDirtyFlags & 1156L) != 0L) {
            // The root's content description follows the title text, so a null title clears it.
            // The write is skipped on builds below SDK level 4.
            TextViewBindingAdapter.setText(this.cardTitle, titleText);
            this.cardTitle.setVisibility(titleVisibility);
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(titleText);
            }
        }
        if ((mDirtyFlags & 1540L) != 0L) {
            TextViewBindingAdapter.setText(this.feedTime, feedTimeText);
            this.sourceDot.setVisibility(sourceDotVisibility);
        }
        if ((mDirtyFlags & 1284L) != 0L) {
            this.lockedContent.setVisibility(lockedVisibility);
            // The avatar is bound even when the feed item is null, which leaves the null case to
            // the helper.
            ArticleCardSquareModel.bindAvatar(this.userAvatar, mFeedItem);
        }
        // The listeners are final objects, so attaching them once per full rebind is enough.
        if ((mDirtyFlags & 1024L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback4);
            this.userAvatar.setOnClickListener(this.mCallback5);
        }
        // The included bindings are flushed on every pass, so data forwarded to them above reaches
        // their views within this same pass.
        executeBindingsOn(this.attribution);
        executeBindingsOn(this.bottomactionbar);
    }
}
