package com.weldatra.advodroid.datarepository.assistant;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.PollButtonAsset;
import com.weldatra.advodroid.api.model.PollButtonAssetResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantCounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.api.model.assistant.AssistantListResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

/**
 * The assistant data stored per program (actions, bootstrap items, deep-link routes) and its
 * counters on the server.
 */
public interface AssistantRepository {
    /**
     * The stored actions, updated as the store changes.
     */
    LiveData<List<AssistantActions>> getAssistantActions();

    /**
     * The stored bootstrap items, updated as the store changes.
     */
    LiveData<List<AssistantBootstrapEntityRedux>> getBootstrapEntities();

    /**
     * The stored deep-link routes, updated as the store changes.
     */
    LiveData<List<AssistantDeeplinkRoute>> getDeeplinkRoutes();

    /**
     * The counter read from the given server endpoint.
     */
    Single<AssistantCounterResponse> getCounter(String endpoint);

    /** The current program's assistant inbox, from the server. */
    Single<AssistantListResponse> getAssistantMessages();

    /**
     * One page (from 1) of an assistant list endpoint, its messages as cards; the answer has no
     * paging data, so meta is null.
     */
    Single<AssistantDataPagedResponse> fetchAssistantPage(String endpoint, int pageNumber);

    /** One page (from 1) of a service's items, as one services card; empty when the page has none. */
    Single<AssistantDataPagedResponse> fetchServicesPage(String endpoint, int pageNumber);

    /** Replaces the cached copy of a message. */
    Completable saveMessage(AssistantMessageApiModel message);

    /** The stored bootstrap action of the current program with the given name. */
    Single<AssistantActions> getBootstrapActions(String action);

    /**
     * Fetches from the server the poll button assets at the action's endpoint.
     */
    Single<PollButtonAssetResponse> fetchAssets(AssistantActions action);

    /** The poll button assets stored for the current program; empty when none are. */
    Single<List<PollButtonAsset>> getAssets();

    /**
     * Stores the assets for the current program, replacing what the data source keeps for it.
     */
    Completable saveAssets(ArrayList<PollButtonAsset> assets);

    /** Fetches what the current program's assistant offers and stores it (actions, bootstrap items, routes). */
    Completable loadBootstrap();

    /** The current program's assistant commands. */
    Single<List<ApiButtonModel>> getCommands();

    /** The current program's assistant services. */
    Single<List<ServicesCardItemModel>> getServices();

    /** Runs a command of the assistant (a submission is posted, others read), the query given. */
    Single<AssistantResponse> runCommand(String query, ApiButtonModel command);
}
