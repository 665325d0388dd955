package com.weldatra.advodroid.assistantredisign.landing;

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
}
