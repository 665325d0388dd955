/*
 * Holds the inbox lines for AssistantInboxFragment. The first getInboxItems call creates the live
 * data and starts a fetch. reload fetches again into the same live data. Each fetch keeps only the
 * inbox items of the first message, and an empty list is used whenever any level is missing.
 */
package com.weldatra.advodroid.assistantredisign.inbox;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantInboxViewModel extends ViewModel {
    public final AssistantRepository repository;
    public final CacheManager cacheManager;

    @Inject
    public AssistantInboxViewModel(AssistantRepository repository, CacheManager cacheManager) {
        this.repository = repository;
        this.cacheManager = cacheManager;
    }

    public final CompositeDisposable disposables = new CompositeDisposable();
    private MutableLiveData<List<AssistantInboxItem>> inboxItems;

    /** The lines of the inbox's first message, fetched on the first call. */
    public LiveData<List<AssistantInboxItem>> getInboxItems() {
        // reload writes into inboxItems, so getInboxItems must have created the live data before
        // reload is called.
        if (inboxItems == null) {
            inboxItems = new MutableLiveData<>();
            reload();
        }
        return inboxItems;
    }

    /** Fetches the inbox's lines again. */
    public void reload() {
        // A null or empty data list, a first message without a subject, or a subject without
        // inboxItems each give an empty list, so no rows are shown. An error is only logged and
        // leaves the last value in place.
        disposables.add(repository.getAssistantMessages().subscribe(inbox -> inboxItems.setValue(
                    inbox.data == null || inbox.data.isEmpty() || inbox.data.get(0).subject == null
                            || inbox.data.get(0).subject.inboxItems == null
                            ? new ArrayList<>() : inbox.data.get(0).subject.inboxItems), Timber::e));
    }

    @Override
    protected void onCleared() {
        // Disposes any fetch still pending, so it can't set a value after the view model is
        // cleared.
        disposables.clear();
    }
}
