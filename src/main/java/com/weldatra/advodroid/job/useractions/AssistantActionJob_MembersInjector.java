/*
 * Dagger members injector for AssistantActionJob. create captures one provider for the service and
 * one for the repository. injectMembers calls get() on each provider and assigns the results to
 * the job's two @Inject fields, service first. The static inject methods perform the single
 * assignments and can be used without an injector instance.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.AssistantService;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssistantActionJob_MembersInjector
    implements MembersInjector<AssistantActionJob> {
  @Override
  public void injectMembers(AssistantActionJob instance) {
    injectAssistantService(instance, mAssistantService());
    injectAssistantRepository(instance, mAssistantRepository());
  }

  /**
   * The only factory, since the constructor is private.
   */
  public static MembersInjector<AssistantActionJob> create(
      Provider<AssistantService> mAssistantServiceProvider,
      Provider<AssistantRepository> mAssistantRepositoryProvider) {
    return new AssistantActionJob_MembersInjector(
        mAssistantServiceProvider, mAssistantRepositoryProvider);
  }

  public static void injectAssistantService(AssistantActionJob instance, AssistantService mAssistantService) {
    instance.mAssistantService = mAssistantService;
  }

  public static void injectAssistantRepository(AssistantActionJob instance,
      AssistantRepository mAssistantRepository) {
    instance.mAssistantRepository = mAssistantRepository;
  }

  private final Provider<AssistantService> mAssistantServiceProvider;

  private final Provider<AssistantRepository> mAssistantRepositoryProvider;

  private AssistantActionJob_MembersInjector(
      Provider<AssistantService> mAssistantServiceProvider,
      Provider<AssistantRepository> mAssistantRepositoryProvider) {
    // These null checks run only when assertions are enabled.
    assert mAssistantServiceProvider != null;
    this.mAssistantServiceProvider = mAssistantServiceProvider;
    assert mAssistantRepositoryProvider != null;
    this.mAssistantRepositoryProvider = mAssistantRepositoryProvider;
  }

  /**
   * Providers are consulted only inside injectMembers, once for each job injected.
   */
  private AssistantService mAssistantService() {
    return mAssistantServiceProvider.get();
  }

  private AssistantRepository mAssistantRepository() {
    return mAssistantRepositoryProvider.get();
  }
}
