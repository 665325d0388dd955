/*
 * Chooses the list to show from one value, the content list type. That value comes from the intent
 * extra or, for deep links without the extra, from the link's host. The toolbar title and the
 * fragment placed in the container both switch on it, and the chosen fragment gets every intent
 * extra as its arguments. The fragment is added only on first creation.
 */
package com.weldatra.advodroid.contentlists;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activity.SuperActivity;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.contentlists.fragment.LikesListFragment;
import com.weldatra.advodroid.contentlists.fragment.RecentActivityListFragment;
import com.weldatra.advodroid.contentlists.fragment.SearchViewAllListFragment;
import com.weldatra.advodroid.contentlists.fragment.SubmitSummaryListFragment;
import com.weldatra.hfic.android.googleplay.R;

/**
 * A list of contents under the toolbar: the member's bookmarks (also sc://bookmarks), recent
 * activity (sc://activities), submissions of one kind, the likes of one content, or all results
 * of a search. The intent's
 * extras become the list fragment's arguments.
 */
public class ContentListActivity extends SuperActivity {
    /**
     * Key names of the intent extras; because the whole extras bundle becomes the fragment's
     * arguments, the same keys reach the list fragment.
     */
    public static final String EXTRA_FEED_ITEM_ID = "feed_item_id";
    public static final String EXTRA_CONTENT_ID = "content_id";
    public static final String EXTRA_CONTENT_LIST_TYPE = "content_list_type";
    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_PROFILE_ID = "profile_id";
    public static final String EXTRA_SHORT_LIST_TYPE = "shorts_list_type";

    /**
     * Opens a list of the given type for a profile, with every other extra put as null.
     */
    public static Intent createIntent(Context context, ApplicationConstants.ContentListType contentListType, String profileId) {
        return createIntent(context, null, null, contentListType, null, profileId, null);
    }

    /**
     * Each argument is put under its key even when null, so hasExtra reports the key while the
     * value reads as null.
     */
    public static Intent createIntent(Context context, String feedItemId, String contentId,
                                      ApplicationConstants.ContentListType contentListType, String count,
                                      String profileId, ApplicationConstants.ShortListType shortListType) {
        return new Intent(context, ContentListActivity.class)
                .putExtra(EXTRA_FEED_ITEM_ID, feedItemId)
                .putExtra(EXTRA_CONTENT_ID, contentId)
                .putExtra(EXTRA_CONTENT_LIST_TYPE, contentListType)
                .putExtra(EXTRA_COUNT, count)
                .putExtra(EXTRA_PROFILE_ID, profileId)
                .putExtra(EXTRA_SHORT_LIST_TYPE, shortListType);
    }

    /** The list type of the intent; the deep links name it by their host. */
    public ApplicationConstants.ContentListType getContentListType() {
        ApplicationConstants.ContentListType type = (ApplicationConstants.ContentListType) getIntent().getSerializableExtra(EXTRA_CONTENT_LIST_TYPE);
        if (type == null) {
            type = getIntent().getData() != null && "activities".equals(getIntent().getData().getHost())
                    ? ApplicationConstants.ContentListType.RECENT : ApplicationConstants.ContentListType.BOOKMARK;
        }
        return type;
    }

    @Override
    public String getToolbarTitle() {
        // Types other than LIKE, RECENT and SUBMISSION_SUMMARY, a search's view-all list included,
        // share the bookmarks title.
        switch (getContentListType()) {
            case LIKE:
                return getString(R.string.content_list_likes);
            case RECENT:
                return getString(R.string.content_list_recent);
            case SUBMISSION_SUMMARY:
                return getString(R.string.content_list_submissions);
            default:
                return getString(R.string.menu_bookmarks);
        }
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
        // On recreation the fragment manager restores the earlier fragment, so adding another one
        // here would stack a second list.
        if (savedInstanceState == null) {
            Fragment fragment;
            switch (getContentListType()) {
                case LIKE:
                    fragment = new LikesListFragment();
                    break;
                case RECENT:
                    fragment = new RecentActivityListFragment();
                    break;
                case SUBMISSION_SUMMARY:
                    fragment = new SubmitSummaryListFragment();
                    break;
                // BOOKMARK and every type without its own case fall through to here.
                default:
                    // A search's "view all" names the search by its endpoint ("api_url").
                    fragment = getIntent().hasExtra("api_url") ? new SearchViewAllListFragment() : new BookmarkListFragment();
            }
            // getExtras is null for an intent with no extras, so the empty Bundle keeps the
            // fragment's arguments non-null.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            // commit is scheduled rather than run at once; nothing later in this method uses the
            // fragment.
            getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commit();
        }
    }
}
