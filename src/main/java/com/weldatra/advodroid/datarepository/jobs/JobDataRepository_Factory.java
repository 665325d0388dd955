/*
 * Supplies JobDataRepository objects to Dagger, each built around the job data source from the
 * held provider.
 */
package com.weldatra.advodroid.datarepository.jobs;

import com.weldatra.advodroid.datarepository.jobs.datasource.JobDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDataRepository_Factory implements Factory<JobDataRepository> {
  private final Provider<JobDataSource> jobDataSourceProvider;

  public JobDataRepository_Factory(Provider<JobDataSource> jobDataSourceProvider) {
    this.jobDataSourceProvider = jobDataSourceProvider;
  }

  @Override
  public JobDataRepository get() {
    // A new repository per call. The data source is shared only if the provider returns the same
    // one each time.
    return new JobDataRepository(jobDataSourceProvider.get());
  }

  public static JobDataRepository_Factory create(Provider<JobDataSource> jobDataSourceProvider) {
    return new JobDataRepository_Factory(jobDataSourceProvider);
  }
}
