/*
 * Holds the guard screen's state, along with static helpers that set the views' visibility,
 * enabled state and brand colors from that state. Button clicks go to the Host, which
 * DeviceSessionGuardActivity implements.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import org.apache.commons.lang3.StringUtils;

/**
 * State of the session guard screen: the unlock button's text and the host that unlocks (with the
 * device lock) or signs in with another account. remind: the screen only suggests turning the
 * guard on.
 */
public class SessionGuardModel extends BaseObservable {

    public interface Host {
        void onUnlock();

        void onAnotherAccount();
    }

    public final Host mHost;
    public final boolean mRemind;
    /**
     * Not final, but a change made after binding does not reach the view, because nothing here
     * notifies a property change.
     */
    public String mLoginTypeText;

    public SessionGuardModel(Host host, boolean remind, String loginTypeText) {
        mHost = host;
        mRemind = remind;
        mLoginTypeText = loginTypeText;
    }

    public static void bindAnotherAccountButton(Button button, SessionGuardModel model) {
        // Visible only when there is a model and it is not in remind mode; a null model, as before
        // the binding's data is set, hides the button.
        button.setVisibility(model != null && !model.mRemind ? View.VISIBLE : View.GONE);
    }

    public static void bindButton(Button button, SessionGuardModel model) {
        button.setTextColor(AssetManager.getBrandColor(button.getContext()));
    }

    public static void bindLoginTypeButton(Button button, SessionGuardModel model) {
        // Disabled until a model is set, since clicks are forwarded to the model's host.
        button.setEnabled(model != null);
    }

    public static void bindMultiState(SCMultiStateView view, SessionGuardModel model) {
        view.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
    }

    public static void bindTitleText(TextView view, SessionGuardModel model) {
        // Depends on the view's own text, not on the model: blank or whitespace-only text hides
        // the title.
        view.setVisibility(StringUtils.isNotBlank(view.getText()) ? View.VISIBLE : View.GONE);
    }

    public static void bindTitleStyle(TextView view, SessionGuardModel model) {
        view.setTextColor(AssetManager.getBrandColor(view.getContext()));
    }

    public String getLoginTypeText() {
        return mLoginTypeText;
    }

    public void onLoginTypeClick(View view) {
        mHost.onUnlock();
    }

    public void onAnotherAccountClick(View view) {
        mHost.onAnotherAccount();
    }
}
