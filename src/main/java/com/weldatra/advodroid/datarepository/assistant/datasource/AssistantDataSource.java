/*
 * Gathers the assistant's storage and network access: program-scoped tables in the app database, a
 * message cache in a separate cache database, and the remote source. Observers return Room
 * LiveData. The plain getters and savers are blocking database calls on the calling thread, and
 * network calls pass back the remote Singles unchanged. A response from fetchBootstrap is written
 * by saveBootstrap into three tables under the same program id.
 */
package com.weldatra.advodroid.datarepository.assistant.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantBootstrapResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantCounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.cache.AssistantMessageApiModelCached;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantAssetsEntity;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The assistant tables of the app database, the assistant cache database and the remote source.
 */
public class AssistantDataSource {
    public final ApplicationDataBase database;
    public final RemoteAssistantDataSource remoteDataSource;
    /**
     * Holds cached copies of assistant messages, apart from the program tables of the app
     * database.
     */
    public final CacheApplicationDataBase cacheDataBase;

    @Inject
    public AssistantDataSource(ApplicationDataBase database, RemoteAssistantDataSource remoteDataSource,
                               CacheApplicationDataBase cacheDataBase) {
        this.database = database;
        this.remoteDataSource = remoteDataSource;
        this.cacheDataBase = cacheDataBase;
    }

    /** The current program's stored actions (all of them; the given getAllActions keeps only some). */
    public LiveData<List<AssistantActions>> observeActions() {
        return database.assistantActionsDao().getActionsByProgram(StateManager.getAppStateKey());
    }

    public LiveData<List<AssistantBootstrapEntityRedux>> observeBootstrapEntities() {
        // Unlike actions and routes, this read is not filtered by program here.
        return database.assistantBootstrapDao().getAllBootstrapEntities();
    }

    /** The current program's stored routes (all of them; the given getAllDeeplinks keeps only the feedback ones). */
    public LiveData<List<AssistantDeeplinkRoute>> observeDeeplinkRoutes() {
        return database.assistantDeeplinksDao().getDeeplinksByProgram(StateManager.getAppStateKey());
    }

    public Single<AssistantCounterResponse> getCounter(String endpoint) {
        return remoteDataSource.getCounter(endpoint);
    }

    public Single<AssistantListResponse> getInbox() {
        return remoteDataSource.getInbox();
    }

    public Single<AssistantListResponse> getList(String endpoint, int pageNumber) {
        return remoteDataSource.getList(endpoint, pageNumber);
    }

    public Single<PollButtonAssetResponse> fetchAssets(String endpoint) {
        return remoteDataSource.fetchAssets(endpoint);
    }

    public void saveMessage(AssistantMessageApiModel message) {
        // The message is wrapped with its own id as key into a one-item list for the cache DAO's
        // list insert.
        cacheDataBase.getMessageApiModelsDao().insert(
                Collections.singletonList(new AssistantMessageApiModelCached(message.id, message)));
    }

    public Single<AssistantActions> getAction(String programId, String action) {
        return database.assistantActionsDao().getActionByProgram(programId, action);
    }

    public List<PollButtonAsset> getAssets(String programId) {
        AssistantAssetsEntity entity = database.assistantAssetsDao().getAssets(programId);
        // A program with no stored row gets a fresh empty list rather than null.
        return entity == null ? new ArrayList<>() : entity.assets;
    }

    public void saveAssets(String programId, List<PollButtonAsset> assets) {
        // The whole list is stored as one entity under the program id.
        database.assistantAssetsDao().save(new AssistantAssetsEntity(programId, assets));
    }

    public Single<AssistantBootstrapResponse> fetchBootstrap(String programId) {
        return remoteDataSource.getBootstrap(programId);
    }

    public void saveBootstrap(String programId, AssistantBootstrapResponse response) {
        // Each table is written by its own DAO call in this order: actions, bootstrap items,
        // routes; nothing here groups them into one transaction.
        database.assistantActionsDao().saveActions(response.actions, programId);
        database.assistantBootstrapDao().saveBootstrapItems(response.bootstrap, programId);
        database.assistantDeeplinksDao().saveDeeplinks(response.deeplinks, programId);
    }
}
