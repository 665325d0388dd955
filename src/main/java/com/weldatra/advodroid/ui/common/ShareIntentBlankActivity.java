package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.api.services.UserActionService;

import javax.inject.Inject;

public class ShareIntentBlankActivity extends AppCompatActivity {
    @Inject
    public UserActionService mUserActionService;

    public static final String EXTRA_CONTENT_ID = "content_id";
    public static final String EXTRA_SECTION_ID = "section_id";
    public static final String EXTRA_DIALOG_TYPE = "dialog_type";
    public static final String EXTRA_SCREEN_NAME = "screen_name";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SOURCE_NAME = "source_name";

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
}
