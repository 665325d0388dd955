/*
 * Holds the assistant search screen's data: the command list, loaded from the repository into
 * LiveData the first time it is asked for, and the answer of the last command run. Every
 * repository subscription goes into one CompositeDisposable, which onCleared clears when the view
 * model ends, so no result is delivered afterwards. Running a command also records analytics and,
 * on success, posts an AssistantEvent on the default EventBus.
 */
package com.weldatra.advodroid.assistantredux.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.weldatra.advodroid.analytics.tracking.AssistantAnalytics;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantResponse;
import com.weldatra.advodroid.assistantredux.models.ButtonItemModel;
import com.weldatra.advodroid.events.AssistantEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.api.network.ErrorHandler;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantSearchViewModel extends ViewModel {
    public final AssistantRepository repository;
    public final ErrorHandler errorHandler;
    public final Context context;
    public final CacheManager cacheManager;

    /**
     * Built with the repository, error handler, context and cache manager that
     * AssistantSearchViewModel_Factory supplies.
     */
    @Inject
    public AssistantSearchViewModel(AssistantRepository repository, ErrorHandler errorHandler, Context context, CacheManager cacheManager) {
        this.repository = repository;
        this.errorHandler = errorHandler;
        this.context = context;
        this.cacheManager = cacheManager;
    }

    /**
     * Every subscription this view model starts is added here, so onCleared can dispose of them
     * all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until getCommands first runs; after that it is the single LiveData every caller
     * receives.
     */
    private MutableLiveData<List<ApiButtonModel>> commands;

    /** The program's commands, fetched on the first call. */
    public LiveData<List<ApiButtonModel>> getCommands() {
        if (commands == null) {
            commands = new MutableLiveData<>();
            // The repository's result or error arrives later; an error is only logged, and the
            // LiveData then holds no value.
            disposables.add(repository.getCommands().subscribe(commands::setValue, Timber::e));
        }
        return commands;
    }

    /** The answer of the command run last. */
    public final MutableLiveData<AssistantResponse> answer = new MutableLiveData<>();

    /** Runs the command with what was typed as its query; the answer is a new message of the member. */
    public void run(ButtonItemModel command, String query) {
        AssistantAnalytics.trackCommandRun(command);
        disposables.add(repository.runCommand(query, command.buttonModel).subscribe(response -> {
            answer.setValue(response);
            EventBus.getDefault().post(new AssistantEvent<>(AssistantEvent.EventType.TODO, true));
        }, Timber::e));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
