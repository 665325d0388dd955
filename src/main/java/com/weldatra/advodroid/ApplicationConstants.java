/*
 * Holds shared constants: five default note colours and enums naming list, filter, dialog, event,
 * submission, crop and result kinds.
 */
package com.weldatra.advodroid;

/**
 * Constants and enums shared across the app.
 */
public class ApplicationConstants {

    /**
     * Colours are #RRGGBB strings, the form android.graphics.Color.parseColor accepts.
     */
    public static final String[] NOTE_CARD_DEFAULT_COLORS = {"#FFFFFF", "#FFF59D", "#A5D6A7", "#90CAF9", "#F48FB1"};

    public enum ContentListFilterType {
        ALL, UNREAD
    }

    public enum ContentListType {
        BOOKMARK, RECENT, SUBMISSION_SUMMARY, LIKE
    }

    public enum ShortListType {
        RECENT, BOOKMARK, PUBLISHED, PENDING, ARCHIVED, SCHEDULED, DRAFT
    }

    public enum AssistantListType {
        NOTIFICATIONS, ANSWERED_POLLS, TODO, POLL, SERVICE, RESOURCES
    }

    public enum BottomSheetDialogType {
        OVERFLOW_MENU, SHARE_DRAWER, INVITE_FRIENDS
    }

    /**
     * Each constant's ordinal follows declaration order, so reordering constants in any of these
     * enums changes their ordinal() values.
     */
    public enum UpdateEventType {
        EDIT, LIKE, BOOKMARK, COMMENTS, LIKES_LIST, SHARE, TRANSLATE
    }

    public enum SubmissionState {
        UPLOADING_IMAGE, UPLOADING_VIDEO, GETTING_LINK, SUBMITTING
    }

    public enum CropType {
        CROP_ANY, CROP_SQUARE
    }

    public enum Status {
        SUCCESS, FAILURE
    }

    public enum LikeType {
        LIKE, UNLIKE
    }

    public enum BookmarkType {
        BOOKMARKED, UNBOOKMARKED
    }
}
