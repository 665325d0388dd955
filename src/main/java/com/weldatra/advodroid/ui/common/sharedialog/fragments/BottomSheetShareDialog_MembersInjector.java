/*
 * Static setters an injector calls to fill the share sheet's three injected fields, each by direct
 * assignment with no checks.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.EventQueue;

public final class BottomSheetShareDialog_MembersInjector {
  /**
   * The queue set here gates every row click in onAction.
   */
  public static void injectMEventQueue(BottomSheetShareDialog instance, EventQueue mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }

  public static void injectMNApiJobManagerHandler(BottomSheetShareDialog instance, ApiJobManagerHandler mNApiJobManagerHandler) {
    instance.mNApiJobManagerHandler = mNApiJobManagerHandler;
  }

  public static void injectMNFeedsActionRepository(BottomSheetShareDialog instance, FeedsActionRepository mNFeedsActionRepository) {
    instance.mNFeedsActionRepository = mNFeedsActionRepository;
  }
}
