/*
 * Declares one method, setSelected, which passes a single boolean selection flag to implementers.
 */
package com.weldatra.advodroid.fragment;

public interface OnFragmentSelectionInterface {

    void setSelected(boolean isSelected);
}
