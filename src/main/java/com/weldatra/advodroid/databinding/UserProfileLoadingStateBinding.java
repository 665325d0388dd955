/*
 * Abstract binding for the profile loading placeholder that holds the ShimmerFrameLayout and its
 * image and binds no variables. inflate and bind create the concrete binding through the default
 * DataBindingComponent.
 */
package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.ShimmerFrameLayout;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the shimmering placeholder shown while a profile loads.
 */
public abstract class UserProfileLoadingStateBinding extends ViewDataBinding {
    /**
     * The binding only references this layout; nothing here starts or stops its shimmer.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final ImageView shimmerimage;

    public UserProfileLoadingStateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShimmerFrameLayout shimmerLayout
        , ImageView shimmerimage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.shimmerimage = shimmerimage;
    }

    @NonNull
    public static UserProfileLoadingStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned binding's root is detached and must be added by
        // the caller.
        return ViewDataBinding.<UserProfileLoadingStateBinding>inflateInternal(inflater, R.layout.user_profile_loading_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UserProfileLoadingStateBinding bind(@NonNull View view) {
        // Looks up the binding for a view that was already inflated from
        // user_profile_loading_state.
        return (UserProfileLoadingStateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.user_profile_loading_state);
    }
}
