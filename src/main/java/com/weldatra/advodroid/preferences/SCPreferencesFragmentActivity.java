package com.weldatra.advodroid.preferences;

import android.os.Bundle;

import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.hfic.android.googleplay.R;

/**
 * The settings screen (sc://settings): SCPreferencesFragment under the toolbar.
 */
public class SCPreferencesFragmentActivity extends SuperActivity {

    @Override
    public String getToolbarTitle() {
        return getString(R.string.settings);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.root_container, new SCPreferencesFragment()).commit();
        }
    }
}
