/*
 * Keeps the paging and page caching of AssistantPageListDataSource but fetches pages from the
 * services endpoint instead of the message list.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

/**
 * A service's items (its endpoint), page by page from 1, one services card a page; an empty page
 * ends the list.
 */
public class AssistantServicesPageKeyedDataSource extends AssistantPageListDataSource {

    public AssistantServicesPageKeyedDataSource(CompositeDisposable disposables, String endpoint,
                                                HashMap<Integer, List<BaseAssistantCardModel<?>>> pageCache) {
        super(disposables, endpoint, pageCache);
        // Runs after the superclass constructor has already injected the inherited fields.
        WeldaTraApplication.getInstance().getGraph().injectAssistantServicesPageKeyedDataSource(this);
    }

    @Override
    protected Single<AssistantDataPagedResponse> fetch(String endpoint, int page) {
        // mRepository here is the inherited AssistantRepository, injected in the superclass
        // constructor.
        return mRepository.fetchServicesPage(endpoint, page);
    }
}
