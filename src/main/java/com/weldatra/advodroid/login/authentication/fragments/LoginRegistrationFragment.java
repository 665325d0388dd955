/*
 * Builds the form of one sign-in flow from a Flow object that travels as JSON in the fragment
 * arguments. newInstance serialises the flow, and onCreateView parses it back and sorts its inputs
 * and buttons into the slots of a LoginRegistrationDataModel, which the layout binding reads. The
 * fragment is also the binding's click handler, so onActionClick and onEditorAction pass the
 * chosen button to the host LoginActivity's view model. mData exists only after onCreateView has
 * run, so clearEmail and onEditorAction depend on that order.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginRegistrationBinding;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.hfic.android.googleplay.R;

/**
 * The email and password form of one sign-in flow (login, register, password reset). Its buttons
 * go to the host LoginActivity's view model; the sign-in button shows once the form is valid.
 */
public class LoginRegistrationFragment extends Fragment {
    public static final String ARG_FLOW = "flow";

    public LoginRegistrationDataModel mData;

    public static LoginRegistrationFragment newInstance(AuthenticationFlowResponse.Flow flow) {
        Bundle args = new Bundle();
        // The flow is stored as a JSON string so that it fits in the argument Bundle and is still
        // there when the fragment is recreated from its arguments.
        args.putString(ARG_FLOW, JsonUtil.toJson(flow));
        LoginRegistrationFragment fragment = new LoginRegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LoginRegistrationBinding binding = DataBindingUtil.inflate(inflater, R.layout.login_registration, container, false);
        AuthenticationFlowResponse.Flow flow = JsonUtil.getGson().fromJson(getArguments().getString(ARG_FLOW),
                AuthenticationFlowResponse.Flow.class);
        mData = new LoginRegistrationDataModel();
        mData.setStage(flow.getStage());
        // Inputs are sorted by field name. "password" fills the second slot, and "t_and_c" fills
        // the terms slot and also supplies its help text as the text blob. Any other name fills
        // the first slot. When two inputs land in the same slot, the later one wins.
        for (AuthenticationFlowResponse.Input input : flow.getInputs()) {
            if ("password".equals(input.getFieldName())) {
                mData.setInput2(input);
            } else if ("t_and_c".equals(input.getFieldName())) {
                mData.setInputTermsAndConditions(input);
                mData.setTextBlob(input.getHelpText());
            } else {
                mData.setInput1(input);
            }
        }
        // The type is tested before the destination. A "submission" button becomes button 2, which
        // Done on the keyboard also sends. A button whose destination is "password_reset" becomes
        // button 1, and any other becomes button 3. On duplicates the later button wins.
        for (ApiButtonModel button : flow.getButtons()) {
            if ("submission".equals(button.getType())) {
                mData.setButton2(button);
                mData.setButton2Text(button.getButtonText());
            } else if ("password_reset".equals(button.getDestinationCode())) {
                mData.setButton1(button);
                mData.setButton1Text(button.getButtonText());
            } else {
                mData.setButton3(button);
                mData.setButton3Text(button.getButtonText());
            }
        }
        mData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 7: the form's validity
                if (propertyId == 7 && mData.isDisplaySigninButton() != mData.isFormValid()) {
                    mData.setDisplaySigninButton(mData.isFormValid());
                }
            }
        });
        binding.setData(mData);
        // Handing the fragment itself to the binding lets the layout call its public methods, such
        // as onActionClick.
        binding.setLoginButtonHandler(this);
        return binding.getRoot();
    }

    public void clearEmail() {
        mData.setUserNameText("");
    }

    /**
     * The button is forwarded unchanged. The host must be a LoginActivity, since requireActivity
     * is cast to it, and its view model decides what the button does.
     */
    public void onActionClick(ApiButtonModel button) {
        ((LoginActivity) requireActivity()).mViewModel.dispatchButtonEvent(button);
    }

    /** Done on the keyboard submits the form. */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning true marks the Done action as handled. Any other action returns false, so the
        // editor applies its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onActionClick(mData.getButton2());
            return true;
        }
        return false;
    }
}
