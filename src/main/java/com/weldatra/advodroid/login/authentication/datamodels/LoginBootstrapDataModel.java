/*
 * Backs the tap-to-continue step of login. It holds the button label, the progress-bar and tap
 * flags and an optional link, and raises data-binding change notifications when the bound values
 * change. When tapping is enabled, continueToNextScreen picks the next screen from that state,
 * starts it and finishes the current activity.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class LoginBootstrapDataModel extends BaseObservable {
    public int mButtonText;
    public boolean mHideProgressBar;
    public boolean mEnableTapToContinue;
    public String mLinkData;

    public LoginBootstrapDataModel(int text) {
        mButtonText = text;
    }

    /**
     * Static binding helper. Enabled text uses the login primary color as is; disabled text uses
     * the same color passed through adjustAlpha with factor 0.2, so it reads as faded.
     */
    public static void applyPrimaryTextColor(TextView view, boolean enabled) {
        if (enabled) {
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_login_primary));
        } else {
            view.setTextColor(UtilColor.adjustAlpha(
                    ContextCompat.getColor(view.getContext(), R.color.color_login_primary),
                    0.2f));
        }
    }

    public int getButtonText() {
        return mButtonText;
    }

    public boolean isEnableTapToContinue() {
        return mEnableTapToContinue;
    }

    public boolean isHideProgressBar() {
        return mHideProgressBar;
    }

    /**
     * Does nothing until setEnableTapToContinue(true) has run. The view is used both to find the
     * hosting activity and as the context that starts the next screen.
     */
    public void continueToNextScreen(View view, LoginBootstrapDataModel model) {
        if (mEnableTapToContinue) {
            Activity activity = Util.getActivity(view);
            // redirect to deep links
            if (StringUtils.isNotBlank(mLinkData) && activity != null) {
                Intent deeplinkIntent = DeeplinkHandler.createIntent(activity);
                deeplinkIntent.setData(Uri.parse(mLinkData));
                view.getContext().startActivity(deeplinkIntent);
            } else if (AppStateManger.isMultiTenant()) {
                view.getContext().startActivity(
                        MultiTenantLoginActivity.createIntent(view.getContext(), LoginViewController.CODE_DEFAULT, ""));
            } else {
                view.getContext().startActivity(new Intent(view.getContext(), ProgramListActivity.class));
            }

            // Runs after whichever start call was made. When no activity was resolved, finish
            // throws, and the empty catch lets the started screen stand.
            try {
                activity.finish();
            } catch (NullPointerException nEx) {

            }
        }
    }

    public void setButtonText(int text) {
        mButtonText = text;
        notifyPropertyChanged(26);
    }

    public void setEnableTapToContinue(boolean enableTapToContinue) {
        mEnableTapToContinue = enableTapToContinue;
        notifyPropertyChanged(67);
    }

    public void setHideProgressBar(boolean hideProgressBar) {
        mHideProgressBar = hideProgressBar;
        notifyPropertyChanged(91);
    }

    /**
     * Sets the link without any change notification and returns this, so it can be chained after
     * the constructor.
     */
    public LoginBootstrapDataModel setLinkData(String linkData) {
        mLinkData = linkData;
        return this;
    }
}
