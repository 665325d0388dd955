/*
 * Once created, this dialog fragment injects its services, starts a single feed-item lookup for
 * the id in its deep_link_key argument, and waits for onFeedResponse or the error listener. Both
 * outcomes end in dismissAllowingStateLoss, and onDismiss then finishes the host activity. Each
 * callback checks getActivity() first, because the answer can arrive after the fragment has been
 * detached.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.hfic.android.googleplay.R;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Loads the content a deep link points to (sc://post|contents|approval/{id}, or a web link ending
 * in #feed/{id}) behind a progress dialog, then opens it (or, when it can't be had, the home
 * screen); the host activity closes with the dialog.
 */
public class ContentDeepLinkDialogFragment extends DialogFragment {
    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public FeedActivityService mFeedActivityService;

    /**
     * Arguments go into the fragment's Bundle so they survive re-creation. onCreate reads
     * deep_link_key, and onFeedResponse forwards deep_link_origin to the activity it opens.
     */
    public static ContentDeepLinkDialogFragment newInstance(String deepLinkKey, String channelId, String profileId,
                                                            String location, boolean doNotTrack) {
        ContentDeepLinkDialogFragment fragment = new ContentDeepLinkDialogFragment();
        Bundle args = new Bundle();
        args.putString("deep_link_key", deepLinkKey);
        args.putString("channel_id", channelId);
        args.putString("profile_id", profileId);
        args.putString("deep_link_origin", location);
        args.putBoolean("do_not_track_deeplink", doNotTrack);
        fragment.setArguments(args);
        return fragment;
    }

    /** The content id: the first path segment of an app link, else the last part of "#feed/{id}". */
    public static String getContentId(String deepLinkKey) {
        // Routes RouteHelper accepts yield their filter. Otherwise, a link ending in #feed/123 has
        // the fragment "feed/123", and the text after its last '/' is "123". A fragment with no
        // '/' gives an empty string, and a link with no fragment gives null.
        if (RouteHelper.isValidRoute(deepLinkKey)) {
            return RouteHelper.parse(deepLinkKey).getFilter();
        }
        String fragment = Uri.parse(deepLinkKey).getFragment();
        return fragment == null ? null : StringUtils.substringAfterLast(fragment, "/");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The progress dialog stays up until the lookup answers and one of the callbacks dismisses
        // it.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getString(R.string.awaiting_awesomeness));
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the next statement, which uses mFeedActivityService.
        WeldaTraApplication.getInstance().getGraph().injectDeepLinkDialogFragment(this);
        // The lookup starts in onCreate, so it is sent again whenever the fragment is re-created,
        // such as after a configuration change. A null content id is passed on as is.
        mFeedActivityService.getFeedItemById(getContentId(getArguments().getString("deep_link_key")),
                StateManager.getSessionIdForContext(getActivity()), StateManager.getAppStateKeyFromContext(getActivity()),
                this::onFeedResponse, new ApiErrorListener() {
                    @Override
                    public void onError(ApiErrorResponse apiErrorResponse) {
                        super.onError(apiErrorResponse);
                        // If the activity is already gone, nothing is shown and the fragment is
                        // left untouched.
                        if (getActivity() == null) {
                            return;
                        }
                        showNotFound();
                    }
                });
    }

    private void onFeedResponse(FeedResponse response) {
        if (getActivity() == null) {
            return;
        }
        // Only the first returned item is opened. A null or empty list is handled the same as a
        // failed lookup.
        if (response.getFeedItems() != null && !response.getFeedItems().isEmpty()) {
            startActivity(DeepLinkingSingleFeedItemActivity.createIntent(getActivity(), response.getFeedItems().get(0))
                    .putExtra("deep_link_origin", getArguments().getString("deep_link_origin")));
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        } else {
            showNotFound();
        }
    }

    /** Content that can't be had: says so and, with nothing else open, goes to the home screen. */
    private void showNotFound() {
        ToastUtil.show(R.string.api_404_error);
        // MainActivity is started only when Util reports an activity count of at most 2. In every
        // case the dialog is dismissed afterwards, which finishes the host.
        if (Util.getActivityCount() <= 2) {
            startActivity(MainActivity.createClearTopIntent(getActivity()));
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs however the dialog goes away, whether dismissed by the code above or cancelled by
        // the user, so the host closes in both cases.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
