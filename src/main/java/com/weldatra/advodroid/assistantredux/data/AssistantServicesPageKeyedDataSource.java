package com.weldatra.advodroid.assistantredux.data;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * A service's items (its endpoint), page by page from 1, one services card a page; an empty page
 * ends the list.
 */
public class AssistantServicesPageKeyedDataSource extends PageKeyedDataSource<Integer, BaseAssistantCardModel<?>> {
    @Inject
    public AssistantRepository mRepository;

    private final CompositeDisposable disposables;
    private final String endpoint;

    public AssistantServicesPageKeyedDataSource(CompositeDisposable disposables, String endpoint) {
        this.disposables = disposables;
        this.endpoint = endpoint;
        WeldaTraApplication.getInstance().getGraph().injectAssistantServicesPageKeyedDataSource(this);
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, BaseAssistantCardModel<?>> callback) {
        loadPage(1, cards -> callback.onResult(cards, null, cards.isEmpty() ? null : 2));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params,
                           @NonNull LoadCallback<Integer, BaseAssistantCardModel<?>> callback) {
        // The first page has no previous key, so this is never asked for.
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params,
                          @NonNull LoadCallback<Integer, BaseAssistantCardModel<?>> callback) {
        loadPage(params.key, cards -> callback.onResult(cards, cards.isEmpty() ? null : params.key + 1));
    }

    @SuppressWarnings("unchecked")
    private void loadPage(int page, Consumer<List<BaseAssistantCardModel<?>>> onCards) {
        disposables.add(mRepository.fetchServicesPage(endpoint, page)
                .map(response -> (List<BaseAssistantCardModel<?>>) response.cards)
                .subscribe(onCards, Timber::e));
    }
}
