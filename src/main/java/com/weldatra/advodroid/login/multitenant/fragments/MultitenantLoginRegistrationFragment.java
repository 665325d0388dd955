/*
 * A fragment whose only member is an EventQueue field, filled in from outside by injection.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.util.EventQueue;

import javax.inject.Inject;

public class MultitenantLoginRegistrationFragment extends Fragment {
    @Inject
    public EventQueue nEventQueue;
}
