/*
 * Fragment holding an AuthenticationService, which the component writes into its field.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.api.services.AuthenticationService;

import javax.inject.Inject;

public class PasswordLoginIdentityFragment extends Fragment {
    @Inject
    public AuthenticationService mAuthenticationService;
}
