/*
 * Injects the cache, turns the deep_link_uri extra into a screen and shows it over the whole
 * window, or finishes when the link names no known list. The link's host picks the screen, and its
 * last path segment gives the item id. The title comes from the cached bootstrap data for that
 * host.
 */
package com.weldatra.advodroid.assistant;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.weldatra.advodroid.ApplicationConstants.AssistantListType;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantDetailsFragment;
import com.weldatra.advodroid.assistantredux.search.AssistantSearchFragment;
import com.weldatra.advodroid.cache.CacheManager;

import javax.inject.Inject;

/**
 * The assistant screen an sc:// link opens (the link comes as the deep_link_uri extra): the command
 * search, or the list the link names, narrowed to the item its id names.
 */
public class AssistantContentActivity extends AppCompatActivity {
    @Inject
    public CacheManager cacheManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before screenFor, which reads cacheManager.
        WeldaTraApplication.getInstance().getGraph().injectAssistantContentActivity(this);
        // A missing extra becomes the text null, whose URI has no host; the host then reads as
        // null, hits the default case, and the screen closes.
        Fragment screen = screenFor(Uri.parse(String.valueOf(getIntent().getStringExtra("deep_link_uri"))));
        if (screen == null) {
            finish();
        } else if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen).commit();
        }
    }

    private Fragment screenFor(Uri link) {
        String list = String.valueOf(link.getHost());
        String id = link.getLastPathSegment() == null ? "" : link.getLastPathSegment();
        // Looked up for every list, including search, whose screen does not use it.
        String title = cacheManager.assistantDataCacheManager.getBootstrapTitle(list);
        switch (list) {
            case "search":
                return new AssistantSearchFragment();
            case "todos":
                return AssistantDetailsFragment.newInstance(AssistantListType.TODO, title, id);
            case "polls":
                return AssistantDetailsFragment.newInstance(AssistantListType.POLL, title, id);
            case "service":
                return AssistantDetailsFragment.newInstance(AssistantListType.SERVICE, title, id);
            case "notifications":
                return AssistantDetailsFragment.newInstance(AssistantListType.NOTIFICATIONS, title, id);
            case "resources":
                return AssistantDetailsFragment.newInstance(AssistantListType.RESOURCES, title, id);
            case "answered_polls":
                return AssistantDetailsFragment.newInstance(AssistantListType.ANSWERED_POLLS, title, id);
            default:
                return null;
        }
    }
}
