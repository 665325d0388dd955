/*
 * Dagger members injector that fills the three @Inject fields of AcknowledgeNotificationJob from
 * providers. create stores one provider per field. On each call, injectMembers calls get() on
 * every provider in a fixed order: actions repository, user action service, then feed repository.
 * The static inject methods each perform one field assignment and can be called without an
 * injector instance.
 */
package com.weldatra.advodroid.job.useractions;

import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcknowledgeNotificationJob_MembersInjector
    implements MembersInjector<AcknowledgeNotificationJob> {
  @Override
  public void injectMembers(AcknowledgeNotificationJob instance) {
    injectFeedsActionRepository(instance, feedRepository());
    // injectUserService is the method that assigns the mUserActionService field.
    injectUserService(instance, mUserActionService());
    injectFeedRepository(instance, mFeedRepository());
  }

  /**
   * The only way to obtain an instance, since the constructor is private.
   */
  public static MembersInjector<AcknowledgeNotificationJob> create(
      Provider<FeedsActionRepository> feedRepositoryProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    return new AcknowledgeNotificationJob_MembersInjector(
        feedRepositoryProvider, mUserActionServiceProvider, mFeedRepositoryProvider);
  }

  public static void injectFeedsActionRepository(AcknowledgeNotificationJob instance,
      FeedsActionRepository feedRepository) {
    instance.feedRepository = feedRepository;
  }

  public static void injectUserService(AcknowledgeNotificationJob instance,
      UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }

  public static void injectFeedRepository(AcknowledgeNotificationJob instance,
      FeedRepository mFeedRepository) {
    instance.mFeedRepository = mFeedRepository;
  }

  private final Provider<FeedsActionRepository> feedRepositoryProvider;

  private final Provider<UserActionService> mUserActionServiceProvider;

  private final Provider<FeedRepository> mFeedRepositoryProvider;

  private AcknowledgeNotificationJob_MembersInjector(
      Provider<FeedsActionRepository> feedRepositoryProvider,
      Provider<UserActionService> mUserActionServiceProvider,
      Provider<FeedRepository> mFeedRepositoryProvider) {
    // These null checks run only when assertions are enabled. With assertions off, a null provider
    // is accepted here and fails at its first get().
    assert feedRepositoryProvider != null;
    this.feedRepositoryProvider = feedRepositoryProvider;
    assert mUserActionServiceProvider != null;
    this.mUserActionServiceProvider = mUserActionServiceProvider;
    assert mFeedRepositoryProvider != null;
    this.mFeedRepositoryProvider = mFeedRepositoryProvider;
  }

  /**
   * Providers are asked for values only when injectMembers runs, never at construction.
   */
  private FeedsActionRepository feedRepository() {
    return feedRepositoryProvider.get();
  }

  private UserActionService mUserActionService() {
    return mUserActionServiceProvider.get();
  }

  private FeedRepository mFeedRepository() {
    return mFeedRepositoryProvider.get();
  }
}
