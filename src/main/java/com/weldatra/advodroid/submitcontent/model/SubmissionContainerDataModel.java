/*
 * Holds the observable view state and loading flag for the submission container and provides
 * binding adapters that push them into an SCMultiStateView. bindStatsViews hands one stats model
 * to the bindings of the views registered for states 2 and 3.
 */
package com.weldatra.advodroid.submitcontent.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.SubmissionLoadingBinding;
import com.weldatra.advodroid.databinding.SubmissionNoRecentActivity;

import javax.inject.Inject;

public class SubmissionContainerDataModel extends BaseObservable {

    /**
     * Starts at 3, the state whose view bindStatsViews binds as a SubmissionLoadingBinding.
     */
    public ObservableInt viewState = new ObservableInt(3);
    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * Empty constructor so the injector can create instances.
     */
    @Inject
    public SubmissionContainerDataModel(){
    }

    @BindingAdapter(value={"viewState"})
    public static void applyViewState(SCMultiStateView scMultiStateView, int viewState){
        scMultiStateView.setViewState(viewState);
    }

    /**
     * Requires the views for states 2 and 3 to have been inflated through data binding. It sets
     * the stats model on each binding, then registers that binding's root again for the same
     * state.
     */
    @BindingAdapter(value={"statsDataModel"}, requireAll = true)
    public static void bindStatsViews(SCMultiStateView scMultiStateView, SubmissionStatsDataModel submissionStatsDataModel){
        SubmissionNoRecentActivity submissionNoRecentActivity = ((SubmissionNoRecentActivity) DataBindingUtil.getBinding(scMultiStateView.getViewForState(2)));
        submissionNoRecentActivity.setStatsDataModel(submissionStatsDataModel);
        scMultiStateView.setViewForState(submissionNoRecentActivity.getRoot(), 2);

        SubmissionLoadingBinding submissionLoadingDataModel = ((SubmissionLoadingBinding) DataBindingUtil.getBinding(scMultiStateView.getViewForState(3)));
        submissionLoadingDataModel.setStatsDataModel(submissionStatsDataModel);
        scMultiStateView.setViewForState(submissionLoadingDataModel.getRoot(), 3);
    }

    @Bindable
    public ObservableInt getViewState() {
        return viewState;
    }

    @Bindable
    public ObservableBoolean getLoading() {
        return loading;
    }

    /**
     * Sets the value inside the existing ObservableInt, so views observing it see the change
     * without rebinding.
     */
    public void setViewState(int viewState){
        this.viewState.set(viewState);
    }

    /**
     * Like setViewState, this updates the held observable rather than replacing it.
     */
    public void setLoading(Boolean isLoading){
        this.loading.set(isLoading);
    }
}
