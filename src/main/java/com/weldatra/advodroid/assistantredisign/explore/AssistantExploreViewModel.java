/*
 * Loads the services card of the explore section from the assistant repository and writes the
 * result into the card's observable fields. The subscription goes into a disposable set that ends
 * with the view model. fetch can run again on the same card, and each success replaces the card's
 * items instead of adding to them.
 */
package com.weldatra.advodroid.assistantredisign.explore;

import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.adapter.AssistantBinderAdapters;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantExploreViewModel extends ViewModel implements AssistantDataFetcherHelper {
    public final AssistantRepository repository;
    public final CacheManager cacheManager;

    @Inject
    public AssistantExploreViewModel(AssistantRepository repository, CacheManager cacheManager) {
        this.repository = repository;
        this.cacheManager = cacheManager;
    }

    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ServicesCardModel services = new ServicesCardModel();

    /** Loads the card's services; none, or a failure, shows its empty state. */
    @Override
    public void fetch(ServicesCardModel card) {
        // The state is reset to content before the request, so a retry from the empty view leaves
        // the empty state at once; after that only the two callbacks below change it.
        card.viewState.set(SCMultiStateView.VIEW_STATE_CONTENT);
        disposables.add(repository.getServices().subscribe(items -> {
            // Each item gets its index in the returned list, e.g. the third item gets cardPosition
            // 2.
            for (int i = 0; i < items.size(); i++) {
                items.get(i).cardPosition = i;
            }
            // Clearing first means a repeated fetch replaces the items rather than duplicating
            // them.
            card.items.clear();
            card.items.addAll(items);
            card.itemsCount.set(items.size());
            card.viewState.set(items.isEmpty() ? AssistantBinderAdapters.VIEW_STATE_EMPTY : SCMultiStateView.VIEW_STATE_CONTENT);
        }, error -> card.viewState.set(AssistantBinderAdapters.VIEW_STATE_EMPTY)));
    }

    @Override
    protected void onCleared() {
        // Disposing the pending request stops its callbacks from writing into the card once the
        // view model is gone.
        disposables.clear();
    }
}
