package com.weldatra.advodroid.login.authentication.datamodels;

import androidx.databinding.BaseObservable;

/**
 * Observable state of the single sign-on form (LoginSSOBinding).
 */
public class SSORegistrationDataModel extends BaseObservable {
}
