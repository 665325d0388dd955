/*
 * Abstract binding for the title and URL entry layout. It binds no variables and only holds typed
 * references to the two text fields, their clear buttons and the title container, all passed in by
 * a concrete subclass. inflate and bind obtain that subclass through the default
 * DataBindingComponent.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the title and URL entry fields with their clear buttons.
 */
public abstract class UrlEntryDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearTitleEntry;
    @NonNull
    public final ImageButton clearUrlEntry;
    @NonNull
    public final LinearLayout titleContainer;
    @NonNull
    public final EditText titleEntry;
    @NonNull
    public final EditText urlEntry;

    /**
     * Views arrive in alphabetical field order; swapping the two ImageButtons or the two EditTexts
     * still compiles but wires the wrong views to these fields.
     */
    public UrlEntryDataBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton clearTitleEntry
        , ImageButton clearUrlEntry
        , LinearLayout titleContainer
        , EditText titleEntry
        , EditText urlEntry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clearTitleEntry = clearTitleEntry;
        this.clearUrlEntry = clearUrlEntry;
        this.titleContainer = titleContainer;
        this.titleEntry = titleEntry;
        this.urlEntry = urlEntry;
    }

    @NonNull
    public static UrlEntryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates url_entry_data and returns its binding; with attachToRoot false the caller must
        // add the view itself.
        return ViewDataBinding.<UrlEntryDataBinding>inflateInternal(inflater, R.layout.url_entry_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UrlEntryDataBinding bind(@NonNull View view) {
        return (UrlEntryDataBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.url_entry_data);
    }
}
