/*
 * Declares the view handles and bound variables for the single sign-on screen: a privacy checkbox,
 * its row layout, one sign-on button and a text view. The constructor stores the four views it
 * receives, by argument position, into final fields. The model and handler fields are set only
 * through the abstract setters that a subclass supplies.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.autodecode.AutoDecodeButton;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;

public abstract class LoginSSOBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox privacyCheckbox;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final AutoDecodeButton sso;

  @NonNull
  public final TextView textblob;

  /**
   * Unlike the view fields, neither variable carries a nullability annotation, and nothing here
   * assigns them, so both start as null.
   */
  public SSORegistrationDataModel mData;

  public SSORegistrationFragment mLoginButtonHandler;

  public LoginSSOBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox privacyCheckbox, LinearLayout privacyLayout, AutoDecodeButton sso,
      TextView textblob) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacyCheckbox = privacyCheckbox;
    this.privacyLayout = privacyLayout;
    this.sso = sso;
    this.textblob = textblob;
  }

  public abstract void setData(@Nullable SSORegistrationDataModel data);

  public abstract void setLoginButtonHandler(@Nullable SSORegistrationFragment loginButtonHandler);
}
