/*
 * Keeps the paging and page caching of AssistantPageListDataSource but fetches pages from the feed
 * repository and wraps each feed item in a RESOURCES card.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ResourcesCardItemModel;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * The program's resources (its feed items), page by page from 1, one card a resource; an empty page
 * ends the list.
 */
public class AssistantResourcesPageKeyedDataSource extends AssistantPageListDataSource {
    /**
     * Hides the inherited AssistantRepository field of the same name, so mRepository in this class
     * means the FeedRepository.
     */
    @Inject
    public FeedRepository mRepository;

    public AssistantResourcesPageKeyedDataSource(CompositeDisposable disposables,
                                                 HashMap<Integer, List<BaseAssistantCardModel<?>>> pageCache) {
        // No endpoint, because the feed fetch below ignores it.
        super(disposables, null, pageCache);
        WeldaTraApplication.getInstance().getGraph().injectAssistantResourcesPageKeyedDataSource(this);
    }

    @Override
    protected Single<AssistantDataPagedResponse> fetch(String endpoint, int page) {
        // Every item on the page must be a ResourcesCardItemModel, or the cast throws. Each card
        // takes its id from the item, which the adapter uses to match rows across pages.
        return mRepository.fetchFeedPage(page).map(response -> {
            List<BaseAssistantCardModel<?>> cards = new ArrayList<>();
            for (Object item : response.cards) {
                BaseAssistantCardModel<ResourcesCardItemModel> card = new BaseAssistantCardModel<>();
                card.type = BaseAssistantCardModel.CardType.RESOURCES;
                card.data = (ResourcesCardItemModel) item;
                card.id = card.data.id;
                cards.add(card);
            }
            // Only the cards are filled in; the second value of the response is left null.
            return new AssistantDataPagedResponse(cards, null);
        });
    }
}
