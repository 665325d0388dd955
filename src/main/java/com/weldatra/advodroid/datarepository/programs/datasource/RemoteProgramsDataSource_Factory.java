/*
 * Supplies RemoteProgramsDataSource objects to Dagger, each built around the admin service from
 * the held provider.
 */
package com.weldatra.advodroid.datarepository.programs.datasource;

import com.weldatra.advodroid.api.services.AdminService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteProgramsDataSource_Factory implements Factory<RemoteProgramsDataSource> {
  private final Provider<AdminService> adminServiceProvider;

  public RemoteProgramsDataSource_Factory(Provider<AdminService> adminServiceProvider) {
    this.adminServiceProvider = adminServiceProvider;
  }

  @Override
  public RemoteProgramsDataSource get() {
    // A new data source on every call. Whether the service is shared depends only on the provider.
    return new RemoteProgramsDataSource(adminServiceProvider.get());
  }

  public static RemoteProgramsDataSource_Factory create(Provider<AdminService> adminServiceProvider) {
    return new RemoteProgramsDataSource_Factory(adminServiceProvider);
  }
}
