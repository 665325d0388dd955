/*
 * Supplies ProgramsDataRepository objects to Dagger. Each one takes only the remote programs data
 * source, with no database dependency.
 */
package com.weldatra.advodroid.datarepository.programs;

import com.weldatra.advodroid.datarepository.programs.datasource.RemoteProgramsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramsDataRepository_Factory implements Factory<ProgramsDataRepository> {
  private final Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider;

  public ProgramsDataRepository_Factory(Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider) {
    this.remoteProgramsDataSourceProvider = remoteProgramsDataSourceProvider;
  }

  @Override
  public ProgramsDataRepository get() {
    // Each call builds a new repository around whatever remote source the provider returns.
    return new ProgramsDataRepository(remoteProgramsDataSourceProvider.get());
  }

  public static ProgramsDataRepository_Factory create(Provider<RemoteProgramsDataSource> remoteProgramsDataSourceProvider) {
    return new ProgramsDataRepository_Factory(remoteProgramsDataSourceProvider);
  }
}
