package com.weldatra.advodroid.datarepository.assistant;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantCounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;

import java.util.List;

/**
 * The assistant data stored per program (actions, bootstrap items, deep-link routes) and its
 * counters on the server.
 */
public interface AssistantRepository {
    LiveData<List<AssistantActions>> getAssistantActions();

    LiveData<List<AssistantBootstrapEntityRedux>> getBootstrapEntities();

    LiveData<List<AssistantDeeplinkRoute>> getDeeplinkRoutes();

    Single<AssistantCounterResponse> getCounter(String endpoint);
}
