package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.PagedList;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Gives the paged list of an assistant list type its boundary callback: the to-do list has one,
 * the other types none.
 */
public class BoundaryCallbackFactory {
    private TodoBoundaryCallback boundaryCallback;

    public BoundaryCallbackFactory(CompositeDisposable disposables, String endpoint,
                                   AssistantDetailsFragment.DataFetchingCallback callback) {
        // The to-do callback needs none of these yet.
    }

    public PagedList.BoundaryCallback<BaseAssistantCardModel<?>> createBoundaryCallback(
            ApplicationConstants.AssistantListType listType) {
        if (listType == ApplicationConstants.AssistantListType.TODO) {
            boundaryCallback = new TodoBoundaryCallback();
        }
        return boundaryCallback;
    }

    /** Forgets the callback made last. */
    public void cleanup() {
        // Drops the reference so the callback can be collected.
        boundaryCallback = null;
    }
}
