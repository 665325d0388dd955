/*
 * Supplies RemoteFeedDataSource objects to Dagger from providers of three API services: feed
 * activity, user action and content. The providers are kept exactly as passed. None of them is
 * asked for a service until get() runs.
 */
package com.weldatra.advodroid.datarepository.feeds.datasource;

import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.api.services.UserActionService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFeedDataSource_Factory implements Factory<RemoteFeedDataSource> {
  private final Provider<FeedActivityService> feedActivityServiceProvider;

  private final Provider<UserActionService> userActionServiceProvider;

  private final Provider<ContentService> contentServiceProvider;

  public RemoteFeedDataSource_Factory(Provider<FeedActivityService> feedActivityServiceProvider, Provider<UserActionService> userActionServiceProvider, Provider<ContentService> contentServiceProvider) {
    this.feedActivityServiceProvider = feedActivityServiceProvider;
    this.userActionServiceProvider = userActionServiceProvider;
    this.contentServiceProvider = contentServiceProvider;
  }

  @Override
  public RemoteFeedDataSource get() {
    // Each call builds a new data source. It requests the services in the constructor's order:
    // feed activity, then user action, then content. Reordering these arguments would hand the
    // wrong service to each parameter.
    return new RemoteFeedDataSource(feedActivityServiceProvider.get(), userActionServiceProvider.get(), contentServiceProvider.get());
  }

  public static RemoteFeedDataSource_Factory create(Provider<FeedActivityService> feedActivityServiceProvider, Provider<UserActionService> userActionServiceProvider, Provider<ContentService> contentServiceProvider) {
    return new RemoteFeedDataSource_Factory(feedActivityServiceProvider, userActionServiceProvider, contentServiceProvider);
  }
}
