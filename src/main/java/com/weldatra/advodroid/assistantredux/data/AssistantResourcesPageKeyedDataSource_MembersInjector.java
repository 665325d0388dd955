/*
 * Writes the injected FeedRepository into the resources source's own mRepository field, not the
 * inherited one.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.datarepository.feeds.FeedRepository;

public final class AssistantResourcesPageKeyedDataSource_MembersInjector {
  public static void injectMRepository(AssistantResourcesPageKeyedDataSource instance, FeedRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
