/*
 * Holds the text, input, button and stage state shown on a login notification step and exposes it
 * to data binding through getters and notifying setters. Its static helpers style views with the
 * brand, text and background assets from AssetManager, so they take effect whatever the model
 * holds. Setters that call notifyPropertyChanged refresh bound views at once. setInputText does
 * not, so views bound to the input text are not told of the change.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import androidx.databinding.BaseObservable;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.statemanagers.AppStateManger;

public class LoginNotificationDataModel extends BaseObservable {
    public String mTitle;
    public String mDescription;
    public boolean mButtonEnable;
    public boolean mIsInputPassword;
    public boolean mIsInputHidden;
    public String mInputText;
    public String mInput2Text;
    public String mHelpText;
    public String mErrorText;
    public String mButton1Text;
    public String mButton2Text;
    public AuthenticationFlowResponse.Input mInput;
    public AuthenticationFlowResponse.Input mInput2;
    public ApiButtonModel mButton1;
    public ApiButtonModel mButton2;
    public String mStage;

    public static void applyButtonTextColor(Button button, LoginNotificationDataModel model) {
        button.setTextColor(AssetManager.getBrandColor(button.getContext()));
    }

    public static void applyViewBackgroundColor(View view, LoginNotificationDataModel model) {
        view.setBackgroundColor(AssetManager.getBrandColor(view.getContext()));
    }

    /**
     * Looks up a background for the program id held in AppStateManger. When none is returned, the
     * view is made transparent rather than keeping an earlier background.
     */
    public static void applyBackgroundDrawable(View view, LoginNotificationDataModel model) {
        Drawable drawable = AssetManager.getBackgroundDrawable(view.getContext(),
                AppStateManger.getProgramId());
        if (drawable != null) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Filled-button variant that puts the brand color behind and the configured text color on top.
     * By contrast, applyButtonTextColor only colors the label with the brand color.
     */
    public static void applyButtonBackgroundAndText(Button button, LoginNotificationDataModel model) {
        button.setBackgroundColor(AssetManager.getBrandColor(button.getContext()));
        button.setTextColor(AssetManager.getTextColor(button.getContext()));
    }

    public ApiButtonModel getButton1() {
        return mButton1;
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

    public String getDescription() {
        return mDescription;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isButtonEnable() {
        return mButtonEnable;
    }

    public String getErrorText() {
        return mErrorText;
    }

    public String getHelpText() {
        return mHelpText;
    }

    public String getInput2Text() {
        return mInput2Text;
    }

    public String getInputText() {
        return mInputText;
    }

    public String getStage() {
        return mStage;
    }

    /**
     * Each notifying setter stores the value first and then raises the property id used for that
     * field, so observers read the new value when they react.
     */
    public void setButtonEnable(boolean buttonEnable) {
        mButtonEnable = buttonEnable;
        notifyPropertyChanged(24);
    }

    public void setDescription(String description) {
        mDescription = description;
        notifyPropertyChanged(52);
    }

    public void setErrorText(String errorText) {
        mErrorText = errorText;
        notifyPropertyChanged(72);
    }

    public void setHelpText(String helpText) {
        mHelpText = helpText;
        notifyPropertyChanged(88);
    }

    /**
     * Unlike the other setters here, no change notification is raised.
     */
    public void setInputText(String inputText) {
        mInputText = inputText;
    }

    public void setTitle(String title) {
        mTitle = title;
        notifyPropertyChanged(182);
    }
}
