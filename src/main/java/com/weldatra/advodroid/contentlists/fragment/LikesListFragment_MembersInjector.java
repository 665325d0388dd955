package com.weldatra.advodroid.contentlists.fragment;

import com.weldatra.advodroid.api.services.ContentService;

/**
 * Field setter for LikesListFragment's injected content service.
 */
public final class LikesListFragment_MembersInjector {
  public static void injectContentService(LikesListFragment instance, ContentService contentService) {
    instance.contentService = contentService;
  }
}
