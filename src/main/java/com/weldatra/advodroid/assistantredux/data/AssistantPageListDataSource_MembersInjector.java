/*
 * Static setters that store the injected CacheManager and AssistantRepository in the matching
 * public fields of an AssistantPageListDataSource, one field per method, without checking the
 * values.
 */
package com.weldatra.advodroid.assistantredux.data;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.datarepository.assistant.AssistantRepository;

public final class AssistantPageListDataSource_MembersInjector {
  public static void injectMCacheManager(AssistantPageListDataSource instance, CacheManager mCacheManager) {
    instance.mCacheManager = mCacheManager;
  }

  public static void injectMRepository(AssistantPageListDataSource instance, AssistantRepository mRepository) {
    instance.mRepository = mRepository;
  }
}
