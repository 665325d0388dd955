/*
 * Keeps in-memory lookup maps of assistant actions, bootstrap entities and deeplink routes, filled
 * by observing the repository's LiveData under the process lifecycle. Each map key is a name
 * joined to a program id. Lookups fall back to StateManager's app state key when the program id is
 * blank, and return an empty string on a miss. A non-null action list marks the cache ready, and a
 * non-empty one also fetches inbox and notification counters and posts them on EventBus.
 * clearCache empties the maps, cancels pending counter requests and re-subscribes through reload.
 */
package com.weldatra.advodroid.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.assistantWidget.inbox.AssistantWidgetService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.events.NotificationCounterUpdateEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

/**
 * Caches assistant actions, bootstrap entities and deeplink routes keyed by identifier and program id.
 */
public class AssistantDataCacheManager implements CacheListener {
    /**
     * Holds the counter subscriptions started by postCounterUpdates; clearCache clears it, which
     * disposes any that are still pending.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final AssistantRepository repository;

    /**
     * reload replaces these three fields, detaching the old instances' observers first so stale
     * sources stop writing into the maps.
     */
    public LiveData<List<AssistantActions>> actionsLiveData;
    public LiveData<List<AssistantBootstrapEntityRedux>> bootstrapLiveData;
    public LiveData<List<AssistantDeeplinkRoute>> deeplinkLiveData;

    /**
     * Set to true for each non-null action list, including an empty one.
     */
    public MutableLiveData<Boolean> readyLiveData;

    /**
     * Keys join the name and program id with no separator, so action "inbox_count" with program id
     * "7" is stored as "inbox_count7". When two entries share a key, the later put wins.
     */
    public Map<String, AssistantActions> actionsByKey = new HashMap<>();
    public Map<String, AssistantBootstrapEntityRedux> bootstrapByKey = new HashMap<>();
    public Map<String, AssistantDeeplinkRoute> deeplinksByKey = new HashMap<>();

    @Inject
    public AssistantDataCacheManager(AssistantRepository repository) {
        this.repository = repository;
        readyLiveData = new MutableLiveData<>();
        // reload calls LiveData.observe, which must run on the main thread, so this constructor
        // and clearCache must be called there.
        reload();
        EventBus.getDefault().register(this);
    }

    /** An assistant action went through, so the messages changed: counters and widgets are refreshed. */
    @Subscribe
    public void onEvent(AssistantEvent<Boolean> event) {
        // Boolean.TRUE.equals treats a null result the same as false.
        if (Boolean.TRUE.equals(event.result)) {
            postCounterUpdates();
            AssistantWidgetService.Companion.sendUpdateBroadcast(WeldaTraApplication.getInstance());
        }
    }

    private void putActions(List<AssistantActions> actions) {
        if (actions == null) return;

        readyLiveData.postValue(true);

        // Counter requests need endpoints taken from the actions, so they are fetched only when
        // the list has at least one entry.
        if (actions.size() > 0) {
            for (AssistantActions assistantActions : actions) {
                // Entries are only added or overwritten. Actions dropped from a newer list stay in
                // the map until clearCache.
                actionsByKey.put(assistantActions.action + assistantActions.programId, assistantActions);
            }
            postCounterUpdates();
        }
    }

    private void putBootstrapEntities(List<AssistantBootstrapEntityRedux> bootrstrapEntityReduxes) {
        if (bootrstrapEntityReduxes == null) return;
        for (AssistantBootstrapEntityRedux bootstrapEntityRedux : bootrstrapEntityReduxes) {
            bootstrapByKey.put(bootstrapEntityRedux.getIdentifier() + bootstrapEntityRedux.getProgramId(), bootstrapEntityRedux);
        }
    }

    private void putDeeplinks(List<AssistantDeeplinkRoute> routes) {
        if (routes == null) return;

        for (AssistantDeeplinkRoute route : routes) {
            deeplinksByKey.put(route.type + route.programId, route);
        }
    }

    @Override
    public void clearCache() {
        disposables.clear();

        actionsByKey.clear();
        bootstrapByKey.clear();
        deeplinksByKey.clear();

        // reload hands the maps fresh LiveData sources, and they refill as those sources emit.
        reload();
    }

    public String getActionEndpoint(String action) {
        return getProgramEndpoint(action, StateManager.getAppStateKey());
    }

    public String getProgramEndpoint(String action, String programId) {
        // A null, empty or whitespace-only program id is replaced by the current app state key
        // before the lookup.
        if (StringUtils.isBlank(programId)) {
            programId = StateManager.getAppStateKey();
        }

        AssistantActions assistantActions = actionsByKey.get(action + programId);
        // A miss returns "" rather than null, so callers can test with isBlank.
        String endpoint = "";
        if (assistantActions != null) {
            endpoint = assistantActions.endpoint;
        }
        return endpoint;
    }

    public LiveData<Boolean> getReady() {
        return readyLiveData;
    }

    public String getBootstrapEndpoints(String identifier) {
        return getBootstrapEndpointFor(identifier, StateManager.getAppStateKey());
    }

    public String getBootstrapEndpointFor(String identifier, String programId) {
        if (StringUtils.isBlank(programId)) {
            programId = StateManager.getAppStateKey();
        }

        AssistantBootstrapEntityRedux entity = bootstrapByKey.get(identifier + programId);
        String endpoint = "";
        if (entity != null) {
            endpoint = entity.getData().endpoint;
        }
        return endpoint;
    }

    public String getBootstrapTitle(String identifier) {
        // Like the other lookups, this appends the current app state key as the program id.
        AssistantBootstrapEntityRedux entity = bootstrapByKey.get(identifier + StateManager.getAppStateKey());
        // A missing entry yields an empty title.
        String title = "";
        if (entity != null) {
            title = entity.getData().title;
        }
        return title;
    }

    public String getDeeplinkEndpoint(String type) {
        return getDeeplinkDataEndpointFor(type, StateManager.getAppStateKey());
    }

    public String getDeeplinkDataEndpointFor(String type, String programId) {
        if (StringUtils.isBlank(programId)) {
            programId = StateManager.getAppStateKey();
        }

        AssistantDeeplinkRoute route = deeplinksByKey.get(type + programId);
        String endpoint = "";
        if (route != null) {
            endpoint = route.dataEndpoint;
        }
        return endpoint;
    }

    public void reload() {
        // removeObservers with ProcessLifecycleOwner removes every observer tied to that owner,
        // which covers the single observer attached to each source below.
        if (actionsLiveData != null) actionsLiveData.removeObservers(ProcessLifecycleOwner.get());
        if (bootstrapLiveData != null) {
            bootstrapLiveData.removeObservers(ProcessLifecycleOwner.get());
        }
        if (deeplinkLiveData != null) {
            deeplinkLiveData.removeObservers(ProcessLifecycleOwner.get());
        }

        actionsLiveData = repository.getAssistantActions();
        bootstrapLiveData = repository.getBootstrapEntities();
        deeplinkLiveData = repository.getDeeplinkRoutes();

        // With ProcessLifecycleOwner, updates arrive only while the app is at least started. A
        // value emitted in the background is delivered when the app returns.
        bootstrapLiveData.observe(ProcessLifecycleOwner.get(), (List<AssistantBootstrapEntityRedux> entities) -> {
            putBootstrapEntities(entities);
        });
        deeplinkLiveData.observe(ProcessLifecycleOwner.get(), (List<AssistantDeeplinkRoute> routes) -> {
            putDeeplinks(routes);
        });
        actionsLiveData.observe(ProcessLifecycleOwner.get(), (List<AssistantActions> assistantActions) -> {
            putActions(assistantActions);
        });
    }

    public final void postCounterUpdates() {
        // The endpoint is looked up under the current app state key. A blank result means no
        // actions are loaded for it, and then no request is made.
        String inboxKey = getActionEndpoint("inbox_count");
        if (!StringUtils.isBlank(inboxKey)) {
            disposables.add(repository.getCounter(inboxKey)
                    .subscribe(response -> EventBus.getDefault().post(new BottomNavCounterUpdateEvent("assistant", response.count)), Timber::e));
        }

        String notificationsKey = getActionEndpoint("notifications_count");
        if (!StringUtils.isBlank(notificationsKey)) {
            disposables.add(repository.getCounter(notificationsKey)
                    .subscribe(response -> EventBus.getDefault().post(new NotificationCounterUpdateEvent(response.count)), Timber::e));
        }
    }
}
