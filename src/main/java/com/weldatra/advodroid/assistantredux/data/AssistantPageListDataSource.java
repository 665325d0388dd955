/*
 * Feeds assistant cards to the paging library by page number: loadInitial asks for page 1 and
 * loadAfter for the key it is given, and both go through loadPage. loadPage answers from the
 * shared pageCache when the page is there; otherwise it subscribes to fetch and caches the result
 * before passing it on. Subclasses change only fetch. Each subscription is added to the caller's
 * CompositeDisposable, so disposing that cancels loads still in flight.
 */
package com.weldatra.advodroid.assistantredux.data;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The pages (numbered from 1) of one assistant list endpoint; an empty page ends the list. The
 * resources and services sources read their pages elsewhere (fetch).
 */
public class AssistantPageListDataSource extends PageKeyedDataSource<Integer, BaseAssistantCardModel<?>> {
    @Inject
    public CacheManager mCacheManager;

    @Inject
    public AssistantRepository mRepository;

    private final CompositeDisposable disposables;
    private final String endpoint;
    /**
     * Shared with the factory and keyed by page number; an entry survives this source, so the next
     * source can reuse it.
     */
    private final HashMap<Integer, List<BaseAssistantCardModel<?>>> pageCache;

    public AssistantPageListDataSource(CompositeDisposable disposables, String endpoint,
                                       HashMap<Integer, List<BaseAssistantCardModel<?>>> pageCache) {
        this.disposables = disposables;
        this.endpoint = endpoint;
        this.pageCache = pageCache;
        // Injection runs in the constructor, so both repository fields are set before any load;
        // subclass constructors inject their own fields after this call returns.
        WeldaTraApplication.getInstance().getGraph().injectAssistantPageListDataSource(this);
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params,
                            @NonNull LoadInitialCallback<Integer, BaseAssistantCardModel<?>> callback) {
        // Previous key null means there is nothing before page 1, and an empty page gives a null
        // next key, which ends paging. Example: page 1 with 10 cards sets the next key to 2.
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
        // Example: key 3 with cards gives next key 4; an empty page gives null, so no further page
        // is requested.
        loadPage(params.key, cards -> callback.onResult(cards, cards.isEmpty() ? null : params.key + 1));
    }

    @SuppressWarnings("unchecked")
    private void loadPage(int page, Consumer<List<BaseAssistantCardModel<?>>> onCards) {
        // A cached page is delivered at once on the calling thread without a request; an empty
        // cached page still ends the list.
        List<BaseAssistantCardModel<?>> cached = pageCache.get(page);
        if (cached != null) {
            // Consumer.accept declares Exception, so the call needs a try, and a failure here is
            // only logged.
            try {
                onCards.accept(cached);
            } catch (Exception e) {
                Timber.e(e);
            }
            return;
        }
        // doOnSuccess stores the page before onCards runs. On an error the page is logged but the
        // paging callback never gets a result.
        disposables.add(fetch(endpoint, page)
                .map(response -> (List<BaseAssistantCardModel<?>>) response.cards)
                .doOnSuccess(cards -> pageCache.put(page, cards))
                .subscribe(onCards, Timber::e));
    }

    /** One page of the list's cards. */
    protected Single<AssistantDataPagedResponse> fetch(String endpoint, int page) {
        // The default source: the repository's page for this endpoint.
        return mRepository.fetchAssistantPage(endpoint, page);
    }
}
