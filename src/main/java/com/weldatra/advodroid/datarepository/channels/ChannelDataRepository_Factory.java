/*
 * Supplies ChannelDataRepository objects to Dagger from two providers: the channel data source and
 * the card model factory. The providers are stored unchanged. Nothing is requested from them until
 * get() is called.
 */
package com.weldatra.advodroid.datarepository.channels;

import com.weldatra.advodroid.datarepository.cardfactory.CardsModelFactory;
import com.weldatra.advodroid.datarepository.channels.datasource.ChannelDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChannelDataRepository_Factory implements Factory<ChannelDataRepository> {
  private final Provider<ChannelDataSource> channelDataSourceProvider;

  private final Provider<CardsModelFactory> cardsModelFactoryProvider;

  public ChannelDataRepository_Factory(Provider<ChannelDataSource> channelDataSourceProvider, Provider<CardsModelFactory> cardsModelFactoryProvider) {
    this.channelDataSourceProvider = channelDataSourceProvider;
    this.cardsModelFactoryProvider = cardsModelFactoryProvider;
  }

  @Override
  public ChannelDataRepository get() {
    // Each call builds a new repository. Both dependencies are taken fresh from their providers,
    // in constructor order: data source first, then card factory.
    return new ChannelDataRepository(channelDataSourceProvider.get(), cardsModelFactoryProvider.get());
  }

  public static ChannelDataRepository_Factory create(Provider<ChannelDataSource> channelDataSourceProvider, Provider<CardsModelFactory> cardsModelFactoryProvider) {
    return new ChannelDataRepository_Factory(channelDataSourceProvider, cardsModelFactoryProvider);
  }
}
