/*
 * Bridges the event bus to snackbars on the main screen. The constructor injects its fields,
 * registers with the default EventBus and observes the activity's lifecycle, and the ON_DESTROY
 * callback unregisters it. Both subscribers run on the main thread. A SnackBarNotificationEvent
 * shows its message over the given view, and a NoNetworkEvent shows the network error.
 */
package com.weldatra.advodroid.events.handlers;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.ui.SnackBarUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the app-wide snackbar messages over the main screen's body while that screen lives.
 */
public class SnackBarEventsHandler implements LifecycleObserver {
    @Inject
    public ApiJobManagerHandler nApiJobManagerHandler;

    /**
     * Held weakly. The NoNetworkEvent path passes activityRef.get(), which is null once the
     * activity has been collected.
     */
    private final WeakReference<MainActivity> activityRef;
    private final View view;

    public SnackBarEventsHandler(MainActivity activity, View view) {
        this.activityRef = new WeakReference<>(activity);
        this.view = view;
        WeldaTraApplication.getInstance().getGraph().injectSnackBarEventsHandler(this);
        EventBus.getDefault().register(this);
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Without this, the bus would keep its reference to the handler after the screen is gone
        // and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarNotificationEvent event) {
        SnackBarUtils.showSnackBar(activityRef, view, event.message, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoNetworkEvent event) {
        SnackBarUtils.showNetworkError(activityRef.get(), false, false);
    }
}
