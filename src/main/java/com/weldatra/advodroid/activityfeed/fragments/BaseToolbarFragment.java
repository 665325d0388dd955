package com.weldatra.advodroid.activityfeed.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBinding;

/**
 * A tab fragment with its own toolbar: inflates the subclass's data-binding layout into
 * mViewBinder and shows the current program's name in the toolbar.
 */
public abstract class BaseToolbarFragment<T extends ViewDataBinding> extends Fragment {

    public T mViewBinder;

    /**
     * The data-binding layout inflated into mViewBinder; its binding must be of type T.
     */
    public abstract int getLayoutId();

    public abstract BaseFragmentToolbarBinding getToolbarBinding();

    public abstract View getContainerView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        mViewBinder = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set once the activity exists, since it reads the context and the toolbar
        // binding.
        updateUi();
    }

    /** Shows the current program's name in the toolbar; called again after a program switch. */
    public void updateUi() {
        getToolbarBinding().toolbarBase.setTitle(StateManager.getDisplayProgramName(getContext()));
    }
}
