/*
 * Hosts DeepLinkingFragment full screen for a single feed item, passed as JSON in the "feed_item"
 * extra. createIntent serializes the Feed, and handleIntent forwards the JSON with the
 * "deep_link_origin" extra in the fragment's arguments, replacing the content of root_container.
 * With no intent or blank JSON, it shows a 404 toast and finishes. Back, Up and swipe dismissal
 * close with a slide-down exit.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.activity.SwipeDismissActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.BaseViewModel;
import com.weldatra.advodroid.util.network.JsonUtil;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import org.apache.commons.lang3.StringUtils;

public class DeepLinkingSingleFeedItemActivity extends SwipeDismissActivity {

    /**
     * The JSON from the most recent intent handled, which is also written out in
     * onSaveInstanceState.
     */
    public String feedItemJson;
    public BaseViewModel viewModel;

    public static Intent createIntent(Context context, Feed feed) {
        Intent intent = new Intent(context, DeepLinkingSingleFeedItemActivity.class);
        // Stored under the same "feed_item" key that handleIntent reads and that
        // DeepLinkingFragment parses back into a Feed.
        intent.putExtra("feed_item", JsonUtil.toJson(feed));
        return intent;
    }

    @Override
    public boolean isSwipeEnabled() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, and the exit animation is then set for the closing
        // activity.
        super.onBackPressed();
        closeWithAnimation();
    }

    public final void handleIntent(Intent intent) {
        // Also called from onNewIntent, so each new intent replaces the shown fragment with a
        // fresh one.
        feedItemJson = intent.getStringExtra("feed_item");
        if (StringUtils.isNotBlank(feedItemJson)) {
            Fragment fragment = new DeepLinkingFragment();
            Bundle bundle = new Bundle();
            bundle.putString("feed_item", feedItemJson);
            // The origin comes from getIntent(), the intent that started the activity, not from
            // the intent passed in.
            bundle.putString("deep_link_origin", getIntent().getStringExtra("deep_link_origin"));
            fragment.setArguments(bundle);
            // Skips the transaction once the activity is destroyed, where a commit would fail.
            if (!isDestroyed()) {
                getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commit();
            }
        } else {
            showNotFoundAndFinish();
        }
    }

    public final void showNotFoundAndFinish() {
        ToastUtil.show(R.string.api_404_error);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide root_container, the target of the fragment transaction in
        // handleIntent.
        viewModel = DataBindingUtil.setContentView(this, R.layout.base_fragment_container);
        Toolbar toolbar = viewModel.basetoolbar.toolbar;
        // The action bar is set up only if the bound layout has a toolbar. Up then returns through
        // onOptionsItemSelected.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        } else {
            showNotFoundAndFinish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (StringUtils.isNotBlank(feedItemJson)) {
            // Saved only when non-blank, under the same key as the intent extra.
            outState.putString("feed_item", feedItemJson);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes before closeWithAnimation, so the override applies to this activity's
                // exit.
                finish();
                closeWithAnimation();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void closeWithAnimation() {
        // An enter animation of 0 means none for the activity underneath, and slide_down animates
        // this one out.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.onActivityClose(this);
    }
}
