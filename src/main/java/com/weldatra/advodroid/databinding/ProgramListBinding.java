/*
 * Declares the binding for a program-list screen: holds a title, a "choose program" label, a
 * loading ProgressBar and a RecyclerView inside a NestedScrollView and CoordinatorLayout, plus the
 * ProgramListDataModel that a subclass's setData stores and binds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;

public abstract class ProgramListBinding extends ViewDataBinding {

    public final TextView chooseProgram;

    public final ProgressBar loading;

    public final RecyclerView programList;

    public final CoordinatorLayout programListLayout;

    public final NestedScrollView scrollview;

    public final TextView title;

    /**
     * Set through the abstract setData; the views read from it when bindings run.
     */
    public ProgramListDataModel mData;

    /**
     * _localFieldCount is the number of observable slots the subclass registers, handed straight
     * to ViewDataBinding.
     */
    public ProgramListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView chooseProgram
        , ProgressBar loading
        , RecyclerView programList
        , CoordinatorLayout programListLayout
        , NestedScrollView scrollview
        , TextView title
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseProgram = chooseProgram;
        this.loading = loading;
        this.programList = programList;
        this.programListLayout = programListLayout;
        this.scrollview = scrollview;
        this.title = title;
    }
    public abstract void setData(ProgramListDataModel Data);
}
