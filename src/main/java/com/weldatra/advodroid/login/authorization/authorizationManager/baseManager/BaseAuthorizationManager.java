/*
 * Holds what a link-handling manager needs: its activity, the link, an optional session guard, and
 * the services the app graph injects into its public fields. The activity doubles as the error
 * channel, so it must implement NotificationUIInterface, or the cast in the constructor throws
 * ClassCastException.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;

import javax.inject.Inject;

/**
 * Base of the managers that act on an authorization link (the uri) for their activity, which also
 * shows their errors.
 */
public class BaseAuthorizationManager {

    /**
     * Implemented by the activity that owns the manager; showError is where failed calls are
     * reported.
     */
    public interface NotificationUIInterface {
        void showError(ApiErrorResponse apiErrorResponse);
    }

    @Inject
    public AdminService mAdminService;

    @Inject
    public AuthenticationService mAuthenticationService;

    @Inject
    public CacheManager nCacheManager;

    @Inject
    public UserActionService nUserActionService;

    public final AppCompatActivity mActivity;
    public final Uri mUri;
    public final DeviceSessionGuardManager mSessionGuardManager;
    public final NotificationUIInterface mNotificationUIInterface;

    /**
     * The activity must implement NotificationUIInterface.
     */
    public BaseAuthorizationManager(AppCompatActivity activity, Uri uri, DeviceSessionGuardManager sessionGuardManager) {
        // Injection runs before the other fields are set, so the services are in place when the
        // constructor returns and callers such as AuthorizationActivity can use them straight
        // away.
        WeldaTraApplication.getInstance().getGraph().injectBaseAuthorizationManager(this);
        mActivity = activity;
        mUri = uri;
        mSessionGuardManager = sessionGuardManager;
        mNotificationUIInterface = (NotificationUIInterface) activity;
    }
}
