package com.weldatra.advodroid.assistantredux.models;

import androidx.databinding.ObservableBoolean;

/**
 * A poll card of the to-do list; isProcessing is set while its answer is being sent.
 */
public class TodoPollCardModel {
    /**
     * Starts false; bound views update whenever it is set.
     */
    public final ObservableBoolean isProcessing = new ObservableBoolean();
}
