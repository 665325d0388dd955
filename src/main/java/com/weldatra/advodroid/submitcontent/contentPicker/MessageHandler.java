/*
 * Callback base whose error and info hooks do nothing until overridden.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

public abstract class MessageHandler {
    public void onError(int message) {
    }

    public void onInfo(int messageId) {
    }
}
