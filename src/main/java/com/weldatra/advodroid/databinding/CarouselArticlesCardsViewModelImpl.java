/*
 * Binds a carousel article card. One data model drives three included section bindings, a pager
 * with its tab indicator, an item counter and the card's content description. Setters and
 * observable callbacks only OR bits into dirtyFlags and request a rebind. executeBindings later
 * copies and clears those bits under the lock, then reruns only the steps whose mask overlaps
 * them. Bit 0x400 is in every step mask, so invalidateAll redoes everything. The model, its
 * currentPage ObservableInt and the bottom-bar data are observed through numbered slots, and
 * onFieldChange turns their changes back into bits.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

public class CarouselArticlesCardsViewModelImpl extends CarouselArticlesCardsViewModel {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized 11 to match the 11-entry bindings array given to mapBindings, whose indexes 0 to
        // 10 the constructor reads.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Under view index 1 the attribution section goes into bindings slot 8, under index 2 the
        // action layout goes into slot 10, and under index 7 the bubble text section goes into
        // slot 9; the constructor casts exactly those slots.
        sIncludes.setIncludes(1,
                new String[] {"article_attribution_section"},
                new int[] {8},
                new int[] {R.layout.article_attribution_section});
        sIncludes.setIncludes(2,
                new String[] {"sc_action_layout"},
                new int[] {10},
                new int[] {R.layout.sc_action_layout});
        sIncludes.setIncludes(7,
                new String[] {"article_bubble_text_section"},
                new int[] {9},
                new int[] {R.layout.article_bubble_text_section});
        // Null means no view is mapped by id alone; every view reached here has a binding index in
        // the layout.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView1;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    public final android.widget.LinearLayout mboundView5;

    public CarouselArticlesCardsViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and fills an 11-slot array, which the other constructor
        // casts into views and included bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public CarouselArticlesCardsViewModelImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 matches the observation slots 0 to 5 that onFieldChange handles.
        super(bindingComponent, root, 6
            , (com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) bindings[8]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[10]
            , (com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) bindings[9]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.weldatra.advodroid.customviews.MeasuredViewPager) bindings[3]
            );
        setContainedBinding(this.attribution);
        setContainedBinding(this.bottomactionbar);
        setContainedBinding(this.bubbletextlayout);
        // Clears each bound view's tag once mapBindings has used the tags to find the views.
        this.cardBase.setTag(null);
        this.cardText.setTag(null);
        this.itemsCounter.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.sliderIndicator.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Runs last so that every view field is assigned before the first full rebind is
        // requested.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x400; every mask in
            // executeBindings includes that bit, so no step is skipped on the next pass.
            dirtyFlags = 0x400L;
        }
        // Each included section is invalidated as well, so its own next pass is also a full one.
        attribution.invalidateAll();
        bubbletextlayout.invalidateAll();
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of the three sections still has bits to
        // apply; the lock guards only this binding's own flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (attribution.hasPendingBindings()) {
        return true;
        }
        if (bubbletextlayout.hasPendingBindings()) {
        return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
        return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observation slot to its handler. A true return means a bit was set; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onBubbleTextChanged((com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding) object, fieldId);
            case 1 :
                return onActionLayoutChanged((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 2 :
                return onCurrentPageChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onBottomBarChanged((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 4 :
                return onDataChanged((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel) object, fieldId);
            case 5 :
                return onAttributionChanged((com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * The section handlers react only to fieldId 0 and each sets one bit: 0x1 here, 0x2 for the
     * action layout and 0x20 for attribution. None of these bits is in any executeBindings mask,
     * so beyond marking work pending they drive no step here.
     */
    public final boolean onBubbleTextChanged(com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding AdvoDroidAppBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onActionLayoutChanged(com.weldatra.advodroid.databinding.ScActionLayoutBinding AdvoDroidAppBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A page change sets 0x4, which only the 0x414 counter step reads, so paging rebuilds the
     * counter text and nothing else.
     */
    public final boolean onCurrentPageChanged(androidx.databinding.ObservableInt Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 drives both the push of bar data into the action bar section (mask 0x408) and the pager
     * setup (mask 0x498).
     */
    public final boolean onBottomBarChanged(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar ScBottomActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-model change (fieldId 0) sets 0x10, which reaches the section, slider, counter,
     * description and pager steps. Property 184 sets 0x200, which only the description step
     * (0x610) reads. Property 44 sets 0x4, the same bit as a page change, so it only rebuilds the
     * counter.
     */
    public final boolean onDataChanged(com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel CarouselArticleCardModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAttributionChanged(com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding AdvoDroidAppBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its typed setter and returns false for any other id; a value of
        // the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
            if (136 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
            else if (25 == variableId) {
                setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
            }
            else if (18 == variableId) {
                setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
            }
            else if (49 == variableId) {
                setData((com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel) variable);
            }
            else if (17 == variableId) {
                setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        // 0x80 reaches the bubble text handler step (0x480) and the pager setup (0x498); the
        // handler is not observed, so only this setter marks it.
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Moves observation slot 3 to the new bar data before storing it, so later changes on that
        // object arrive through onBottomBarChanged.
        updateRegistration(3, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel Data) {
        // Slot 4 follows the new model; its currentPage is registered separately in
        // executeBindings because each model carries its own ObservableInt.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setBottomBarButtonHandler(com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        // 0x100 is read only by the 0x500 step, which hands the handler to the action bar section.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = this.mBottomBarData;
        int sliderContainerVISIBLESliderContainerGONE = 0;
        com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel data = this.mData;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = this.mButtonHandler;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = this.mBottomBarButtonHandler;
        androidx.databinding.ObservableInt currentPage = null;
        int dataItemCount = 0;
        java.lang.String itemsCounterText = null;
        java.lang.String dataTextContentDesc = null;

        // This is the union of the masks below that read model values (0x410, 0x414, 0x610 and the
        // pager's 0x498), so derived values are computed only when some step will use them.
        if ((dirtyFlags & 0x69cL) != 0) {


            // Slider visibility: a null model counts as 0 items, so 0 or 1 item yields GONE and 2
            // or more yield VISIBLE.
            if ((dirtyFlags & 0x410L) != 0) {

                    // read data.getItemCount() > 1
                    boolean dataItemCount1 = ((data != null) ? data.getItemCount() : 0) > 1;
                // The branch bits are written only to the local copy and record which side of the
                // test was taken; the field was already cleared and is not touched.
                if((dirtyFlags & 0x410L) != 0) {
                    if(dataItemCount1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read data.getItemCount() > 1 ? View.VISIBLE : View.GONE
                    sliderContainerVISIBLESliderContainerGONE = (dataItemCount1) ? View.VISIBLE : View.GONE;
            }
            // Counter text. For example, page 2 of 5 items gives "2/5"; with a null model both
            // parts default to 0, giving "0/0".
            if ((dirtyFlags & 0x414L) != 0) {


                if (data != null) {
                    // read data.currentPage
                    currentPage = data.currentPage;
                    // read data.getItemCount()
                    dataItemCount = data.getItemCount();
                }
                // Runs even when currentPage is null, so whenever this block runs, slot 2 tracks
                // the ObservableInt of the model now bound, replacing whatever it held before.
                updateRegistration(2, currentPage);


                // read String.format("%d/%d", currentPage.get(), dataItemCount)
                itemsCounterText = java.lang.String.format("%d/%d", (currentPage != null) ? currentPage.get() : 0, dataItemCount);
            }
            // Re-read on a whole-model change, property 184 or a full invalidation; the value
            // stays null when no model is bound.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (data != null) {
                        dataTextContentDesc = data.getContentDescription();
                    }
            }
        }
        // Both sections receive the same model, and the slider container (mboundView5) and the tab
        // indicator share one visibility value.
        if ((dirtyFlags & 0x410L) != 0) {
                this.attribution.setData(data);
                this.bubbletextlayout.setData(data);

                this.mboundView5.setVisibility(sliderContainerVISIBLESliderContainerGONE);
                this.sliderIndicator.setVisibility(sliderContainerVISIBLESliderContainerGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        // Handlers are forwarded to the sections only when their own bit or the full-invalidation
        // bit is set.
        if ((dirtyFlags & 0x500L) != 0) {
                this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                this.bubbletextlayout.setButtonHandler(buttonHandler);
        }
        // Depends on no variable, so it runs only on full invalidation: the fade color resource is
        // turned into a drawable and applied to the card base as its ripple foreground.
        if ((dirtyFlags & 0x400L) != 0) {
                com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.applyRippleForeground(this.cardBase, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.cardBase, R.color.black_10_fade)
                ));
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The description is set only when the build SDK level is 4 or above.
            if (getBuildSdkInt() >= 4) {
                this.cardBase.setContentDescription(dataTextContentDesc);
            }
        }
        if ((dirtyFlags & 0x414L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemsCounter, itemsCounterText);
        }
        // Pager setup reruns when the model, the click handler or the bar data changes, and it is
        // given the tab indicator along with the pager.
        if ((dirtyFlags & 0x498L) != 0) {
                com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselArticleCardModel.setupViewPager(this.viewPager, data, buttonHandler, this.sliderIndicator, bottomBarData);
        }
        // The sections are flushed last, after every value above has been pushed to them, so they
        // apply those values in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(attribution);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bubbletextlayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(bottomactionbar);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bubbletextlayout
        flag 1 (0x2L): bottomactionbar
        flag 2 (0x4L): data.currentPage
        flag 3 (0x8L): bottomBarData
        flag 4 (0x10L): data
        flag 5 (0x20L): attribution
        flag 7 (0x80L): buttonHandler
        flag 8 (0x100L): bottomBarButtonHandler
        flag 9 (0x200L): data property 184
        flag 10 (0x400L): invalidate all
        flag 11 (0x800L): data.getItemCount() > 1 is false
        flag 12 (0x1000L): data.getItemCount() > 1 is true
    flag mapping end*/
}
