/*
 * Holds the state of a login or registration form step. This covers title, description, username
 * and password text, two inputs, an optional terms-and-conditions input, three server-defined
 * buttons with labels, error and password-rule text, and the stage. Static binding helpers style
 * the inputs, checkbox, text blob and sign-in button with the program's text and brand colors.
 * Text setters notify data binding. The password and terms setters also raise the id that the
 * terms setter ties to isFormValid, so validity is re-read whenever either changes.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.BaseObservable;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.network.UrlUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.advodroid.util.ui.UtilColor;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class LoginRegistrationDataModel extends BaseObservable {
    public String mTitle;
    public String mDescription;
    public boolean mDisplaySigninButton;
    public String mUserNameText;
    public String mPasswordText;
    public String mTextBlob;
    public AuthenticationFlowResponse.Input mInput1;
    public AuthenticationFlowResponse.Input mInput2;
    public AuthenticationFlowResponse.Input mInputTermsAndConditions;
    public String mErrorText;
    public String mButton1Text;
    public String mButton2Text;
    public String mButton3Text;
    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public ApiButtonModel mButton3;
    public String mStage;
    public boolean mTermsAndConditionsAccepted;
    public String mPasswordRulesText;

    /**
     * Styles the username or email field. The rounded transparent background is tinted with the
     * text color at alpha 51 (0.2 × 255), the leading icon and hint at alpha 127 (0.5 × 255,
     * truncated), and the separator and clear icon at about 30 percent. mutate() is called on each
     * drawable before tinting so the tint is not shared with other users of the same resource.
     */
    public static void applyEmailInputStyle(EditText input, View layout, View separator,
            ImageButton clearButton, String inputType) {
        int color = AssetManager.getTextColor(input.getContext());
        Drawable backgroundDrawable = ContextCompat.getDrawable(layout.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(backgroundDrawable.mutate(),
                ColorUtils.setAlphaComponent(color, (int) (0.2f * 255)));
        layout.setBackground(backgroundDrawable);
        input.setTextColor(AssetManager.getTextColor(input.getContext()));

        // StringUtils.compare is null-safe: only an input type of exactly "email" gives 0 and the
        // email icon. Null or any other value falls back to the user icon.
        Drawable emailDrawable = ContextCompat.getDrawable(layout.getContext(),
                StringUtils.compare("email", inputType) == 0 ? R.drawable.login_email_editor
                        : R.drawable.login_user_editor);
        UIUtil.tintDrawable(emailDrawable.mutate(), ColorUtils.setAlphaComponent(color, (int) (0.5f * 255)));
        input.setCompoundDrawablesWithIntrinsicBounds(emailDrawable, null, null, null);
        input.setHintTextColor(ColorUtils.setAlphaComponent(color, (int) (0.5f * 255)));

        separator.setBackgroundColor(UtilColor.adjustAlpha(color, 0.3f));

        // Reuses the drawable already set on the clear button, tints it at alpha 76 (0.3 × 255,
        // truncated) and sets it back.
        Drawable clearDrawable = clearButton.getDrawable();
        UIUtil.tintDrawable(clearDrawable.mutate(), ColorUtils.setAlphaComponent(color, (int) (0.3f * 255)));
        clearButton.setImageDrawable(clearDrawable);
    }

    public static void applyTextColor(TextView textView, LoginRegistrationDataModel model) {
        textView.setTextColor(AssetManager.getTextColor(textView.getContext()));
    }

    /**
     * Dims the label to alpha 114 of the configured text color (0.45 × 255 = 114.75, truncated).
     */
    public static void applyDimmedButtonText(Button button, LoginRegistrationDataModel model) {
        button.setTextColor(
                ColorUtils.setAlphaComponent(AssetManager.getTextColor(button.getContext()),
                        (int) (0.45f * 255)));
    }

    /**
     * Gives the password row the same styling as the email field, plus the TextInputLayout's
     * visibility-toggle eye tinted at alpha 76. The icon is placed with the relative call, so it
     * sits at the start edge and follows right-to-left layouts.
     */
    public static void applyPasswordInputStyle(EditText input, LinearLayout layout,
            TextInputLayout inputLayout, LinearLayout separator) {
        int color = AssetManager.getTextColor(input.getContext());
        Drawable background = ContextCompat.getDrawable(layout.getContext(), R.drawable.transparent_button);
        UIUtil.tintDrawable(background.mutate(),
                ColorUtils.setAlphaComponent(color, (int) (0.2f * 255)));
        layout.setBackground(background);

        Drawable passwordIcon = ContextCompat.getDrawable(layout.getContext(), R.drawable.login_password_editor);
        UIUtil.tintDrawable(passwordIcon, ColorUtils.setAlphaComponent(color, (int) (0.5f * 255)));
        input.setTextColor(AssetManager.getTextColor(input.getContext()));
        input.setCompoundDrawablesRelativeWithIntrinsicBounds(passwordIcon, null, null, null);
        input.setHintTextColor(ColorUtils.setAlphaComponent(color, (int) (0.5f * 255)));

        Drawable eyeDrawable = inputLayout.getPasswordVisibilityToggleDrawable();
        UIUtil.tintDrawable(eyeDrawable.mutate(), ColorUtils.setAlphaComponent(color, (int) (0.3f * 255)));
        inputLayout.setPasswordVisibilityToggleDrawable(eyeDrawable);

        separator.setBackgroundColor(UtilColor.adjustAlpha(color, 0.3f));
    }

    /**
     * When visible, the terms checkbox gets the text color and a tint built from the brand color
     * and gray for its checked states. When hidden it is GONE, so it takes no space in the layout.
     */
    public static void applyCheckBoxVisibility(AppCompatCheckBox invisibleCheckbox,
            boolean isTermsAndCOnditionVisible) {
        if (isTermsAndCOnditionVisible) {
            invisibleCheckbox.setVisibility(View.VISIBLE);
            invisibleCheckbox.setTextColor(AssetManager.getTextColor(invisibleCheckbox.getContext()));
            invisibleCheckbox.setButtonTintList(
                    UtilColor.createCheckedStateList(
                            AssetManager.getBrandColor(invisibleCheckbox.getContext()), Color.GRAY));
        } else {
            invisibleCheckbox.setVisibility(View.GONE);
        }

    }

    /**
     * Blank or null text leaves the view's current text. Otherwise the trimmed string is passed
     * through UrlUtil.linkifyUrls and set as HTML. Text and link colors are applied in both cases.
     */
    public static void applyTextBlobStyle(TextView textView, String imageUrl) {
        if (StringUtils.isNoneBlank(imageUrl)) {
            Util.setHtmlText(textView, UrlUtil.linkifyUrls(imageUrl.trim(), "initTextBlob"));
        }
        textView.setTextColor(AssetManager.getTextColor(textView.getContext()));
        textView.setLinkTextColor(AssetManager.getTextColor(textView.getContext()));
    }

    /**
     * prevEnable true makes the keyboard action Done; otherwise it is Next.
     */
    public static void applyImeOptions(EditText editText, final boolean prevEnable) {
        if (prevEnable) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        // Any failure to get the activity or the input service is logged, and the new option stays
        // set on the field.
        try {
            // Restart the keyboard to make sure that new IMEOption takes into affect
            InputMethodManager imm = (InputMethodManager) Util.getActivity(editText)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.restartInput(editText);
        } catch (Exception ignored) {
            Timber.e(ignored);
        }
    }

    /**
     * toggle true shows the sign-in button and hides the secondary one; false does the reverse.
     * The secondary button gets the text color in both cases.
     */
    public static void toggleSigninButton(Button signinButton, boolean toggle, Button secondaryButton,
            TextView errorTextView) {
        secondaryButton.setTextColor(AssetManager.getTextColor(signinButton.getContext()));
        if (toggle) {
            // The arrow is mutated before being tinted white, so other users of the drawable keep
            // their color.
            Drawable signinArrow = ContextCompat.getDrawable(signinButton.getContext(),
                    R.drawable.arrow_right);
            UIUtil.tintDrawable(signinArrow.mutate(), Color.WHITE);
            signinButton.setCompoundDrawablesWithIntrinsicBounds(null, null, signinArrow, null);
            signinButton.setTextColor(Color.WHITE);
            signinButton.setBackground(
                    UIUtil.createRoundedBackground(AssetManager.getBrandColor(signinButton.getContext())));
            // Fades in to full alpha over 500 ms with deceleration. The button becomes visible
            // when the fade starts, and its clickable flag is set only once the fade ends.
            signinButton.animate()
                    .alpha(1.0f)
                    .setDuration(500L)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            signinButton.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            signinButton.setAlpha(1.0f);
                            // make sure event item click is enabled
                            signinButton.setClickable(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .setInterpolator(new DecelerateInterpolator());
            // INVISIBLE keeps the secondary button's space, so the layout does not shift.
            secondaryButton.setVisibility(View.INVISIBLE);

            // Only a VISIBLE error is hidden, and only an INVISIBLE one is restored below, so an
            // error view that is GONE stays GONE in both branches.
            if (errorTextView.getVisibility() == View.VISIBLE) {
                errorTextView.setVisibility(View.INVISIBLE);
            }
        } else {
            secondaryButton.setVisibility(View.VISIBLE);
            if (errorTextView.getVisibility() == View.INVISIBLE) {
                errorTextView.setVisibility(View.VISIBLE);
            }
            signinButton.setVisibility(View.INVISIBLE);
            // Matches the clickable flag that onAnimationEnd sets again when the button is shown.
            signinButton.setClickable(false);
        }
    }

    public AuthenticationFlowResponse.Input getInputTermsAndConditions() {
        return mInputTermsAndConditions;
    }

    public String getPasswordRulesText() {
        return mPasswordRulesText;
    }

    public String getPasswordText() {
        return mPasswordText;
    }

    public String getStage() {
        return mStage;
    }

    public String getTextBlob() {
        return mTextBlob;
    }

    public String getUserNameText() {
        return mUserNameText;
    }

    public boolean isTermsAndConditionsAccepted() {
        return mTermsAndConditionsAccepted;
    }

    /**
     * Stores the button without a change notification. The same holds for the other button, input,
     * stage and password-rule setters.
     */
    public void setButton1(ApiButtonModel button1) {
        mButton1 = button1;
    }

    public void setButton1Text(String button1Text) {
        mButton1Text = button1Text;
        notifyPropertyChanged(21);
    }

    public void setButton2(ApiButtonModel button2) {
        mButton2 = button2;
    }

    public void setButton2Text(String button2Text) {
        mButton2Text = button2Text;
        notifyPropertyChanged(22);
    }

    public void setButton3(ApiButtonModel button3) {
        mButton3 = button3;
    }

    public void setButton3Text(String button3Text) {
        mButton3Text = button3Text;
        notifyPropertyChanged(23);
    }

    public void setDisplaySigninButton(boolean displaySigninButton) {
        mDisplaySigninButton = displaySigninButton;
        notifyPropertyChanged(59);
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(72);
    }

    public void setInput1(AuthenticationFlowResponse.Input input1) {
        mInput1 = input1;
    }

    public void setInput2(AuthenticationFlowResponse.Input input2) {
        mInput2 = input2;
    }

    public void setInputTermsAndConditions(AuthenticationFlowResponse.Input inputTermsAndConditions) {
        mInputTermsAndConditions = inputTermsAndConditions;
    }

    public void setPasswordRulesText(String passwordRulesText) {
        mPasswordRulesText = passwordRulesText;
    }

    /**
     * Also raises the id the terms setter ties to isFormValid, since validity depends on the
     * password.
     */
    public void setPasswordText(String passwordText) {
        mPasswordText = passwordText;
        notifyPropertyChanged(132);
        notifyPropertyChanged(7);
    }

    public void setStage(String stage) {
        mStage = stage;
    }

    public void setTermsAndConditionsAccepted(boolean termsAndConditionsAccepted) {
        mTermsAndConditionsAccepted = termsAndConditionsAccepted;
        notifyPropertyChanged(177);
        // isFormValid depends on the value of termsAndConditionsAccepted
        notifyPropertyChanged(7);
    }

    /**
     * Valid when the password is not blank and either no terms input exists or it has been
     * accepted; the username is not checked. Example: password "abc" with a terms input present
     * and not accepted gives false; accepting it gives true.
     */
    public boolean isFormValid() {
        return (StringUtils.isNotBlank(getPasswordText())) && (
                getInputTermsAndConditions() == null || isTermsAndConditionsAccepted());
    }

    public void setTextBlob(String textBlob) {
        mTextBlob = textBlob;
        notifyPropertyChanged(179);
    }

    public ApiButtonModel getButton1() {
        return mButton1;
    }

    public void setUserNameText(String userNameText) {
        mUserNameText = userNameText;
        notifyPropertyChanged(192);
    }

    public String getButton1Text() {
        return mButton1Text;
    }

    public ApiButtonModel getButton2() {
        return mButton2;
    }

    public String getButton2Text() {
        return mButton2Text;
    }

    public ApiButtonModel getButton3() {
        return mButton3;
    }

    public String getButton3Text() {
        return mButton3Text;
    }

    public boolean isDisplaySigninButton() {
        return mDisplaySigninButton;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public AuthenticationFlowResponse.Input getInput1() {
        return mInput1;
    }

    public AuthenticationFlowResponse.Input getInput2() {
        return mInput2;
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(52);
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(182);
    }
}
