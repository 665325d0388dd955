/*
 * Integer ids for the bindable property names used in layouts; InnerBrLookup in
 * DataBinderMapperImpl maps the same 18 numbers back to these names, so the two lists must change
 * together.
 */
package com.weldatra.advodroid;

public class BR {
  /**
   * Zero stands for all properties at once.
   */
  public static final int _all = 0;

  public static final int actionHandler = 1;

  public static final int bottomBarButtonHandler = 17;

  public static final int bottomBarData = 18;

  public static final int buttonHandler = 25;

  public static final int callback = 27;

  public static final int cardClickHandler = 28;

  public static final int categories = 30;

  public static final int clickHandler = 36;

  public static final int data = 49;

  public static final int fetcher = 78;

  public static final int fm = 81;

  public static final int listener = 114;

  public static final int loginButtonHandler = 118;

  public static final int position = 136;

  public static final int profileClickHandler = 139;

  public static final int searchDelegate = 158;

  public static final int viewModel = 195;
}
