package com.weldatra.advodroid.assistantredux.data;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * The program's resources (its feed items), page by page from 1, one card a resource; an empty page
 * ends the list.
 */
public class AssistantResourcesPageKeyedDataSource extends PageKeyedDataSource<Integer, BaseAssistantCardModel<?>> {
    @Inject
    public FeedRepository mRepository;

    private final CompositeDisposable disposables;

    public AssistantResourcesPageKeyedDataSource(CompositeDisposable disposables) {
        this.disposables = disposables;
        WeldaTraApplication.getInstance().getGraph().injectAssistantResourcesPageKeyedDataSource(this);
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

    private void loadPage(int page, Consumer<List<BaseAssistantCardModel<?>>> onCards) {
        disposables.add(mRepository.fetchFeedPage(page).map(response -> {
            List<BaseAssistantCardModel<?>> cards = new ArrayList<>();
            for (Object item : response.cards) {
                BaseAssistantCardModel<ResourcesCardItemModel> card = new BaseAssistantCardModel<>();
                card.type = BaseAssistantCardModel.CardType.RESOURCES;
                card.data = (ResourcesCardItemModel) item;
                card.id = card.data.id;
                cards.add(card);
            }
            return cards;
        }).subscribe(onCards, Timber::e));
    }
}
