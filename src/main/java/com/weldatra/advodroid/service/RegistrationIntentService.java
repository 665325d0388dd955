/*
 * Registers or unregisters this device's push token as background work. onHandleWork reads the
 * "service_action" extra. When it is true, the default, the service asks Firebase for the instance
 * id asynchronously, and onTokenTaskComplete passes the token to DeviceToken.register. When it is
 * false, the service calls DeviceToken.unregister with an empty token. The public registering flag
 * is set when a request is accepted, so a request that arrives while it is set is only logged.
 */
package com.weldatra.advodroid.service;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.util.DeviceToken;
import com.weldatra.advodroid.util.Util;

import timber.log.Timber;

public class RegistrationIntentService extends JobIntentService {


    /**
     * Set true when onHandleWork accepts a request. It is cleared after unregistering, when no
     * session is available, and in onTokenTaskComplete after a successful token lookup.
     */
    public boolean registering = false;

    public RegistrationIntentService() {
        Timber.d("Someone called Intentservice");
    }

    /**
     * Completion listener for the instance-id task started in onHandleWork. It runs after
     * onHandleWork has already returned. A failed task logs its exception and returns at once.
     */
    private void onTokenTaskComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Timber.w(task.getException());
            return;
        }
        final String token = task.getResult().getToken();
        DeviceToken deviceToken = new DeviceToken(getApplicationContext(), token);
        deviceToken.register();
        registering = false;
    }

    @Override
    public void onHandleWork(Intent intent) {
        // ensure that only one push request
        // gets to go through the logic at a time.

        if (!registering) {
            registering = true;
            final String sessionID = StateManager.getSessionIdForContext(getApplication());

            // A missing extra defaults to true, so an intent without "service_action" registers.
            boolean shouldRegister = intent.getBooleanExtra("service_action", true);

            if(shouldRegister) {
                // Registering needs a non-empty session id and a signed-in user. Otherwise the
                // flag is reset here, so a later request can proceed.
                if (!TextUtils.isEmpty(sessionID) && !Util.isSignedOut()) {
                    FirebaseInstanceId.getInstance()
                            .getInstanceId()
                            .addOnCompleteListener(this::onTokenTaskComplete);

                } else {
                    registering = false;
                    Timber.d("Cannot register token with Mojo without a sessionId/deviceId");
                }
            } else {
                // Unregistering needs no token, so an empty string is passed. The flag is reset
                // right away because this path starts no asynchronous work.
                DeviceToken deviceToken = new DeviceToken(getApplicationContext(), "");
                deviceToken.unregister();
                registering = false;
            }
        } else {
            Timber.d("Job all ready started");
        }
    }
}
