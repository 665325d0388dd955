package com.weldatra.advodroid.assistantredux.models;

import com.weldatra.advodroid.api.model.ApiButtonModel;

/**
 * A command button of the assistant and its place in the list.
 */
public class ButtonItemModel {
    /**
     * Index of this command in the list it was built from, counted from 0.
     */
    public int position;
    public ApiButtonModel buttonModel;
}
