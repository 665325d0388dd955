/*
 * Binds a titled carousel list. A card model and a click handler configure a RecyclerView, and the
 * model also sets the title text. Setters mark dirtyFlags bits and request a rebind, and
 * executeBindings applies only the steps those bits select. The model is observed in slot 0, so a
 * change inside it marks the same bit as binding a new model.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CarouselCardViewModelImpl extends CarouselCardViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout carouselCards;
    public final android.widget.TextView titleCarouselCards;

    public CarouselCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CarouselCardViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observation slot that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.carousel.setTag(null);
        this.carouselCards = (android.widget.LinearLayout) bindings[0];
        this.carouselCards.setTag(null);
        this.titleCarouselCards = (android.widget.TextView) bindings[1];
        this.titleCarouselCards.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in both masks of executeBindings, so a full invalidation reruns both the
            // carousel setup and the title.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCardModelChanged((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onCardModelChanged(com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel CarouselCardModel, int fieldId) {
        // Only fieldId 0 counts. It sets 0x1, the same bit setData uses, so a model change and a
        // model swap trigger the same work.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 25 and 49 reach the typed setters; any other id returns false.
        boolean variableSet = true;
            if (25 == variableId) {
                setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
            }
            else if (49 == variableId) {
                setData((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // 0x2 feeds only the carousel step (mask 0x7), so a new handler leaves the title
            // alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel Data) {
        // Slot 0 is moved to the new model before the model is stored.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock; a change that arrives during the pass sets
        // fresh bits.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel data = this.mData;

        // For example, flags 0x2 (handler only) pass this check but fail the 0x5 title check
        // below, while flags 0x1 pass both.
        if ((dirtyFlags & 0x7L) != 0) {
                com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel.setupCarousel(this.carousel, data, buttonHandler);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel.setTitle(this.titleCarouselCards, data);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
