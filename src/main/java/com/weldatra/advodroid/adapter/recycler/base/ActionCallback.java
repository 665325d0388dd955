package com.weldatra.advodroid.adapter.recycler.base;

/**
 * Receives the item of a bound row when the row's action is taken.
 */
public interface ActionCallback<T> {

    /**
     * item is the bound item of the row whose action was taken.
     */
    void onAction(T item);
}
