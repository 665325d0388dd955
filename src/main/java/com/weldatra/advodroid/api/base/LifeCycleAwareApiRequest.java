package com.weldatra.advodroid.api.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.volley.Response;
import com.google.gson.Gson;

/**
 * An ApiRequest tied to a screen: it is cancelled when its owner is destroyed, so no answer is
 * delivered to a finished screen.
 */
public class LifeCycleAwareApiRequest<T> extends ApiRequest<T> implements LifecycleObserver {

    private final LifecycleOwner mLifecycleOwner;

    public LifeCycleAwareApiRequest(LifecycleOwner lifecycleOwner, String url, String body, Class<T> responseClass,
                                    Gson gson, String sessionId, Response.Listener<T> listener,
                                    ApiErrorListener errorListener, int method, String tag, String apiPath) {
        // Params are null, so the URL is used as given.
        super(method, url, null, body, responseClass, gson, sessionId, listener, errorListener, tag, apiPath);
        mLifecycleOwner = lifecycleOwner;
    }

    @Override
    public ApiRequest<T> submit() {
        // without an owner the request is not tied to a screen; a lifecycle is observed from the main
        // thread only (a request made on a worker thread, e.g. ProgramsDataRepository's, posts it there)
        if (mLifecycleOwner != null && Looper.myLooper() == Looper.getMainLooper()) {
            // On the main thread the observer is added before the request is queued, so
            // cancellation is in place first.
            mLifecycleOwner.getLifecycle().addObserver(this);
        } else if (mLifecycleOwner != null) {
            // Posted, so the observer is added only after the request is already queued.
            new Handler(Looper.getMainLooper()).post(() -> mLifecycleOwner.getLifecycle().addObserver(this));
        }
        return super.submit();
    }

    /**
     * Only destruction cancels; a paused or stopped screen still gets the answer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onOwnerDestroyed() {
        // After cancel, Volley delivers neither a response nor an error.
        cancel();
    }
}
