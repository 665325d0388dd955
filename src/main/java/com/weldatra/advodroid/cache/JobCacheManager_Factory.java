/*
 * Builds a new JobCacheManager on every get call, taking the job repository from its provider at
 * that moment. The constructor and create only store the provider, so nothing is requested before
 * get.
 */
package com.weldatra.advodroid.cache;

import com.weldatra.advodroid.datarepository.jobs.JobRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobCacheManager_Factory implements Factory<JobCacheManager> {
  private final Provider<JobRepository> provideJobRepositoryProvider;

  public JobCacheManager_Factory(Provider<JobRepository> provideJobRepositoryProvider) {
    this.provideJobRepositoryProvider = provideJobRepositoryProvider;
  }

  @Override
  public JobCacheManager get() {
    return new JobCacheManager(provideJobRepositoryProvider.get());
  }

  public static JobCacheManager_Factory create(Provider<JobRepository> provideJobRepositoryProvider) {
    return new JobCacheManager_Factory(provideJobRepositoryProvider);
  }
}
