/*
 * Puts the assistant data source behind the repository interface. Stored actions, bootstrap items
 * and routes are handed through as LiveData, while server calls come back as RxJava streams, some
 * of them mapped into cards. Many calls are scoped to the current program through
 * StateManager.getAppStateKey(). getCounter, the two page fetches and loadBootstrap do their work
 * off the main thread and deliver on it; saveMessage only subscribes on io; the rest use whatever
 * scheduler the subscriber picks.
 */
package com.weldatra.advodroid.datarepository.assistant;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.StateManager;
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
import com.weldatra.advodroid.assistantredux.models.BaseAssistantCardModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardItemModel;
import com.weldatra.advodroid.assistantredux.models.ServicesCardModel;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AssistantDataRepository implements AssistantRepository {
    public final AssistantDataSource dataSource;

    @Inject
    public AssistantDataRepository(AssistantDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public LiveData<List<AssistantActions>> getAssistantActions() {
        return dataSource.observeActions();
    }

    @Override
    public LiveData<List<AssistantBootstrapEntityRedux>> getBootstrapEntities() {
        return dataSource.observeBootstrapEntities();
    }

    @Override
    public LiveData<List<AssistantDeeplinkRoute>> getDeeplinkRoutes() {
        return dataSource.observeDeeplinkRoutes();
    }

    @Override
    public Single<AssistantCounterResponse> getCounter(String endpoint) {
        // Network work runs on io and the result is delivered on the main thread.
        return dataSource.getCounter(endpoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AssistantListResponse> getAssistantMessages() {
        // No schedulers are applied, so it runs where the subscriber subscribes.
        return dataSource.getInbox();
    }

    @Override
    public Single<AssistantDataPagedResponse> fetchAssistantPage(String endpoint, int pageNumber) {
        return dataSource.getList(endpoint, pageNumber)
                .map(response -> {
                    List<BaseAssistantCardModel<AssistantMessageApiModel>> cards = new ArrayList<>();
                    // A response without data gives an empty page rather than an error.
                    if (response.data != null) {
                        for (AssistantMessageApiModel message : response.data) {
                            BaseAssistantCardModel<AssistantMessageApiModel> card = new BaseAssistantCardModel<>();
                            // Each message becomes its own notification card, keyed by the message
                            // id.
                            card.type = BaseAssistantCardModel.CardType.NOTIFICATION;
                            card.id = message.id;
                            card.data = message;
                            cards.add(card);
                        }
                    }
                    return new AssistantDataPagedResponse(cards, null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<AssistantDataPagedResponse> fetchServicesPage(String endpoint, int pageNumber) {
        // Goes straight to the remote source rather than through a data source method.
        return dataSource.remoteDataSource.getServices(endpoint, pageNumber)
                .map(response -> {
                    List<BaseAssistantCardModel<ServicesCardModel>> cards = new ArrayList<>();
                    // A missing or empty page yields no card at all, not an empty services card.
                    if (response.data != null && !response.data.isEmpty()) {
                        BaseAssistantCardModel<ServicesCardModel> card = new BaseAssistantCardModel<>();
                        card.type = BaseAssistantCardModel.CardType.SERVICES;
                        // Endpoint and page number are joined as text, e.g. "svc" and page 2 give
                        // "svc2".
                        card.id = endpoint + pageNumber;
                        card.data = new ServicesCardModel();
                        for (int i = 0; i < response.data.size(); i++) {
                            // Positions restart at 0 on every page, so the first item of page 2
                            // also gets position 0.
                            response.data.get(i).cardPosition = i;
                        }
                        card.data.items.addAll(response.data);
                        card.data.itemsCount.set(response.data.size());
                        cards.add(card);
                    }
                    return new AssistantDataPagedResponse(cards, null);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Replaces the cached copy of a message, which changed: the lists showing it reload. */
    @Override
    public Completable saveMessage(AssistantMessageApiModel message) {
        return Completable.fromAction(() -> dataSource.saveMessage(message))
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> EventBus.getDefault().post(new AssistantEvent<>(AssistantEvent.EventType.TODO, true)));
    }

    @Override
    public Single<AssistantActions> getBootstrapActions(String action) {
        // The program key is read when this method is called, not at subscription.
        return dataSource.getAction(StateManager.getAppStateKey(), action);
    }

    @Override
    public Single<PollButtonAssetResponse> fetchAssets(AssistantActions action) {
        return dataSource.fetchAssets(action.endpoint);
    }

    @Override
    public Single<List<PollButtonAsset>> getAssets() {
        // The program key and the blocking database read are both taken at subscription; no
        // scheduler is set here.
        return Single.fromCallable(() -> dataSource.getAssets(StateManager.getAppStateKey()));
    }

    @Override
    public Completable saveAssets(ArrayList<PollButtonAsset> assets) {
        return Completable.fromAction(() -> dataSource.saveAssets(StateManager.getAppStateKey(), assets));
    }

    @Override
    public Completable loadBootstrap() {
        // The key is read once, so the fetch and the save always use the same program even if the
        // app state changes in between.
        String programId = StateManager.getAppStateKey();
        return dataSource.fetchBootstrap(programId)
                .observeOn(Schedulers.io())
                .flatMapCompletable(response -> Completable.fromAction(() -> dataSource.saveBootstrap(programId, response)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<ApiButtonModel>> getCommands() {
        // RxJava does not allow null from map, so a response whose data is null ends the Single
        // with an error.
        return dataSource.remoteDataSource.getCommands(StateManager.getAppStateKey()).map(response -> response.data);
    }

    @Override
    public Single<List<ServicesCardItemModel>> getServices() {
        return dataSource.remoteDataSource.getServices(StateManager.getAppStateKey()).map(response -> response.data);
    }

    @Override
    public Single<AssistantResponse> runCommand(String query, ApiButtonModel command) {
        // Commands of type "submission" are sent with POST and every other type with GET, to the
        // command's own endpoint.
        return dataSource.remoteDataSource.search(query, command.getEndpoint(),
                "submission".equals(command.getType()) ? "POST" : "GET");
    }
}
