/*
 * Binds a short-list card row to a ShortListCardDataModel plus a click handler and a list
 * position. Dirty bits are 0x1 for a new model or whole-model change, 0x2 position, 0x4 handler,
 * 0x8 model field 182, 0x10 model field 52 and 0x20 full invalidation. executeBindings uses them
 * to refresh the title, description, background image and lock overlay, and to set a ripple
 * foreground and click listener on the root. The position and handler are not bound but read by
 * the click callback.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;
import com.weldatra.hfic.android.googleplay.R;

public class ShortListRowBindingImpl extends ShortListRowBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ShortListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: background and lockedContent go to the base, and the root, title and
        // description views are kept in this class from slots 0, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShortListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        this.background.setTag(null);
        this.lockedContent.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // The only listener here, so _internalCallbackOnClick ignores the source id it receives.
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in every mask executeBindings tests, so a full invalidation reruns
                // every block.
                mDirtyFlags = 0x20L;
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
        // 136: "position", 25: "buttonHandler", 49: "data"
        if (136 == variableId) {
            // The value is unboxed for setPosition, so a null position throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (25 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (49 == variableId) {
            setData((ShortListCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((ShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeData(ShortListCardDataModel Data, int fieldId) {
        // Field 182 reruns only the title and field 52 only the description text, while other
        // fields return false and are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 182: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 52: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public void setButtonHandler(@Nullable BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x4, so the pass changes nothing and the new
            // handler is used on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setData(@Nullable ShortListCardDataModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Likewise 0x2 is never tested, and the position is read only when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShortListCardDataModel data = mData;

        String dataTitleMShortListCardModelTitle = null;
        String dataDescriptionMShortListCardModelDescription = null;
        int dataIsMImageContentApiGetCanShareViewGONEViewVISIBLE = 0;

        // Wraps all model reads, and the inner masks choose which values to fetch. For flags 0x10
        // (field 52), 0x10 & 0x29 = 0 and 0x10 & 0x21 = 0 but 0x10 & 0x31 = 0x10, so only the
        // description is read.
        if ((dirtyFlags & 0x39L) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                    if (data != null) {
                        dataTitleMShortListCardModelTitle = data.getTitle();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                Feed dataMItem = null;
                Attributes dataMItemApiGetAttributes = null;
                boolean dataMItemApiGetAttributesApiGetCanShare = false;

                // Any of data, feed item or attributes may be null, and a gap anywhere leaves
                // canShare false, so the overlay is made visible.
                if (data != null) {
                    dataMItem = data.mFeedItem;
                }
                if (dataMItem != null) {
                    dataMItemApiGetAttributes = dataMItem.getAttributes();
                }
                if (dataMItemApiGetAttributes != null) {
                    dataMItemApiGetAttributesApiGetCanShare = dataMItemApiGetAttributes.getCanShare();
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    dirtyFlags |= dataMItemApiGetAttributesApiGetCanShare ? 0x80L : 0x40L;
                }
                // the lock overlay is hidden for shareable content
                dataIsMImageContentApiGetCanShareViewGONEViewVISIBLE = ((dataMItemApiGetAttributesApiGetCanShare) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    dataDescriptionMShortListCardModelDescription = data.getDescription();
                }
            }
        }
        // Runs for a new model or full invalidation. With no model, no feed item or no attributes,
        // the lock overlay shows.
        if ((dirtyFlags & 0x21L) != 0) {
            ShortListCardDataModel.loadBackgroundImage(this.background, data);
            this.lockedContent.setVisibility(dataIsMImageContentApiGetCanShareViewGONEViewVISIBLE);
            // bindDescription runs before the description setText below, which also fires for
            // these bits since 0x21 lies within 0x31.
            ShortListCardDataModel.bindDescription(this.descriptionText, data);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on full invalidation, as the colour resource and listener depend on no
            // variable.
            ScBottomActionBar.applyRippleForeground(this.rootLayout, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.rootLayout, R.color.black_10_fade)));
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dataTitleMShortListCardModelTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, dataDescriptionMShortListCardModelDescription);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        // Handler, position and model are copied to locals once so the click uses one consistent
        // set.
        int position = mPosition;
        ShortListCardDataModel data = mData;
        // buttonHandler != null
        boolean callbackJavaLangObjectNull = false;
        // data != null
        boolean dataJavaLangObjectNull = false;
        Feed dataMItem = null;

        callbackJavaLangObjectNull = (buttonHandler) != (null);
        dataJavaLangObjectNull = (data) != (null);
        // Needs both a handler and a model. The feed item passed on may still be null, and the
        // background image is passed as the view rather than the root that received the click.
        if (callbackJavaLangObjectNull) {
            if (dataJavaLangObjectNull) {
                dataMItem = data.mFeedItem;

                buttonHandler.onCardClick(this.background, dataMItem, position);
            }
        }
    }

    // bit mask of bindings waiting to be re-run; all bits are set until the first bind
    public long mDirtyFlags = 0xffffffffffffffffL;

}
