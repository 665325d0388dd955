package com.weldatra.advodroid.datarepository.assistant;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.assistant.AssistantActions;
import com.weldatra.advodroid.api.model.assistant.AssistantCounterResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDeeplinkRoute;
import com.weldatra.advodroid.datarepository.assistant.datasource.AssistantDataSource;
import com.weldatra.advodroid.datarepository.assistant.entities.AssistantBootstrapEntityRedux;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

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
        return dataSource.getCounter(endpoint)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
