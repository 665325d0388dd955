/*
 * Binds a profile card layout to a UserProfileCarouselCardModel and a button handler, and keeps
 * the views in step with the model. Setters and model property changes set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes a snapshot of those bits and refreshes only the
 * view groups whose mask matches: the carousel list, the empty state, the title and the loading
 * shimmer. All reads and writes of the flags happen while holding the instance lock.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.util.BindingAdapters;
import com.weldatra.hfic.android.googleplay.R;

import java.util.List;

public class ProfileCardViewModelImpl extends ProfileCardViewModel {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // titleicon is found by its id rather than by a binding tag, and it lands in slot 5 of the
        // bindings array.
        sViewsWithIds.put(R.id.titleicon, 5);
    }
    public final TextView titleText;

    public ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array, and the next constructor casts slots 0 to 5 into
        // typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observable slot that setData registers at
        // index 0.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (SCMultiStateView) bindings[3]
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[5]
            );
        // The tags used to locate views are cleared once the views are mapped, so the views no
        // longer carry mapping markers.
        this.dataList.setTag(null);
        this.imageLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.multistate.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 appears in every section mask (0xe3, 0x89, 0x81, 0x91), so a full
                // invalidation refreshes every group.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means at least one view group still has to be refreshed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        if (25 == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (49 == variableId) {
            setData((UserProfileCarouselCardModel) variable);
        }
        else if (139 == variableId) {
            setProfileClickHandler((UserProfileClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0xe3, so changing the handler rebinds only the carousel
            // list.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setData(UserProfileCarouselCardModel Data) {
        // Observes the new model in local slot 0 and replaces any earlier registration; its
        // property changes then arrive through onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setProfileClickHandler(UserProfileClickHandler ProfileClickHandler) {
        // Only stores the handler; it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mProfileClickHandler = ProfileClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((UserProfileCarouselCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each model property id to its own bit. For example, id 164 sets 0x8, which only mask
     * 0x89 contains, so only the empty state is refreshed. Id 170 sets 0x10, which refreshes only
     * the shimmer.
     */
    public final boolean onChangeData(UserProfileCarouselCardModel Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change made during binding is queued
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        List<CarouselPromotedChannelCard> carouselCards = null;
        ApplicationConstants.ShortListType shortListType = null;
        String iD = null;
        UserProfileCarouselCardModel data = mData;
        boolean emptyState = false;
        boolean notEmptyState = false;
        boolean stopLoadingAnimation = false;

        // 0xfb is the OR of the section masks 0xe3, 0x89 and 0x91 (11111011 in binary), so this
        // test is true when any section that reads the model is dirty.
        if ((dirtyFlags & 0xfbL) != 0) {



                // When data is null, the carousel inputs stay null and are still passed on to
                // bindCarouselCards.
                if ((dirtyFlags & 0xe3L) != 0 && data != null) {
                    carouselCards = data.getCarouselCards();
                    // read data.shortListType
                    shortListType = data.getShortListType();
                    iD = data.getProfileId();
                }
                if ((dirtyFlags & 0x89L) != 0) {



                        if (data != null) {
                            emptyState = data.getShowEmptyState();
                        }


                        // With null data, emptyState stays false, so notEmptyState is true and the
                        // image layout is shown.
                        notEmptyState = !emptyState;
                }
                if ((dirtyFlags & 0x91L) != 0) {



                        if (data != null) {
                            // read data.stopLoadingAnimation
                            stopLoadingAnimation = data.getStopLoadingAnimation();
                        }
                }
            }if ((dirtyFlags & 0xe3L) != 0) {

                UserProfileCarouselCardModel.bindCarouselCards(this.dataList, carouselCards, shortListType, iD, buttonHandler);
            }if ((dirtyFlags & 0x89L) != 0) {

                BindingAdapters.setVisible(this.imageLayout, notEmptyState);
                UserProfileCarouselCardModel.bindEmptyState(this.multistate, emptyState, data);
            }if ((dirtyFlags & 0x81L) != 0) {

                // Mask 0x81 holds only the whole-model and full-invalidate bits, so changes to
                // individual properties never rebind the title.
                UserProfileCarouselCardModel.bindTitle(this.titleText, this.titleicon, data);
            }if ((dirtyFlags & 0x91L) != 0) {

                UserProfileCardModel.toggleShimmer(this.multistate, stopLoadingAnimation);
            }
    }
    /**
     * The all-ones starting value is overwritten in the constructor, where invalidateAll sets it
     * to 0x80.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
