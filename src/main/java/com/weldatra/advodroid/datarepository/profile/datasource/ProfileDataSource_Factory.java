/*
 * Supplies ProfileDataSource objects to Dagger from providers of the application database and the
 * remote profile source. The providers are held as given. Neither is asked for a value before
 * get() runs.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDataSource_Factory implements Factory<ProfileDataSource> {
  private final Provider<ApplicationDataBase> applicationDataBaseProvider;

  private final Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider;

  public ProfileDataSource_Factory(Provider<ApplicationDataBase> applicationDataBaseProvider, Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    this.applicationDataBaseProvider = applicationDataBaseProvider;
    this.remoteProfileDataSourceProvider = remoteProfileDataSourceProvider;
  }

  @Override
  public ProfileDataSource get() {
    // A new ProfileDataSource per call. The database and remote source are obtained in constructor
    // order.
    return new ProfileDataSource(applicationDataBaseProvider.get(), remoteProfileDataSourceProvider.get());
  }

  public static ProfileDataSource_Factory create(Provider<ApplicationDataBase> applicationDataBaseProvider, Provider<RemoteProfileDataSource> remoteProfileDataSourceProvider) {
    return new ProfileDataSource_Factory(applicationDataBaseProvider, remoteProfileDataSourceProvider);
  }
}
