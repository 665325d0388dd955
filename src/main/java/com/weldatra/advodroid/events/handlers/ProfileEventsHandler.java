package com.weldatra.advodroid.events.handlers;

import android.view.View;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.job.ApiJobManagerHandler;

import javax.inject.Inject;

/**
 * The main screen's handler of the member's profile events. No profile event of the app is
 * handled here yet; it holds the screen, its body view and the job manager.
 */
public class ProfileEventsHandler {
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    public final MainActivity activity;
    public final View view;

    public ProfileEventsHandler(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
        // Fills apiJobManagerHandler from the application's graph. The field stays unset until
        // this call returns, so nothing earlier in the constructor may use it.
        WeldaTraApplication.getInstance().getGraph().injectProfileEventsHandler(this);
    }
}
