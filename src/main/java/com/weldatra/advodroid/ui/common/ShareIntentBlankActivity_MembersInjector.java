/*
 * Static setter an injector calls to assign the activity's UserActionService field directly.
 */
package com.weldatra.advodroid.ui.common;

import com.weldatra.advodroid.api.services.UserActionService;

public final class ShareIntentBlankActivity_MembersInjector {
  public static void injectMUserActionService(ShareIntentBlankActivity instance, UserActionService mUserActionService) {
    instance.mUserActionService = mUserActionService;
  }
}
