/*
 * Assigns a ProgramDrawableFactory to the activity's public field; the single setter overwrites
 * any earlier value.
 */
package com.weldatra.advodroid.userprofile;

import com.weldatra.advodroid.ui.ProgramDrawableFactory;

public final class UserProfileActivity_MembersInjector {
  public static void injectMProgramDrawableFactory(UserProfileActivity instance, ProgramDrawableFactory mProgramDrawableFactory) {
    instance.mProgramDrawableFactory = mProgramDrawableFactory;
  }
}
