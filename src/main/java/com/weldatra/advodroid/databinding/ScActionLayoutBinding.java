package com.weldatra.advodroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Base binding for the bottom action bar included in the cards.
 */
public abstract class ScActionLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton acknowledgeButton;
    public ScBottomActionBar mBottomBarData;
    public SCActionClickHandler mBottomBarButtonHandler;

    public ScActionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatButton acknowledgeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acknowledgeButton = acknowledgeButton;
    }

    public abstract void setBottomBarData(@Nullable ScBottomActionBar BottomBarData);

    @Nullable
    public ScBottomActionBar getBottomBarData() {
        return mBottomBarData;
    }

    public abstract void setBottomBarButtonHandler(@Nullable SCActionClickHandler BottomBarButtonHandler);

    @Nullable
    public SCActionClickHandler getBottomBarButtonHandler() {
        return mBottomBarButtonHandler;
    }

    @NonNull
    public static ScActionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ScActionLayoutBinding>inflateInternal(inflater, R.layout.sc_action_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScActionLayoutBinding bind(@NonNull View view) {
        return (ScActionLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.sc_action_layout);
    }
}
