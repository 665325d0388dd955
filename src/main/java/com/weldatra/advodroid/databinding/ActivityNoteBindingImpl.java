/*
 * Binds a note screen. A feed's title, HTML description and border color fill the card, and the
 * bottom bar data and click handler are forwarded to the included action bar binding. Each setter
 * stores its value, sets a dirty bit and requests a rebind, and executeBindings then updates only
 * the views whose bits are set. The bits are 0x1 for an action bar include change, 0x2 for bottom
 * bar data, 0x4 for the feed, 0x8 for the handler and 0x10 for a full rebind. Every mask tested in
 * executeBindings includes 0x10.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.hfic.android.googleplay.R;

public class ActivityNoteBindingImpl extends ActivityNoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: slot 0 is the root layout, which includes sc_action_layout as slot 4. Slots
        // 1 to 3 are tagged views, and slots 5 and 6 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"sc_action_layout"}, new int[]{4}, new int[]{R.layout.sc_action_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[4]
                , (android.view.View) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Makes this binding the parent of the included action bar binding.
        this.setContainedBinding(bottomactionbar);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noteCard.setTag(null);
        this.noteContent.setTag(null);
        this.noteContentTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind replaces all pending bits with 0x10 and also invalidates the included
            // binding.
            mDirtyFlags = 0x10L;
        }
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The accepted ids match the ones each setter passes to notifyPropertyChanged: 18 for
        // bottom bar data, 49 for the feed and 17 for the handler.
        if (18 == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        } else if (49 == variableId) {
            setData((com.weldatra.advodroid.api.model.feed.Feed) variable);
        } else if (17 == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBottomBarButtonHandler(@Nullable com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        // The handler is not observed, so only its dirty bit and a rebind are needed.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setBottomBarData(@Nullable com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Observes the new ScBottomActionBar as local field 1 and stops observing the previous
        // one, so that its change callbacks arrive in onFieldChange.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.api.model.feed.Feed Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included action bar binding, and local field 1 is the
                // bottom bar data registered in setBottomBarData.
                return onChangeBottomActionBarBinding((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1:
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBottomActionBarBinding(ScActionLayoutBinding BottomActionBarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the bar data dirty. Other property ids return false without
            // scheduling work.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        java.lang.String dataTitle = null;
        com.weldatra.advodroid.api.model.feed.Feed data = mData;
        android.text.Spanned dataDescriptionFromHtml = null;
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        java.lang.String dataDescription2 = null;
        java.lang.String dataDescription = null;
        com.weldatra.advodroid.api.model.feed.Attributes dataAttributes = null;
        int dataAttributesIntBorderColor = 0;

        // Mask 0x14 means the feed changed or a full rebind is due. setData alone sets 0x4, so
        // this block runs while the 0x12 and 0x18 blocks are skipped.
        if ((dirtyFlags & 0x14L) != 0) {

            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
                // read data.attributes
                dataAttributes = data.getAttributes();
                // read data.description
                dataDescription = data.getDescription();
            }


            // read data.attributes != null
            boolean dataAttributesJavaLangObjectNull = false;
            // With a null feed or null attributes the border color stays 0.
            dataAttributesJavaLangObjectNull = (dataAttributes) != (null);
            // read data.description
            dataDescription2 = dataDescription;
            if (dataAttributesJavaLangObjectNull) {

                // read data.attributes.getIntBorderColor()
                dataAttributesIntBorderColor = dataAttributes.getIntBorderColor();
            }
            // read Html.fromHtml(data.description)
            if (dataDescription2 != null) {
                // A null description leaves the parsed text null.
                dataDescriptionFromHtml = android.text.Html.fromHtml(dataDescription2);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Forwarded through the included binding's own setter.
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A border color of 0 gives the root a ColorDrawable of color 0.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(dataAttributesIntBorderColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteContent, dataDescriptionFromHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteContentTitle, dataTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full rebind and gives the card a constant white background.
            this.noteCard.setCardBackgroundColor(android.graphics.Color.WHITE);
        }
        // Runs the included action bar's pending bindings in the same pass, so the values
        // forwarded above take effect now.
        ViewDataBinding.executeBindingsOn(bottomactionbar);
    }

}
