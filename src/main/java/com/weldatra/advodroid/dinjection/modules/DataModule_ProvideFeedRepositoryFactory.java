/*
 * Turns DataModule.provideFeedRepository into a Factory. get() fetches a FeedDataRepository from
 * its provider and returns it typed as FeedRepository.
 */
package com.weldatra.advodroid.dinjection.modules;

import com.weldatra.advodroid.datarepository.feeds.FeedDataRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideFeedRepositoryFactory implements Factory<FeedRepository> {
  private final DataModule module;

  /**
   * Queried only inside get(), so building this factory does not yet create a FeedDataRepository.
   */
  private final Provider<FeedDataRepository> feedDataRepositoryProvider;

  public DataModule_ProvideFeedRepositoryFactory(DataModule module, Provider<FeedDataRepository> feedDataRepositoryProvider) {
    this.module = module;
    this.feedDataRepositoryProvider = feedDataRepositoryProvider;
  }

  @Override
  public FeedRepository get() {
    // A null from the module throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(module.provideFeedRepository(feedDataRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator used in place of the constructor; both arguments are kept as passed.
   */
  public static DataModule_ProvideFeedRepositoryFactory create(DataModule module, Provider<FeedDataRepository> feedDataRepositoryProvider) {
    return new DataModule_ProvideFeedRepositoryFactory(module, feedDataRepositoryProvider);
  }
}
