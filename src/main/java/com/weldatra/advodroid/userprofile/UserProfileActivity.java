/*
 * Opens on the profile fragment for the requested member, then keeps the toolbar in step with
 * whichever fragment fills the content area. Any back stack change rebuilds the menu, and the menu
 * gets a Save item only while the editor is shown. Save calls the editor's submitProfile. Back is
 * first offered to the shown fragment's confirmDiscardChanges.
 */
package com.weldatra.advodroid.userprofile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.userprofile.fragments.UserProfileEditFragment;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

/**
 * Hosts the profile of the member named in the intent; edit opens on top of it, with a save
 * action, and back asks before dropping unsaved edits.
 */
public class UserProfileActivity extends AppCompatActivity {
    @Inject
    public ProgramDrawableFactory mProgramDrawableFactory;

    public static final String EXTRA_PROFILE_ID = "profile_id";

    public MenuItem mSaveItem;

    public static Intent createIntent(Context context, String profileId) {
        return new Intent(context, UserProfileActivity.class).putExtra(EXTRA_PROFILE_ID, profileId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate but before any fragment is added, so
        // mProgramDrawableFactory is set before the profile fragment is committed.
        WeldaTraApplication.from(this).getGraph().injectUserProfileActivity(this);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // shown fragment, whether profile or editor, and adding another here would replace it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, UserProfileFragment.newInstance(profileId()))
                    .commitNow();
        }
        // Registered on every create, including after recreation, so the menu follows both the
        // editor being pushed and being popped.
        getSupportFragmentManager().addOnBackStackChangedListener(this::invalidateOptionsMenu);
    }

    /**
     * The member named by the intent's extra, or by a deep link's user_id (sc://profile/{user_id},
     * sc://profiles/{user_id}); none (sc://profile, sc://account/{location}) is the member's own.
     */
    private String profileId() {
        String id = getIntent().getStringExtra(EXTRA_PROFILE_ID);
        return id != null ? id : getIntent().getStringExtra("user_id");
    }

    public Fragment shownFragment() {
        return getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reset first so that a Save item left from the editor's menu cannot match in
        // onOptionsItemSelected once the profile is showing again.
        mSaveItem = null;
        if (shownFragment() instanceof UserProfileEditFragment) {
            mSaveItem = menu.add(R.string.save);
            mSaveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // An identity check against the item made in onCreateOptionsMenu. The cast holds because
        // that item only exists while the editor is the shown fragment.
        if (item == mSaveItem) {
            ((UserProfileEditFragment) shownFragment()).submitProfile();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // If confirmDiscardChanges returns true, the fragment has taken over back and the default
        // pop is skipped. Fragments that are not BaseFragment fall straight through to the
        // default.
        if (shownFragment() instanceof BaseFragment && ((BaseFragment) shownFragment()).confirmDiscardChanges()) {
            return;
        }
        super.onBackPressed();
    }
}
