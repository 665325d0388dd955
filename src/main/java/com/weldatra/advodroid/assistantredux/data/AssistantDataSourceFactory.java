package com.weldatra.advodroid.assistantredux.data;

import androidx.paging.DataSource;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Makes the data source of one assistant list (the resources read the program's feed, a service its
 * items, every other list type its endpoint of messages page by page;
 * the fragment's callback declares nothing to call yet); the pages it loaded are kept in pageCache, so a
 * source made again after an invalidate serves them without fetching.
 */
public class AssistantDataSourceFactory extends DataSource.Factory<Integer, BaseAssistantCardModel<?>> {
    @Inject
    public AssistantRepository mRepository;

    private final ApplicationConstants.AssistantListType listType;
    private final CompositeDisposable disposables;
    private final String endpoint;
    /**
     * Owned by the caller and shared by every source made here. It outlives each source, which
     * lets a source made after an invalidate reuse the loaded pages.
     */
    private final HashMap<Integer, List<BaseAssistantCardModel<?>>> pageCache;

    public AssistantDataSourceFactory(ApplicationConstants.AssistantListType listType,
                                      CompositeDisposable disposables, String endpoint,
                                      AssistantDetailsFragment.DataFetchingCallback callback,
                                      HashMap<Integer, List<BaseAssistantCardModel<?>>> pageCache) {
        this.listType = listType;
        this.disposables = disposables;
        this.endpoint = endpoint;
        this.pageCache = pageCache;
    }

    @Override
    public DataSource<Integer, BaseAssistantCardModel<?>> create() {
        // Resources read the feed and need no endpoint; SERVICE and every other type read the
        // endpoint.
        if (listType == ApplicationConstants.AssistantListType.RESOURCES) {
            return new AssistantResourcesPageKeyedDataSource(disposables, pageCache);
        } else if (listType == ApplicationConstants.AssistantListType.SERVICE) {
            return new AssistantServicesPageKeyedDataSource(disposables, endpoint, pageCache);
        }
        return new AssistantPageListDataSource(disposables, endpoint, pageCache);
    }

    /** Drops the loaded pages, so the next source fetches them again. */
    public void cleanup() {
        // Call this before an invalidate when a fresh fetch is wanted; otherwise the new source
        // serves the same cached pages.
        pageCache.clear();
    }
}
