/*
 * Dagger members injector for ProgramDataHelper: it holds one Provider per @Inject field and, in
 * injectMembers, asks each provider for a value and writes it straight into the matching public
 * field. The static inject methods each perform one such assignment and can also be called on
 * their own. Because the fields are assigned directly rather than through setters, they have to
 * stay visible from this package for injection to keep working.
 */
package com.weldatra.advodroid.util.helpers;

import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDataHelper_MembersInjector implements MembersInjector<ProgramDataHelper> {
  private final Provider<ProgramsRepository> mProgramsRepositoryProvider;

  private final Provider<ProfileRepository> mProfileRepositoryProvider;

  private final Provider<AdminService> mAdminServiceProvider;

  private final Provider<CacheManager> mCacheManagerProvider;

  private final Provider<AssistantRepository> mAssistantRepositoryProvider;

  /**
   * Only stores the providers; no values are requested until injectMembers runs.
   */
  public ProgramDataHelper_MembersInjector(
      Provider<ProgramsRepository> mProgramsRepositoryProvider,
      Provider<ProfileRepository> mProfileRepositoryProvider,
      Provider<AdminService> mAdminServiceProvider,
      Provider<CacheManager> mCacheManagerProvider,
      Provider<AssistantRepository> mAssistantRepositoryProvider) {
    this.mProgramsRepositoryProvider = mProgramsRepositoryProvider;
    this.mProfileRepositoryProvider = mProfileRepositoryProvider;
    this.mAdminServiceProvider = mAdminServiceProvider;
    this.mCacheManagerProvider = mCacheManagerProvider;
    this.mAssistantRepositoryProvider = mAssistantRepositoryProvider;
  }

  @Override
  public void injectMembers(ProgramDataHelper instance) {
    // Each call asks every provider anew, so whether two helpers share an instance depends on how
    // the binding is scoped.
    injectMProgramsRepository(instance, mProgramsRepositoryProvider.get());
    injectMProfileRepository(instance, mProfileRepositoryProvider.get());
    injectMAdminService(instance, mAdminServiceProvider.get());
    injectMCacheManager(instance, mCacheManagerProvider.get());
    injectMAssistantRepository(instance, mAssistantRepositoryProvider.get());
  }

  /**
   * A plain field write with no checks; the value is stored exactly as given.
   */
  public static void injectMProgramsRepository(
      ProgramDataHelper instance, ProgramsRepository mProgramsRepository) {
    instance.mProgramsRepository = mProgramsRepository;
  }

  public static void injectMProfileRepository(
      ProgramDataHelper instance, ProfileRepository mProfileRepository) {
    instance.mProfileRepository = mProfileRepository;
  }

  public static void injectMAdminService(ProgramDataHelper instance, AdminService mAdminService) {
    instance.mAdminService = mAdminService;
  }

  public static void injectMCacheManager(ProgramDataHelper instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMAssistantRepository(
      ProgramDataHelper instance, AssistantRepository mAssistantRepository) {
    instance.mAssistantRepository = mAssistantRepository;
  }
}
