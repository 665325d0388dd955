/*
 * Abstract binding for the session_guard layout that holds the eleven views the layout exposes and
 * the SessionGuardModel it displays. A subclass supplies setData and the binding logic. inflate
 * and bind build instances through the data binding library's default component, so the library
 * picks the concrete class from the layout id rather than this class choosing it.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.SessionGuardModel;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the session guard screen.
 */
public abstract class SessionGuardViewModel extends ViewDataBinding {
    @NonNull
    public final Button anotherAccount;
    @NonNull
    public final CoordinatorLayout body;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline2;
    @NonNull
    public final ImageView image;
    @NonNull
    public final Button loginType;
    @NonNull
    public final SCMultiStateView multiState;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView titleSecondary;
    /**
     * Not initialized here, so getData returns null until something assigns it.
     */
    public SessionGuardModel mData;

    public SessionGuardViewModel(Object _bindingComponent, View _root, int _localFieldCount
        , Button anotherAccount
        , CoordinatorLayout body
        , ConstraintLayout container
        , Guideline guideline
        , Guideline guideline2
        , ImageView image
        , Button loginType
        , SCMultiStateView multiState
        , FrameLayout rootContainer
        , TextView title
        , TextView titleSecondary
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks;
        // the views arrive already found, so this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.anotherAccount = anotherAccount;
        this.body = body;
        this.container = container;
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.image = image;
        this.loginType = loginType;
        this.multiState = multiState;
        this.rootContainer = rootContainer;
        this.title = title;
        this.titleSecondary = titleSecondary;
    }

    /**
     * Abstract so the subclass can store the model and refresh the views; writing mData directly
     * does nothing beyond changing the field.
     */
    public abstract void setData(@Nullable SessionGuardModel Data);

    @Nullable
    public SessionGuardModel getData() {
        return mData;
    }

    @NonNull
    public static SessionGuardViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; a non-null root also
        // supplies layout params when it is false.
        return ViewDataBinding.<SessionGuardViewModel>inflateInternal(inflater, R.layout.session_guard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SessionGuardViewModel bind(@NonNull View view) {
        // view must be the root of an inflated session_guard layout; the cast assumes the library
        // returns this layout's binding.
        return (SessionGuardViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.session_guard);
    }
}
