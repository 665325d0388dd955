/*
 * Starts the load of the program's assistant bootstrap for the landing screen through the
 * repository. The subscription is tied to the view model's lifetime through a disposable set.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import io.reactivex.disposables.CompositeDisposable;
import timber.log.Timber;
import androidx.lifecycle.ViewModel;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import javax.inject.Inject;

public class AssistantLandingViewModel extends ViewModel {
    public final AdminService adminService;
    public final AssistantRepository repository;

    @Inject
    public AssistantLandingViewModel(AdminService adminService, AssistantRepository repository) {
        this.adminService = adminService;
        this.repository = repository;
    }

    public final CompositeDisposable disposables = new CompositeDisposable();

    /** Fetches and stores what the program's assistant offers (the details lists read their endpoints from it). */
    public void loadBootstrap() {
        // Success and failure are only logged; nothing is handed back to the caller, and a failed
        // load is not retried here.
        disposables.add(repository.loadBootstrap().subscribe(() -> Timber.d("assistant bootstrap stored"), Timber::e));
    }

    @Override
    protected void onCleared() {
        // Disposes a bootstrap load still in progress when the landing's view model is cleared.
        disposables.clear();
    }
}
