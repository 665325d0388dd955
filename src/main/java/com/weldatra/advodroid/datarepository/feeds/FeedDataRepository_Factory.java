/*
 * Supplies FeedDataRepository objects to Dagger from providers of the feed data source and the
 * card model factory. Both providers are stored as given. They are read only when get() runs.
 */
package com.weldatra.advodroid.datarepository.feeds;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.feeds.datasource.FeedDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataRepository_Factory implements Factory<FeedDataRepository> {
  private final Provider<FeedDataSource> feedDataSourceProvider;

  private final Provider<CardsModelFactory> cardsModelFactoryProvider;

  public FeedDataRepository_Factory(Provider<FeedDataSource> feedDataSourceProvider, Provider<CardsModelFactory> cardsModelFactoryProvider) {
    this.feedDataSourceProvider = feedDataSourceProvider;
    this.cardsModelFactoryProvider = cardsModelFactoryProvider;
  }

  @Override
  public FeedDataRepository get() {
    // A new repository per call. The data source and card factory are taken from their providers
    // in that order.
    return new FeedDataRepository(feedDataSourceProvider.get(), cardsModelFactoryProvider.get());
  }

  public static FeedDataRepository_Factory create(Provider<FeedDataSource> feedDataSourceProvider, Provider<CardsModelFactory> cardsModelFactoryProvider) {
    return new FeedDataRepository_Factory(feedDataSourceProvider, cardsModelFactoryProvider);
  }
}
