package com.weldatra.advodroid.login.authentication.fragments;

import androidx.fragment.app.Fragment;

public class LoginRegistrationFragment extends Fragment {
}
