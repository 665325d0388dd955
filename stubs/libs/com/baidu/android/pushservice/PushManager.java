package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK's PushManager (com.baidu.android.pushservice), which no registry
 * serves: only the members the app calls. It binds to no push service, so no PushMessageReceiver
 * callback ever arrives.
 */
public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void resumeWork(Context context) {
    }
}
