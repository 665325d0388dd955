package com.weldatra.advodroid.login.authentication.fragments;

import androidx.fragment.app.Fragment;

/**
 * The single sign-on form; LoginSSOBinding sends its clicks here.
 */
public class SSORegistrationFragment extends Fragment {
}
