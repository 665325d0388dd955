/*
 * Declares the typed view handles and the two bound variables for the login and registration form,
 * while the work of pushing model values into the views is left to a subclass. The constructor
 * receives every view already located by the caller and stores each in a final field, so a handle
 * never changes for the binding's lifetime. The model and handler are public nullable fields.
 * getData simply returns the stored model, and the two setters are abstract; in
 * LoginRegistrationBindingImpl they store the value, mark it dirty and request a rebind.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextInputEditText;
import com.weldatra.advodroid.customviews.autodecode.AutoDecodeTextView;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;

public abstract class LoginRegistrationBinding extends ViewDataBinding {
  /**
   * Model whose values fill the form and receive the user's edits; null until setData runs.
   */
  @Nullable
  public LoginRegistrationDataModel mData;

  /**
   * Fragment that receives button clicks and editor actions; null until setLoginButtonHandler
   * runs, and while null those events are ignored.
   */
  @Nullable
  public LoginRegistrationFragment mLoginButtonHandler;

  @NonNull
  public final ImageButton clearEmail;

  @NonNull
  public final AutoDecodeTextInputEditText email;

  @NonNull
  public final AutoDecodeButton emailSignInButton;

  @NonNull
  public final LinearLayout emailbackground;

  @NonNull
  public final ConstraintLayout emailblur;

  @NonNull
  public final TextInputLayout emaillayout;

  @NonNull
  public final AutoDecodeTextView errorText;

  @NonNull
  public final AutoDecodeButton forgotPassword;

  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final AutoDecodeButton newuser;

  @NonNull
  public final AutoDecodeTextInputEditText password;

  @NonNull
  public final AutoDecodeTextView passwordRules;

  @NonNull
  public final LinearLayout passwordbackground;

  @NonNull
  public final LinearLayout passwordblur;

  @NonNull
  public final TextInputLayout passwordlayout;

  @NonNull
  public final AppCompatCheckBox privacyCheckbox;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView textblob;

  /**
   * The three leading arguments go straight to ViewDataBinding. The view arguments are assigned by
   * position, so a caller must pass them in exactly this order or a view lands in the wrong field.
   */
  public LoginRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton clearEmail, AutoDecodeTextInputEditText email, AutoDecodeButton emailSignInButton,
      LinearLayout emailbackground, ConstraintLayout emailblur, TextInputLayout emaillayout,
      AutoDecodeTextView errorText, AutoDecodeButton forgotPassword,
      RelativeLayout layoutContainer, AutoDecodeButton newuser,
      AutoDecodeTextInputEditText password, AutoDecodeTextView passwordRules,
      LinearLayout passwordbackground, LinearLayout passwordblur,
      TextInputLayout passwordlayout, AppCompatCheckBox privacyCheckbox,
      LinearLayout privacyLayout, TextView privacyText, TextView textblob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearEmail = clearEmail;
    this.email = email;
    this.emailSignInButton = emailSignInButton;
    this.emailbackground = emailbackground;
    this.emailblur = emailblur;
    this.emaillayout = emaillayout;
    this.errorText = errorText;
    this.forgotPassword = forgotPassword;
    this.layoutContainer = layoutContainer;
    this.newuser = newuser;
    this.password = password;
    this.passwordRules = passwordRules;
    this.passwordbackground = passwordbackground;
    this.passwordblur = passwordblur;
    this.passwordlayout = passwordlayout;
    this.privacyCheckbox = privacyCheckbox;
    this.privacyLayout = privacyLayout;
    this.privacyText = privacyText;
    this.textblob = textblob;
  }

  /**
   * Returns the stored model unchanged, or null when none has been set.
   */
  @Nullable
  public LoginRegistrationDataModel getData() {
    return mData;
  }

  /**
   * The subclass also registers the model for property-change notices, not just the field.
   */
  public abstract void setData(@Nullable LoginRegistrationDataModel data);

  public abstract void setLoginButtonHandler(@Nullable LoginRegistrationFragment loginButtonHandler);
}
