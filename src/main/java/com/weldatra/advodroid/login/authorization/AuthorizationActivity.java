package com.weldatra.advodroid.login.authorization;

import androidx.appcompat.app.AppCompatActivity;

public class AuthorizationActivity extends AppCompatActivity {
}
