/*
 * Checks the network on each connectivity broadcast it receives and posts a NoNetworkEvent on the
 * default EventBus only when no network is available; it posts nothing while one is present.
 */
package com.weldatra.advodroid.api.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.util.Util;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts a NoNetworkEvent when a connectivity change leaves the device without a network.
 */
public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {

    private final Context mContext;

    public ConnectivityChangeBroadcastReceiver(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the context stored at construction rather than the one the broadcast passes in.
        if (!Util.isNetworkAvailable(mContext)) {
            EventBus.getDefault().post(new NoNetworkEvent());
        }
    }
}
