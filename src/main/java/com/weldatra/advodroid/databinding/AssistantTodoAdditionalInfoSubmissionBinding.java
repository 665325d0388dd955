/*
 * Binding base for the submission details of a to-do card. It exposes an icon and an attributes
 * text view and keeps one card item as a public field. Its abstract setter is implemented by a
 * subclass, and instances come from inflate or bind against
 * R.layout.assistant_todo_additional_info_submission.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistantredux.models.BaseFullCardModelItem;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the submission details of a to-do card.
 */
public abstract class AssistantTodoAdditionalInfoSubmissionBinding extends ViewDataBinding {
    @NonNull
    public final TextView attributes;
    @NonNull
    public final ImageView icon;
    /**
     * Typed as BaseFullCardModelItem, the same type the connection request binding takes; it is
     * null until setData is called.
     */
    public BaseFullCardModelItem mData;

    public AssistantTodoAdditionalInfoSubmissionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView attributes
        , ImageView icon
    ) {
        // Views are stored as passed in, and the local field count goes to the library as is.
        super(_bindingComponent, _root, _localFieldCount);
        this.attributes = attributes;
        this.icon = icon;
    }

    /**
     * Abstract, so the way the item reaches the icon and attributes depends on the subclass.
     */
    public abstract void setData(@Nullable BaseFullCardModelItem Data);

    @Nullable
    public BaseFullCardModelItem getData() {
        return mData;
    }

    @NonNull
    public static AssistantTodoAdditionalInfoSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the submission layout with the default binding component; root receives the
        // view only if attachToRoot is true.
        return ViewDataBinding.<AssistantTodoAdditionalInfoSubmissionBinding>inflateInternal(inflater, R.layout.assistant_todo_additional_info_submission, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AssistantTodoAdditionalInfoSubmissionBinding bind(@NonNull View view) {
        // Casts the library's bind result; the view should be the root of this layout.
        return (AssistantTodoAdditionalInfoSubmissionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.assistant_todo_additional_info_submission);
    }
}
