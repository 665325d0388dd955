package com.weldatra.advodroid.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat base of the app's screens (SwipeDismissActivity and SuperActivity build on it).
 */
public abstract class FeedSuperActivity extends AppCompatActivity {
}
