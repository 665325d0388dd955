/*
 * Exposes the composer screen's views as typed fields and binds no data. The public constructor
 * has mapBindings walk the layout under root into an eight-slot array, putting each view whose id
 * is in sViewsWithIds at its mapped index and the root at index 0. The private constructor then
 * casts each slot into its field. Because nothing is bound, the rebind hooks do no work and no
 * binding is reported pending.
 */
package com.weldatra.advodroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.hfic.android.googleplay.R;

/**
 * Binding of activity_submit_content: the composer's views, located by id; the layout binds no
 * variables.
 */
public class SubmitContentNewViewModel extends ViewDataBinding {
    /**
     * Maps layout ids to slots 1 to 7 of the bindings array; slot 0 is taken by the root, which
     * becomes contentPickerBottomsheet.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_channels, 1);
        sViewsWithIds.put(R.id.content_channels_text, 2);
        sViewsWithIds.put(R.id.add_channels_icon, 3);
        sViewsWithIds.put(R.id.content_state, 4);
        sViewsWithIds.put(R.id.submit_preview, 5);
        sViewsWithIds.put(R.id.publish_settings, 6);
        sViewsWithIds.put(R.id.content_post, 7);
    }

    @NonNull
    public final BottomSheetLayout contentPickerBottomsheet;
    @NonNull
    public final View contentChannels;
    @NonNull
    public final TextView contentChannelsText;
    @NonNull
    public final ImageView addChannelsIcon;
    @NonNull
    public final TextView contentState;
    @NonNull
    public final SubmissionMediaView submitPreview;
    @NonNull
    public final View publishSettings;
    @NonNull
    public final Button contentPost;

    public SubmitContentNewViewModel(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root plus the seven mapped ids; a smaller count would leave the later
        // slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private SubmitContentNewViewModel(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast assumes the view type declared in the layout; a mismatched view makes
        // construction fail with a ClassCastException.
        contentPickerBottomsheet = (BottomSheetLayout) bindings[0];
        contentChannels = (View) bindings[1];
        contentChannelsText = (TextView) bindings[2];
        addChannelsIcon = (ImageView) bindings[3];
        contentState = (TextView) bindings[4];
        submitPreview = (SubmissionMediaView) bindings[5];
        publishSettings = (View) bindings[6];
        contentPost = (Button) bindings[7];
        // Tags the root with this binding so a later DataBindingUtil lookup on the view returns
        // it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No expressions are bound, so there is never work for executePendingBindings to flush.
        return false;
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
    }
}
