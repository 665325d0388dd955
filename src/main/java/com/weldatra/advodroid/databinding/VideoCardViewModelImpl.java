/*
 * Binds a video card model and its bottom action bar to a card layout that embeds three child
 * bindings: attribution, text section and action bar. Setters and field callbacks set bits in
 * mDirtyFlags. executeBindings() clears them, rereads only the model values whose bits are set,
 * updates the loading state and overlay text, and forwards the model, bar data and handlers into
 * the children before running each child's own bindings. hasPendingBindings() and invalidateAll()
 * extend to all three children. A click on the card reports the bottom bar's feed item and the
 * stored position to the button handler.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class VideoCardViewModelImpl extends VideoCardViewModel implements OnClickListener.Listener {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray bindingViewIds;

    static {
        // The root (slot 0) contains the three included layouts, whose bindings land in slots 3, 4
        // and 5. There are 9 slots in all, with 6 to 8 found by id below.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(0
                , new String[]{"article_attribution_section", "article_text_section", "sc_action_layout"}
                , new int[]{3, 4, 5}
                , new int[]{R.layout.article_attribution_section, R.layout.article_text_section, R.layout.sc_action_layout});
        bindingViewIds = new SparseIntArray();
        bindingViewIds.put(R.id.backgroundVideoCard, 6);
        bindingViewIds.put(R.id.imageoverlay, 7);
        bindingViewIds.put(R.id.play, 8);
    }

    // one bit per observed field, 0x400 marks a full rebind
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout cardLayout;
    // listeners
    public final View.OnClickListener cardClickListener;

    public VideoCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, bindingViewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // The card counts as pending if its own mask or any child binding has work, so a caller
        // that waits on this binding also waits on the children.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
            return true;
        }
        if (cardtextsection.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024L;
        }
        // The three children are invalidated too, so a full rebind also rebinds each embedded
        // section.
        attribution.invalidateAll();
        cardtextsection.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 4 are the child bindings, 2 is the bottom bar data and 3 is the
        // model. setBottomBarData() and setData() register slots 2 and 3.
        switch (localFieldId) {
            case 0:
                return onTextSectionChanged((ArticleTextSectionBinding) object, fieldId);
            case 1:
                return onActionLayoutChanged((ScActionLayoutBinding) object, fieldId);
            case 2:
                return onBottomBarChanged((ScBottomActionBar) object, fieldId);
            case 3:
                return onVideoModelChanged((VideoCardModel) object, fieldId);
            case 4:
                return onAttributionChanged((ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (136 == variableId) {
            // The value is cast to Integer and unboxed into setPosition(int), so a null position
            // throws NullPointerException.
            setPosition((Integer) variable);
        } else if (25 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        } else if (18 == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        } else if (49 == variableId) {
            setData((VideoCardModel) variable);
        } else if (17 == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only listener id 1 exists, so sourceId is ignored. The click is dropped unless both the
     * button handler and the bottom bar data are set. It passes the background image view, not the
     * clicked view, along with the bar's feed item and the position stored when the click arrives.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // position
        int position = mPosition;
        // buttonHandler
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // buttonHandler != null
        boolean javaLangObjectNull = false;
        // bottomBarData
        ScBottomActionBar bottomBarData = mBottomBarData;
        // bottomBarData != null
        boolean bottomBarDataJavaLangObjectNull = false;

        javaLangObjectNull = (buttonHandler) != (null);
        bottomBarDataJavaLangObjectNull = (bottomBarData) != (null);
        if (javaLangObjectNull && bottomBarDataJavaLangObjectNull) {
            // bottomBarData.mFeedItem
            Feed feedItem = bottomBarData.mFeedItem;
            buttonHandler.onCardClick(this.backgroundVideoCard, feedItem, position);
        }
    }

    /**
     * For each child notification, id 0 sets one bit: 0x10 here, 0x4 for the bar data, 0x2 for the
     * action layout and 0x1 for the text section; other ids return false. Bits 0x1, 0x2 and 0x10
     * are in no mask of executeBindings(), so those three only mark the card pending.
     */
    public final boolean onAttributionChanged(ArticleAttributionSectionBinding ArticleAttributionSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBottomBarChanged(ScBottomActionBar ScBottomActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onActionLayoutChanged(ScActionLayoutBinding ScActionLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTextSectionChanged(ArticleTextSectionBinding ArticleTextSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 0 sets 0x8 (the whole model), 111 sets 0x100 (loading state) and 193 sets 0x200 (overlay
     * text). Any other id returns false.
     */
    public final boolean onVideoModelChanged(VideoCardModel VideoCardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 111) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 only causes the handler to be forwarded into the action bar child.
     */
    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Registers the bar data as local field 2, so its id-0 notifications reach
        // onBottomBarChanged and set the same 0x4 bit this setter uses.
        updateRegistration(2, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock lets a change made during this pass
            // schedule another pass rather than be lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String videoOverlayText = null;
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        ScBottomActionBar bottomBarData = mBottomBarData;
        VideoCardModel data = mData;
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        int videoOverlayTextVisibility = 0;
        boolean dataShowLoading = false;

        // Example: field 193 sets 0x200, which matches 0x708 and 0x608 but not 0x508, so only the
        // overlay text is read and only textView is updated; showLoading is not read.
        if ((dirtyFlags & 0x708L) != 0) {
            if ((dirtyFlags & 0x608L) != 0) {
                if (data != null) {
                    // read data.videoOverlayText
                    videoOverlayText = data.getVideoOverlayText();
                }
                // A null model gives null text, which counts as blank, so the overlay is GONE; any
                // non-blank text makes it VISIBLE.
                boolean videoOverlayTextVisible = StringUtils.isNotBlank(videoOverlayText);
                dirtyFlags |= videoOverlayTextVisible ? 0x1000L : 0x800L;
                videoOverlayTextVisibility = videoOverlayTextVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x508L) != 0 && data != null) {
                // read data.showLoading
                dataShowLoading = data.isShowLoading();
            }
        }
        // The same model goes to both the attribution and text-section children whenever the model
        // is replaced or changes as a whole.
        if ((dirtyFlags & 0x408L) != 0) {
            this.attribution.setData(data);
            this.cardtextsection.setData(data);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            this.cardtextsection.setButtonHandler(buttonHandler);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            VideoCardModel.bindLoadingState(this.loading, this.backgroundVideoCard, this.play, data, dataShowLoading);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            this.cardLayout.setOnClickListener(cardClickListener);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.textView, videoOverlayText);
            this.textView.setVisibility(videoOverlayTextVisibility);
        }
        // These run after the setters above, so each child binds the values just forwarded within
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.attribution);
        ViewDataBinding.executeBindingsOn(this.cardtextsection);
        ViewDataBinding.executeBindingsOn(this.bottomactionbar);
    }

    /**
     * Bit 0x40 only re-forwards the handler to the text-section child; the click path reads
     * mButtonHandler directly.
     */
    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Registers the model as local field 3 and sets 0x8, which is in every model mask. A new model
     * therefore rereads the overlay text and loading flag and is forwarded to two children.
     */
    public void setData(VideoCardModel Data) {
        updateRegistration(3, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Bit 0x20 appears in no mask of executeBindings(); onClick reads mPosition when the click arrives.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * bindings[0] is the card root, slots 1 and 2 are tagged views, slots 3 to 5 are the child
     * bindings, and slots 6 to 8 come from bindingViewIds.
     */
    public VideoCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, matching onFieldChange's cases 0 to 4.
        super(bindingComponent, root, 5
                , (ArticleAttributionSectionBinding) bindings[3]
                , (ImageView) bindings[6]
                , (ScActionLayoutBinding) bindings[5]
                , (ArticleTextSectionBinding) bindings[4]
                , (ImageView) bindings[7]
                , (ProgressBar) bindings[1]
                , (ImageView) bindings[8]
                , (TextView) bindings[2]
        );
        // Attaches each child to this binding as its container.
        setContainedBinding(attribution);
        setContainedBinding(bottomactionbar);
        setContainedBinding(cardtextsection);
        loading.setTag(null);
        this.cardLayout = (LinearLayout) bindings[0];
        cardLayout.setTag(null);
        textView.setTag(null);

        setRootTag(root);
        // listeners
        cardClickListener = new OnClickListener(this, 1);
        // The full rebind set here attaches cardClickListener, which was created just above, and
        // also invalidates the three children.
        invalidateAll();
    }
}
