/*
 * Opens with no layout, injects its service, then makes one backend request picked by the
 * dialog-type extra: the invite link for INVITE_FRIENDS, otherwise the trackable links for the
 * content id extra. A successful response hands the link to showSheet, which shows the share sheet
 * over this activity; that sheet finishes the activity when dismissed. A failed request runs the
 * base error handling and then finishes, so a failure does not leave the empty activity open.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.ui.common.sharedialog.fragments.BottomSheetShareDialog;

import javax.inject.Inject;

/**
 * No screen of its own: asks the backend for the item's trackable link (or, to invite friends, the
 * program's invite link), shows the share sheet for it and closes with the sheet.
 */
public class ShareIntentBlankActivity extends AppCompatActivity {
    @Inject
    public UserActionService mUserActionService;

    public static final String EXTRA_CONTENT_ID = "content_id";
    public static final String EXTRA_SECTION_ID = "section_id";
    public static final String EXTRA_DIALOG_TYPE = "dialog_type";
    public static final String EXTRA_SCREEN_NAME = "screen_name";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SOURCE_NAME = "source_name";

    /**
     * Carries only the dialog type; without a content id, any type other than INVITE_FRIENDS
     * requests trackable links for a null id.
     */
    public static Intent createIntent(Context context, ApplicationConstants.BottomSheetDialogType dialogType) {
        return new Intent(context, ShareIntentBlankActivity.class).putExtra(EXTRA_DIALOG_TYPE, dialogType);
    }

    public static Intent newIntent(Context context, String contentId, String sectionId,
                                   ApplicationConstants.BottomSheetDialogType dialogType, String screenName,
                                   String position, String sourceName) {
        return createIntent(context, dialogType)
                .putExtra(EXTRA_CONTENT_ID, contentId)
                .putExtra(EXTRA_SECTION_ID, sectionId)
                .putExtra(EXTRA_SCREEN_NAME, screenName)
                .putExtra(EXTRA_POSITION, position)
                .putExtra(EXTRA_SOURCE_NAME, sourceName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.getInstance().getGraph().injectShareIntentBlankActivity(this);
        // One error listener shared by both requests: after the base class's handling it closes
        // the activity, since no sheet will appear.
        ApiErrorListener closeOnError = new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                finish();
            }
        };
        String contentId = getIntent().getStringExtra(EXTRA_CONTENT_ID);
        // An enum extra deserializes to the same constant, so == works; a missing extra reads null
        // and takes the trackable-links branch.
        if (getIntent().getSerializableExtra(EXTRA_DIALOG_TYPE) == ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS) {
            mUserActionService.getInviteFriendsLink(StateManager.getSessionIdForContext(this),
                    StateManager.getAppStateKeyFromContext(this), response -> showSheet(response.url, null), closeOnError);
        } else {
            // Only the first link of the response is shared, and the content id is passed on so
            // the sheet can report the share; the invite branch passes null, which skips that
            // report.
            mUserActionService.getTrackableLinks(StateManager.getSessionIdForContext(this), contentId,
                    StateManager.getAppStateKeyFromContext(this),
                    response -> showSheet(response.data.get(0).url, contentId), closeOnError);
        }
    }

    /** Shows the share sheet of the dialog type for the link; the activity closes with the sheet. */
    private void showSheet(String link, String contentId) {
        BottomSheetShareDialog.newInstance(link, contentId,
                (ApplicationConstants.BottomSheetDialogType) getIntent().getSerializableExtra(EXTRA_DIALOG_TYPE))
                .show(getSupportFragmentManager(), BottomSheetShareDialog.TAG);
    }
}
