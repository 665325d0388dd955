/*
 * Fills the two injected fields of a question card model. injectMembers takes one value from each
 * provider on every call and passes it to the static setters. Those setters assign the public
 * fields directly, so either can also be used on its own.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels.base;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

// Auto-generated code from Dagger
public final class BaseQuestionCardModel_MembersInjector
        implements MembersInjector<BaseQuestionCardModel> {
    private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;
    private final Provider<FeedRepository> feedRepositoryProvider;

    public BaseQuestionCardModel_MembersInjector(
            Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
            Provider<FeedRepository> feedRepositoryProvider) {
        this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
        this.feedRepositoryProvider = feedRepositoryProvider;
    }

    @Override
    public void injectMembers(BaseQuestionCardModel instance) {
        // The job handler is set before the repository; each call asks both providers for a value
        // again.
        injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
        injectFeedRepository(instance, feedRepositoryProvider.get());
    }

    public static void injectApiJobManagerHandler(
            BaseQuestionCardModel instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.mApiJobManagerHandler = apiJobManagerHandler;
    }

    public static void injectFeedRepository(
            BaseQuestionCardModel instance, FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
