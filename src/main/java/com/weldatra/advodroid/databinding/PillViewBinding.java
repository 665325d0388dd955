/*
 * Binds one pill_view row to a PillDataModel with a single dirty flag instead of a set of flags.
 * setPillModel moves the property callback from the old model to the new one and marks the binding
 * dirty. Any later change on the model does the same through modelCallback, and executeBindings
 * then copies the text and the selection onto the views.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.login.authentication.datamodels.PillDataModel;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of pill_view: the pill's text, drawn selected (full strength) or not (faded); it follows
 * the model's changes.
 */
public class PillViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pill_text, 1);
    }

    @NonNull
    public final LinearLayout layoutpill;
    @NonNull
    public final TextView pillText;
    @Nullable
    public PillDataModel mPillModel;

    /**
     * Treats every property id alike, so any change to the model redraws the text, the selection
     * and the alpha together.
     */
    private final Observable.OnPropertyChangedCallback modelCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateAll();
        }
    };

    public PillViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 the text view, found through the id mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private PillViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        layoutpill = (LinearLayout) bindings[0];
        pillText = (TextView) bindings[1];
        setRootTag(root);
    }

    @NonNull
    public static PillViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return new PillViewBinding(null, inflater.inflate(R.layout.pill_view, null, false));
    }

    @Nullable
    /** Set until the next executeBindings: executePendingBindings binds only then. */
    public boolean mDirty = true;

    public PillDataModel getPillModel() {
        return mPillModel;
    }

    public void setPillModel(@Nullable PillDataModel pillModel) {
        // Unregisters from the previous model first, so that model's later changes no longer dirty
        // this binding.
        if (mPillModel != null) {
            mPillModel.removeOnPropertyChangedCallback(modelCallback);
        }
        mPillModel = pillModel;
        // A null model leaves no callback registered, and the views keep whatever they last
        // showed.
        if (pillModel != null) {
            pillModel.addOnPropertyChangedCallback(modelCallback);
        }
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before binding, so a model change that arrives during binding leaves
        // the binding dirty again.
        mDirty = false;
        if (mPillModel != null) {
            pillText.setText(mPillModel.getButtonText());
            layoutpill.setSelected(mPillModel.isSelected());
            // Selected pills draw at alpha 1 and unselected ones at 0.6; switching isSelected from
            // true to false fades the pill to 60%.
            layoutpill.setAlpha(mPillModel.isSelected() ? 1f : 0.6f);
        }
    }
}
