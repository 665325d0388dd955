/*
 * Declares one method, getToolbar, which returns an androidx Toolbar to its caller.
 */
package com.weldatra.advodroid.fragment;

import androidx.appcompat.widget.Toolbar;

public interface OnFragmentInteractionInterface {

    Toolbar getToolbar();
}
