/*
 * Maps URI templates to the activities that open them by building the list of entries for the
 * DeepLinkDispatch registry. Each entry pairs a template with its target class, and {name}
 * segments capture values from the incoming link. Several templates share one activity, such as
 * channels, discover and explore all opening ExploreActivity. The https feed link and the
 * approval, contents and post/{feed_id} links go to DeepLinkingActivity, whose handleDeepLink
 * accepts those route types and a "feed/..." fragment.
 */
package com.weldatra.advodroid.deeplinking;

import com.airbnb.deeplinkdispatch.BaseRegistry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.base.Utils;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.CommentsWebViewActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.explore.ExploreActivity;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;
import com.weldatra.advodroid.preferences.SCPreferencesFragmentActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

/**
 * Passes its whole table to BaseRegistry in the constructor and adds no lookup logic of its own.
 */
final public class AppDeepLinkModuleRegistry extends BaseRegistry {

	/**
	 * Static and written on every construction, but it only ever holds DeepLinkEntry.Type.CLASS,
	 * so each entry is registered as a class target.
	 */
	private static DeepLinkEntry.Type type;

	public AppDeepLinkModuleRegistry() {
		// Java evaluates arguments left to right, so the assignment inside the first entry sets
		// type before any later entry reads it. Moving that assignment to a later entry would
		// leave the earlier entries with a null type. The table is wrapped as unmodifiable, and
		// getDefaultHost() feeds the match index with a single string.
		super(Collections.unmodifiableList(Arrays.asList(new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies/{reply_id}", type = DeepLinkEntry.Type.CLASS, CommentsWebViewActivity.class, null),new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}/replies", type, CommentsWebViewActivity.class, null),new DeepLinkEntry("https://{domain}/{brand_id}/{program_id}/sc4?redirect=true#feed/{feed_id}", type, DeepLinkingActivity.class, null),new DeepLinkEntry("sc://contents/{feed_item_id}/comments/{comment_id}", type, CommentsWebViewActivity.class, null),new DeepLinkEntry("sc://contents/{feed_item_id}/comments", type, CommentsWebViewActivity.class, null),new DeepLinkEntry("sc://settings?program={program_id}", type, SCPreferencesFragmentActivity.class, null),new DeepLinkEntry("sc://update_password?program={program_id}", type, AuthorizationActivity.class, null),new DeepLinkEntry("sc://activities", type, ContentListActivity.class, null),new DeepLinkEntry("sc://answered_polls", type, AssistantContentActivity.class, null),new DeepLinkEntry("sc://assistant", type, MainActivity.class, null),new DeepLinkEntry("sc://bookmarks", type, ContentListActivity.class, null),new DeepLinkEntry("sc://channels", type, ExploreActivity.class, null),new DeepLinkEntry("sc://discover", type, ExploreActivity.class, null),new DeepLinkEntry("sc://explore", type, ExploreActivity.class, null),new DeepLinkEntry("sc://login", type, AssetsLoadingActivity.class, null),new DeepLinkEntry("sc://menu", type, MainActivity.class, null),new DeepLinkEntry("sc://notifications", type, AssistantContentActivity.class, null),new DeepLinkEntry("sc://post", type, MainActivity.class, null),new DeepLinkEntry("sc://profile", type, UserProfileActivity.class, null),new DeepLinkEntry("sc://resources", type, AssistantContentActivity.class, null),new DeepLinkEntry("sc://search", type, AssistantContentActivity.class, null),new DeepLinkEntry("sc://submit", type, MainActivity.class, null),new DeepLinkEntry("sc://todos", type, AssistantContentActivity.class, null),new DeepLinkEntry("sc://account/{location}", type, UserProfileActivity.class, null),new DeepLinkEntry("sc://approval/{content_id}", type, DeepLinkingActivity.class, null),new DeepLinkEntry("sc://channels/{id}", type, ChannelFeedActivity.class, null),new DeepLinkEntry("sc://contents/{content_id}", type, DeepLinkingActivity.class, null),new DeepLinkEntry("sc://explore/{id}", type, ChannelFeedActivity.class, null),new DeepLinkEntry("sc://feedfilter/{filter}", type, MainActivity.class, null),new DeepLinkEntry("sc://polls/{item_id}", type, AssistantContentActivity.class, null),new DeepLinkEntry("sc://post/{feed_id}", type, DeepLinkingActivity.class, null),new DeepLinkEntry("sc://profile/{user_id}", type, UserProfileActivity.class, null),new DeepLinkEntry("sc://profiles/{user_id}", type, UserProfileActivity.class, null),new DeepLinkEntry("sc://service/{service_id}", type, AssistantContentActivity.class, null),new DeepLinkEntry("sc://submit/{filter}", type, MainActivity.class, null),new DeepLinkEntry("sc://todos/{item_id}", type, AssistantContentActivity.class, null))), Utils.readMatchIndexFromStrings(new String[]{ getDefaultHost() }), new HashSet<>(Arrays.asList()));
	}

	/**
	 * Supplies the one host string read into the match index in the constructor.
	 */
	public static String getDefaultHost() {
		return "";
	}
}
