package com.weldatra.advodroid.datarepository.assistant.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantCounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.cache.CacheApplicationDataBase;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

/**
 * The assistant tables of the app database, the assistant cache database and the remote source.
 */
public class AssistantDataSource {
    public final ApplicationDataBase database;
    public final RemoteAssistantDataSource remoteDataSource;
    public final CacheApplicationDataBase cacheDataBase;

    @Inject
    public AssistantDataSource(ApplicationDataBase database, RemoteAssistantDataSource remoteDataSource,
                               CacheApplicationDataBase cacheDataBase) {
        this.database = database;
        this.remoteDataSource = remoteDataSource;
        this.cacheDataBase = cacheDataBase;
    }

    public LiveData<List<AssistantActions>> observeActions() {
        return database.assistantActionsDao().getAllActions();
    }

    public LiveData<List<AssistantBootstrapEntityRedux>> observeBootstrapEntities() {
        return database.assistantBootstrapDao().getAllBootstrapEntities();
    }

    public LiveData<List<AssistantDeeplinkRoute>> observeDeeplinkRoutes() {
        return database.assistantDeeplinksDao().getAllDeeplinks();
    }

    public Single<AssistantCounterResponse> getCounter(String endpoint) {
        return remoteDataSource.getCounter(endpoint);
    }
}
