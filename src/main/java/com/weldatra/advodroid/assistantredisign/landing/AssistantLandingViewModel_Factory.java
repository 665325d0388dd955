/*
 * Builds AssistantLandingViewModel instances for dependency injection. It keeps one provider per
 * constructor argument, the admin service and the repository, and asks each of them on every get
 * call.
 */
package com.weldatra.advodroid.assistantredisign.landing;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssistantLandingViewModel_Factory implements Factory<AssistantLandingViewModel> {
  private final Provider<AdminService> adminServiceProvider;

  private final Provider<AssistantRepository> provideAssisntantRepositoryProvider;

  public AssistantLandingViewModel_Factory(Provider<AdminService> adminServiceProvider, Provider<AssistantRepository> provideAssisntantRepositoryProvider) {
    this.adminServiceProvider = adminServiceProvider;
    this.provideAssisntantRepositoryProvider = provideAssisntantRepositoryProvider;
  }

  @Override
  public AssistantLandingViewModel get() {
    // Each call makes a new view model with the values the two providers return at that moment.
    return new AssistantLandingViewModel(adminServiceProvider.get(), provideAssisntantRepositoryProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only wraps the two providers.
   */
  public static AssistantLandingViewModel_Factory create(Provider<AdminService> adminServiceProvider, Provider<AssistantRepository> provideAssisntantRepositoryProvider) {
    return new AssistantLandingViewModel_Factory(adminServiceProvider, provideAssisntantRepositoryProvider);
  }
}
