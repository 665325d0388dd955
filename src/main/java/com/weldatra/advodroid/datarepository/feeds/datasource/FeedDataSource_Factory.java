/*
 * Supplies FeedDataSource objects to Dagger from providers of the application database and the
 * remote feed source. The providers are stored unchanged. Neither is asked for a value until get()
 * runs.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedDataSource_Factory implements Factory<FeedDataSource> {
  private final Provider<ApplicationDataBase> applicationDataBaseProvider;

  private final Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider;

  public FeedDataSource_Factory(Provider<ApplicationDataBase> applicationDataBaseProvider, Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    this.applicationDataBaseProvider = applicationDataBaseProvider;
    this.remoteFeedDataSourceProvider = remoteFeedDataSourceProvider;
  }

  @Override
  public FeedDataSource get() {
    // A new FeedDataSource per call. The database and remote source come from their providers in
    // constructor order.
    return new FeedDataSource(applicationDataBaseProvider.get(), remoteFeedDataSourceProvider.get());
  }

  public static FeedDataSource_Factory create(Provider<ApplicationDataBase> applicationDataBaseProvider, Provider<RemoteFeedDataSource> remoteFeedDataSourceProvider) {
    return new FeedDataSource_Factory(applicationDataBaseProvider, remoteFeedDataSourceProvider);
  }
}
