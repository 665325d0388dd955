package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.weldatra.hfic.android.googleplay.R;

/**
 * Intents to other apps.
 */
public class IntentUtils {

    /** Opens the user's mail app with a feedback message about this app; nothing when none exists. */
    public static void startFeedbackIntent(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name)));
        // Without an app that handles mailto:, startActivity would throw
        // ActivityNotFoundException, so the call is skipped instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
