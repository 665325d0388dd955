/*
 * Supplies a ProgramsRepository to the dependency graph. Each get() pulls a ProgramsDataRepository
 * from its provider and hands it to the module's provideProgramsRepository. If the module returns
 * null, get() throws a NullPointerException with the message shown. The static create builds the
 * factory from the module and the provider.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.programs.ProgramsDataRepository;
import com.weldatra.advodroid.datarepository.programs.ProgramsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideProgramsRepositoryFactory implements Factory<ProgramsRepository> {
  private final DataModule module;

  private final Provider<ProgramsDataRepository> programsDataRepositoryProvider;

  public DataModule_ProvideProgramsRepositoryFactory(DataModule module, Provider<ProgramsDataRepository> programsDataRepositoryProvider) {
    this.module = module;
    this.programsDataRepositoryProvider = programsDataRepositoryProvider;
  }

  @Override
  public ProgramsRepository get() {
    // The data repository provider is asked again on every call, so whether consumers share one
    // instance depends on how that provider is scoped.
    return Preconditions.checkNotNull(module.provideProgramsRepository(programsDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataModule_ProvideProgramsRepositoryFactory create(DataModule module, Provider<ProgramsDataRepository> programsDataRepositoryProvider) {
    return new DataModule_ProvideProgramsRepositoryFactory(module, programsDataRepositoryProvider);
  }
}
