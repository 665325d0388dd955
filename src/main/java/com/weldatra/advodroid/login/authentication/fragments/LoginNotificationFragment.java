/*
 * Builds the single-input sign-in screen from a flow passed as JSON in the arguments. onCreateView
 * fills a LoginNotificationDataModel from the flow's first input and its submission button. It
 * then wires the text field to the model and the button to the host activity. Any later property
 * change of the model, such as an error set by LoginActivity, redraws the title, description and
 * error.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.text.TextWatcherAdapter;
import com.weldatra.hfic.android.googleplay.R;

/**
 * The single-input form of a sign-in flow: the e-mail of a password reset request, or the new
 * password that a reset link sets. Its submit button goes to the host LoginActivity's view model.
 */
public class LoginNotificationFragment extends Fragment {
    public static final String ARG_FLOW = "flow";

    /**
     * A new model is created in each onCreateView, so LoginActivity can read it only once the view
     * exists.
     */
    public LoginNotificationDataModel mData;

    public static LoginNotificationFragment newInstance(AuthenticationFlowResponse.Flow flow) {
        Bundle args = new Bundle();
        // The flow is stored as JSON in the arguments, so it comes back when the fragment is
        // recreated.
        args.putString(ARG_FLOW, JsonUtil.toJson(flow));
        LoginNotificationFragment fragment = new LoginNotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_notification, container, false);
        AuthenticationFlowResponse.Flow flow = JsonUtil.getGson().fromJson(getArguments().getString(ARG_FLOW),
                AuthenticationFlowResponse.Flow.class);
        mData = new LoginNotificationDataModel();
        mData.mStage = flow.getStage();
        // Only the first input is used. A field name of password selects the new-password texts;
        // any other name selects the reset-request texts.
        mData.mInput = flow.getInputs().get(0);
        mData.mIsInputPassword = "password".equals(mData.mInput.getFieldName());
        mData.setTitle(getString(mData.mIsInputPassword ? R.string.new_password_title : R.string.password_reset_title));
        // Only the reset-request form starts with a description. LoginActivity later replaces it
        // with the message saying the e-mail was sent.
        mData.setDescription(mData.mIsInputPassword ? null : getString(R.string.password_reset_description));
        mData.setHelpText(mData.mInput.getHelpText());
        // If several buttons have type submission, the last one wins. If none does, mButton1 and
        // its text keep their defaults.
        for (ApiButtonModel button : flow.getButtons()) {
            if ("submission".equals(button.getType())) {
                mData.mButton1 = button;
                mData.mButton1Text = button.getButtonText();
            }
        }
        EditText input = view.findViewById(R.id.notification_input);
        // A password input hides the typed characters; any other input gets the e-mail address
        // variation.
        input.setInputType(InputType.TYPE_CLASS_TEXT | (mData.mIsInputPassword
                ? InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS));
        input.setHint(mData.getHelpText());
        input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit is copied into the model, which LoginActivity reads on submission.
                mData.setInputText(s.toString());
            }
        });
        Button submit = view.findViewById(R.id.notification_button);
        submit.setText(mData.getButton1Text());
        // The click goes through the host's view model together with this button, so the host must
        // be a LoginActivity or the cast throws.
        submit.setOnClickListener(v -> ((LoginActivity) requireActivity()).mViewModel.dispatchButtonEvent(mData.getButton1()));
        mData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                show(view);
            }
        });
        show(view);
        return view;
    }

    private void show(View view) {
        ((TextView) view.findViewById(R.id.notification_title)).setText(mData.getTitle());
        TextView description = view.findViewById(R.id.notification_description);
        description.setText(mData.getDescription());
        TextView error = view.findViewById(R.id.notification_error);
        error.setText(mData.getErrorText());
        // A null error hides the view, while any non-null text, even an empty one, shows it.
        error.setVisibility(mData.getErrorText() == null ? View.GONE : View.VISIBLE);
    }
}
