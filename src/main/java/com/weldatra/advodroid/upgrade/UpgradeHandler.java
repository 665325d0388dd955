package com.weldatra.advodroid.upgrade;

import android.content.Context;

/**
 * Runs at start, before the injection graph is built, to bring stored data up to this version.
 */
public class UpgradeHandler {

    /**
     * The data stored by earlier versions is read as it is, so there is nothing to convert.
     */
    public static void upgrade(Context context) {
    }
}
