/*
 * Supplies JobDataSource objects to Dagger, each built around the application database from the
 * held provider.
 */
package com.weldatra.advodroid.datarepository.jobs.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDataSource_Factory implements Factory<JobDataSource> {
  private final Provider<ApplicationDataBase> applicationDataBaseProvider;

  public JobDataSource_Factory(Provider<ApplicationDataBase> applicationDataBaseProvider) {
    this.applicationDataBaseProvider = applicationDataBaseProvider;
  }

  @Override
  public JobDataSource get() {
    // A new JobDataSource on every call. Whether the database is shared depends solely on the
    // provider.
    return new JobDataSource(applicationDataBaseProvider.get());
  }

  public static JobDataSource_Factory create(Provider<ApplicationDataBase> applicationDataBaseProvider) {
    return new JobDataSource_Factory(applicationDataBaseProvider);
  }
}
