/*
 * Dagger MembersInjector that fills eight dependency fields of SubmissionHandler. The constructor
 * only stores one Provider per dependency. injectMembers asks each provider for a value in a fixed
 * order and assigns it through the matching static inject method. Each static method can also be
 * called alone to set a single field. Providers are queried again on every injectMembers call, so
 * whether instances are shared depends on the providers' own scoping.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.services.SubmitContentService;
import com.weldatra.advodroid.appconfiguration.ConfigurationReader;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.cache.ChannelCacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubmissionHandler_MembersInjector implements MembersInjector<SubmissionHandler> {
  /**
   * Providers are held instead of instances, so nothing is created until injectMembers runs.
   */
  private final Provider<ApplicationDataBase> appDatabaseProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ChannelCacheManager> channelManagerProvider;

  private final Provider<ConfigurationReader> configurationReaderProvider;

  private final Provider<FeedsActionRepository> feedsActionRepositoryProvider;

  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<EventQueue> eventQueueProvider;

  private final Provider<SubmitContentService> submitContentServiceProvider;

  /**
   * Stores the providers only. No dependency is requested during construction.
   */
  public SubmissionHandler_MembersInjector(Provider<ApplicationDataBase> appDatabaseProvider,
      Provider<CacheManager> cacheManagerProvider,
      Provider<ChannelCacheManager> channelManagerProvider,
      Provider<ConfigurationReader> configurationReaderProvider,
      Provider<FeedsActionRepository> feedsActionRepositoryProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<EventQueue> eventQueueProvider,
      Provider<SubmitContentService> submitContentServiceProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.channelManagerProvider = channelManagerProvider;
    this.configurationReaderProvider = configurationReaderProvider;
    this.feedsActionRepositoryProvider = feedsActionRepositoryProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.eventQueueProvider = eventQueueProvider;
    this.submitContentServiceProvider = submitContentServiceProvider;
  }

  @Override
  public void injectMembers(SubmissionHandler instance) {
    // Fields are set in this order: database, cache managers, configuration reader, feed
    // repository, job handler, event queue, submit service. Until this method returns, some fields
    // of the instance are still unset.
    injectAppDatabase(instance, appDatabaseProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
    injectChannelManager(instance, channelManagerProvider.get());
    injectConfigurationReader(instance, configurationReaderProvider.get());
    injectFeedsActionRepository(instance, feedsActionRepositoryProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectEventQueue(instance, eventQueueProvider.get());
    injectSubmitContentService(instance, submitContentServiceProvider.get());
  }

  /**
   * Each static inject method writes one field directly, so the target fields must be reachable
   * from this package.
   */
  public static void injectAppDatabase(SubmissionHandler instance, ApplicationDataBase appDatabase) {
    instance.appDatabase = appDatabase;
  }

  public static void injectCacheManager(SubmissionHandler instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  public static void injectChannelManager(SubmissionHandler instance,
      ChannelCacheManager channelManager) {
    instance.channelManager = channelManager;
  }

  public static void injectConfigurationReader(SubmissionHandler instance,
      ConfigurationReader configurationReader) {
    instance.configurationReader = configurationReader;
  }

  public static void injectFeedsActionRepository(SubmissionHandler instance,
      FeedsActionRepository feedsActionRepository) {
    instance.feedsActionRepository = feedsActionRepository;
  }

  public static void injectApiJobManagerHandler(SubmissionHandler instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    // The job handler and event queue go into the m-prefixed fields mApiJobManagerHandler and
    // mEventQueue.
    instance.mApiJobManagerHandler = apiJobManagerHandler;
  }

  public static void injectEventQueue(SubmissionHandler instance, EventQueue eventQueue) {
    instance.mEventQueue = eventQueue;
  }

  public static void injectSubmitContentService(SubmissionHandler instance,
      SubmitContentService submitContentService) {
    // This is the last assignment made by injectMembers, so once it returns all eight fields are
    // populated.
    instance.submitContentService = submitContentService;
  }
}
