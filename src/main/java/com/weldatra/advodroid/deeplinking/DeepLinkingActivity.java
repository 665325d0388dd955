/*
 * Receives links the registry routes here, then either opens a content dialog or finishes.
 * handleIntent acts only on intents flagged "is_deep_link_flag" with a non-blank DeepLink.URI
 * extra, and it passes that URI to handleDeepLink. A link counts as handled if RouteHelper reports
 * a POST, CONTENTS or APPROVAL route, or if its fragment reads "feed/<something>". If the link is
 * not handled, the activity finishes and may first open MainActivity. Both onCreate and
 * onNewIntent go through handleIntent.
 */
package com.weldatra.advodroid.deeplinking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.FeedSuperActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;

@DeepLink()
public class DeepLinkingActivity extends FeedSuperActivity {

    public DeepLinkingActivity() {
        super();
    }

    public final void handleIntent(Intent intent) {
        // Stays true unless a link is handled, so a missing flag, a blank URI or an unhandled
        // route all finish the activity.
        boolean finishActivity = true;
        if (null != intent && intent.getBooleanExtra("is_deep_link_flag", false)) {

            Bundle bundle = intent.getExtras();
            boolean doNotTrack = intent.getBooleanExtra("do_not_track_deeplink", false);
            // A null bundle or a missing URI becomes "", which the blank check below rejects.
            String uri = (bundle != null && bundle.getString(DeepLink.URI) != null)
                    ? bundle.getString(DeepLink.URI)
                    : "";
            if (!StringUtils.isBlank(uri)) {
                // Returning true keeps the activity alive to host the dialog shown by
                // handleDeepLink.
                finishActivity = !handleDeepLink(uri, doNotTrack);
            }
        }
        if (finishActivity) {
            // With little else on the activity stack, open the home screen before finishing
            if (Util.getActivityCount() <= 2) {
                Intent homeIntent = MainActivity.createClearTopIntent(DeepLinkingActivity.this);
                startActivity(homeIntent);
            }
            finish();
        }
    }

    public final void showContentDialog(String deepLinkKey, boolean doNotTrack) {
        // Passes the link, the profile id from StateManager and the doNotTrack flag on to the
        // dialog, and tags it with the dialog class's simple name.
        ContentDeepLinkDialogFragment contentDeepLinkDialogFragment = ContentDeepLinkDialogFragment.newInstance(deepLinkKey,
                "", StateManager.getProfileIdFromContext(this), "home", doNotTrack);
        contentDeepLinkDialogFragment.show(getSupportFragmentManager(), ContentDeepLinkDialogFragment.class.getSimpleName());
    }

    /**
     * Returns true only after showing the dialog, which tells handleIntent not to finish.
     */
    public final boolean handleDeepLink(String deepLinkKey, boolean doNotTrack) {
        if (RouteHelper.isValidRoute(deepLinkKey)) {
            Route route = RouteHelper.parse(deepLinkKey);
            // A valid route of any other type falls through to return false.
            if ((route.getType() == Route.RouteType.POST)
                    || route.getType() == Route.RouteType.CONTENTS || route.getType() == Route.RouteType.APPROVAL) {
                showContentDialog(deepLinkKey, doNotTrack);
                return true;
            }
        } else {
            // Uri reads a link with characters that java.net.URI refuses (a space, say) as well
            String fragments = Uri.parse(deepLinkKey).getFragment();
            if (StringUtils.isNotBlank(fragments)) {
                String[] fragmentArray = fragments.split("/");
                if (StringUtils.isNotBlank(fragmentArray[0])) {
                    if (fragmentArray.length > 1 && fragmentArray[0].equals("feed")) {
                        showContentDialog(deepLinkKey, doNotTrack);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Back button clicked
        if (itemId == android.R.id.home) {
            finish();
            if (Util.getActivityCount() < 2) {
                Intent homeIntent = MainActivity.createClearTopIntent(DeepLinkingActivity.this);
                startActivity(homeIntent);
            }
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
}
