/*
 * Base setup shared by the app's activities. onCreate redirects to login when there is no access
 * token, injects dependencies, and sets the layout unless the subclass returns the 1100 marker. It
 * then titles the toolbar from the subclass hooks and listens for local unauthorized-request
 * broadcasts, which send the user to login. onResume identifies the member to analytics with
 * program and brand traits, and onDestroy unregisters the receiver and disposes the subscriptions.
 */
package com.weldatra.advodroid.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.AccountUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

/**
 * Base activity that sets up the toolbar, the unauthorized-request receiver
 * and analytics identification.
 */
public abstract class SuperActivity extends SwipeDismissActivity {

    /**
     * Set by injection in onCreate; onResume reads the cached profile from it.
     */
    @Inject public CacheManager mCacheManager;
    @Inject public AdminService mAdminService;
    /**
     * Disposed in onDestroy, which ends every subscription added to it.
     */
    public final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public BroadcastReceiver unauthorizedReceiver;
    public Toolbar toolbar;

    public abstract String getToolbarTitle();

    public String getToolbarSubtitle() {
        return null;
    }

    public abstract int getLayoutResId();

    public final String getBrandId() {
        return StateManager.getBrandId(this);
    }

    public String getBrandName() {
        return StateManager.getBrandName(this);
    }

    public String getProgramId() {
        return StateManager.getAppStateKeyFromContext(this);
    }

    public final String getProgramMembershipId() {
        return StateManager.getProgramMembershipId(this);
    }

    public String getProgramTitle() {
        return StateManager.getProgramName(this);
    }

    public String getAccessToken() {
        return StateManager.getSessionIdForContext(this);
    }

    /**
     * Redirects to login when there is no access token, except in WebViewActivity.
     */
    public final void redirectIfNotLoggedIn() {
        // Only a null token counts as logged out. The redirect does not stop the rest of onCreate.
        if (getAccessToken() == null) {
            if (!(this instanceof WebViewActivity)) {
                AccountUtils.redirectToLogin(this);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redirectIfNotLoggedIn();
        // Runs after the redirect, so fields are set even when a login screen has been launched.
        WeldaTraApplication.from(getApplication()).getGraph().injectSuperActivity(this);
        // 1100 means the subclass sets its content view itself
        if (getLayoutResId() != 1100) {
            // A layout that fails to inflate shows a login error toast and finishes the activity,
            // but onCreate still goes on to the toolbar and receiver setup.
            try {
                setContentView(getLayoutResId());
            } catch (final Exception e) {
                e.printStackTrace();
                ToastUtil.show(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                finish();
            }
        }
        //setting toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Null when the layout has no R.id.toolbar, including layouts a subclass sets after this
        // call.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            String title = getToolbarTitle();
            String subTitle = getToolbarSubtitle();
            // Blank values are skipped, so the default null subtitle leaves the action bar without
            // one.
            if (!StringUtils.isBlank(title)) {
                getSupportActionBar().setTitle(title);
            }
            if (!StringUtils.isBlank(subTitle)) {
                getSupportActionBar().setSubtitle(subTitle);
            }
        }

        unauthorizedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a "message" extra equal to the member_unauthorized string sends the user to
                // login; other messages are ignored.
                if (intent.getStringExtra("message").equals(context.getResources().getString(R.string.member_unauthorized))) {
                    AccountUtils.redirectToLogin(SuperActivity.this);
                }
            }
        };
        // Registered with LocalBroadcastManager, so only broadcasts from within the app process
        // reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.unauthorizedReceiver, new IntentFilter(getString(R.string.action_unauthorized_api_request)));

        Util.configureActivity(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and the reset keep the unregister from running twice.
        if (this.unauthorizedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(this.unauthorizedReceiver);
            this.unauthorizedReceiver = null;
        }
        mCompositeDisposable.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = getProgramMembershipId();
        ProfileData profileData = mCacheManager.getProfileData();
        // Identifies the member only when a membership id and a cached profile both exist. The
        // membership id serves as the user id and is repeated in the traits, and an
        // IllegalArgumentException from analytics is logged, not thrown.
        if (StringUtils.isNotBlank(userId) && profileData != null) {
            try {
                Analytics.with(this).identify(userId, new Traits()
                        .putValue("advocate_id", profileData.getAdvocateId())
                        .putValue("brand_id", getBrandId())
                        .putValue("brand_name", getBrandName())
                        .putValue("program_id", getProgramId())
                        .putValue("program_membership_id", userId)
                        .putValue("program_title", getProgramTitle()), null);
            } catch (IllegalArgumentException e) {
                Timber.d("Analytics identify error: " + e.getMessage());
            }
        }
    }

}
