/*
 * Drives a bottom navigation bar and one ViewPager so that each bar item shows its own tab page.
 * TabsAdapter keeps an insertion-ordered map from tab key to FragmentHolder, and the bar items are
 * added in that map order, so a bar index is matched to an entry by counting, while the pager uses
 * the position stored in each holder. A tap on a bar item runs onTabSelected, which checks access,
 * sets the bar's elevation and scroll translation, moves the pager, records analytics and updates
 * the tab states. Lifecycle callbacks register the event bus and the preference listener on resume
 * and drop them on pause, and program events rebuild the bar items or the whole adapter.
 */
package com.weldatra.advodroid.bottomnav;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.assistantredisign.landing.AssistantLandingFragment;
import com.weldatra.advodroid.events.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.preferences.MainMenuFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ui.ToastUtil;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Manages the BottomNavigationBar and provides emulation of having several tabs
 * through the single pager.
 */

public class BottomNavigationManager implements LifecycleObserver {

    public AppCompatActivity activity;
    public AHBottomNavigation bottomNavigation;
    public ViewPager viewPager;
    public TabsAdapter tabsAdapter;
    /**
     * Read once here, so it can be restored after the assistant tab has set the elevation to 0.
     */
    public final float elevation;
    /**
     * Kept in a field so that the same instance registered on resume can be unregistered on pause.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
    /**
     * Holder of the last accepted selection; it gets tab state 2 when a different tab is selected.
     */
    public FragmentHolder currentHolder;
    public FragmentManager fragmentManager;

    public BottomNavigationManager(final AppCompatActivity activity,
                                   FragmentManager fragmentManager,
                                   ViewPager viewPager,
                                   AHBottomNavigation bottomNavigation) {

        this.activity = activity;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        // The adapter fills its tab map in its constructor, and setupTabs below relies on that map
        // already being filled.
        this.tabsAdapter = new TabsAdapter(fragmentManager);
        this.elevation = bottomNavigation.getElevation();
        this.fragmentManager = fragmentManager;

        // If the activity is already resumed, the lifecycle registry delivers the missed events to
        // the new observer, so the resume registration still runs.
        activity.getLifecycle().addObserver(this);
        // There are at most four tabs, so a limit of four keeps every page within range and alive.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(tabsAdapter);
        setupTabs();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        this.activity.getLifecycle().removeObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        // Paired with the register call in onActivityResume; EventBus rejects a second
        // registration of the same subscriber, so the calls must alternate.
        EventBus.getDefault().unregister(this);
        StateManager.unregisterPreferenceListener(activity, preferenceListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        EventBus.getDefault().register(this);
        registerPreferenceListener();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottomNavCounterUpdateEvent event) {

        // For a count of 0 or less the builder stays empty, and the empty notification is set on
        // the tab; a count of 150 shows the 99 string and a count of 7 shows "7".
        AHNotification.Builder notificationBuilder = new AHNotification.Builder();
        int count = event.counterValue;
        if (count > 0) {
            notificationBuilder
                    .setText(count > 99 ? activity.getString(R.string.bottombar_count_99) : String.valueOf(count))
                    .setBackgroundColor(AssetManager.getSecondaryColor(activity))
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    .build();
        }
        // If the event's tab is not present, indexOfType returns -1 and no tab gets the badge.
        int index = tabsAdapter.indexOfType(event.selectedTab);
        if (index >= 0) bottomNavigation.setNotification(notificationBuilder.build(), index);
    }

    /**
     * Tracks the load of the selected tab
     *
     * @param tabAdvoOmnitureTag - type of the selected tab
     */
    public final void trackTabLoad(String tabAdvoOmnitureTag) {

        // Tab types with no case record nothing; only the submit tab records two entries.
        final BehaviorAnalytics.Builder builder = BehaviorAnalytics.newBuilder();
        switch (tabAdvoOmnitureTag) {
            case TabsAdapter.FEED_TAB_TYPE:
                builder.track("ADV:HomeTab:load");
                break;
            case TabsAdapter.CREATE_ARTICLE_TAB_TYPE:
                builder.track("ADV:Submit:tap");
                builder.track("ADV:SubmitTab:load");
                break;
            case TabsAdapter.MENU_TAB_TYPE:
                builder.track("ADV:MenuTab:load");
                break;
            case TabsAdapter.ASSISTANT_TAB_TYPE:
                builder.track("ADV:AssistantTab:tap");
                break;
        }
    }

    public final void registerPreferenceListener() {
        // A fresh lambda is made on each resume, because the previous one was unregistered on
        // pause.
        this.preferenceListener = (sharedPreferences, key) -> onPreferenceChanged(sharedPreferences, key);
        StateManager.registerPreferenceListener(activity, this.preferenceListener);
    }

    private void onPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the secondary colour key recolours the bar; StringUtils.equals also handles a null
        // key.
        if (StringUtils.equals(key, "program_secondary_color")) {
            applyColors();
        }
    }

    public void refreshNavigation() {
        bottomNavigation.restoreBottomNavigation();
    }

    public void saveState(Bundle outState) {

        // The pager index is matched against each holder's stored position, not against the map
        // order.
        Entry<String, FragmentHolder> tabEntry = tabsAdapter.getEntryByPosition(viewPager.getCurrentItem());
        if (tabEntry != null) {
            outState.putString("selected_tab", tabEntry.getKey());
        }
    }

    public void selectTab(String selectedTab) {

        // A blank key is ignored; an unknown key gives index -1 and the bar is left unchanged.
        if (StringUtils.isBlank(selectedTab)) {
            return;
        }
        FragmentHolder holder = tabsAdapter.fragments.get(selectedTab);
        int position = holder != null ? holder.getPosition() : -1;
        int currentTabIndex = tabsAdapter.indexOfType(selectedTab);

        // The bar is changed only when the tab exists and the pager is not already on that tab's
        // page.
        if (currentTabIndex >= 0 && viewPager.getCurrentItem() != position) {
            bottomNavigation.setCurrentItem(currentTabIndex);
        }
    }

    public String getCurrentTabName() {
        // The bar index is mapped by map order, since the bar items were added in that same order;
        // the name returned is the tab's key, the name selectTab and saveState use.
        Entry<String, FragmentHolder> tabEntry = tabsAdapter.getEntryByIndex(bottomNavigation.getCurrentItem());
        if (tabEntry != null) {
            switch (tabEntry.getKey()) {
                case TabsAdapter.FEED_TAB_TYPE:
                    return TabsAdapter.FEED_TAB_TYPE;
                case TabsAdapter.CREATE_ARTICLE_TAB_TYPE:
                    return TabsAdapter.CREATE_ARTICLE_TAB_TYPE;
                case TabsAdapter.MENU_TAB_TYPE:
                    return TabsAdapter.MENU_TAB_TYPE;
                default:
                    return tabEntry.getKey();
            }
        }
        // An empty string is returned when the bar index matches no entry.
        return "";
    }


    public final void setupTabs() {
        // Clearing first lets setupTabs run again after a program switch or an adapter rebuild
        // without adding duplicate items.
        bottomNavigation.removeAllItems();
        // Titles are hidden, so each item view gets its title as a content description after
        // layout.
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);

        final List<AHBottomNavigationItem> items = new ArrayList<>();
        for (Entry<String, FragmentHolder> tabEntry : tabsAdapter.fragments.entrySet()) {
                FragmentHolder tab = tabEntry.getValue();
                // Transparent item colours; the visible colours come from applyColors.
                items.add(new AHBottomNavigationItem(
                        tab.titleResId,
                        tab.iconResId,
                        Color.TRANSPARENT));
        }
        bottomNavigation.addItems(items);

        // Item views can only be looked up after layout, so this listener waits for the first
        // global layout and removes itself, which makes it run once per setupTabs call.
        bottomNavigation.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        bottomNavigation.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        for (int i = 0; i < items.size(); i++) {
                            View v = bottomNavigation.getViewAtPosition(i);
                            // Positions the bar has no view for are skipped.
                            if (v != null) {
                                v.setFocusable(true);
                                v.setContentDescription(items.get(i).getTitle(activity));
                                v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
                            }
                        }
                    }
                });

        bottomNavigation.setOnTabSelectedListener((position, wasSelected) ->
                onTabSelected(position, wasSelected));

        applyColors();
    }

    /**
     * Returns false when the index matches no entry or when access is blocked, and true after the
     * switch is done.
     */
    private boolean onTabSelected(final int position, final boolean wasSelected) {
        Entry<String, FragmentHolder> newEntry = tabsAdapter.getEntryByIndex(position);

        if (newEntry == null) {
            return false;
        }

        // checkTabAccess returns true when the tab is blocked, so the selection is refused here.
        if (checkTabAccess(newEntry.getKey())) return false;

        // The scroll translation is only reset on a new selection, not on a reselect.
        if (!wasSelected) {
            updateBehaviorTranslation(newEntry.getKey());
        }

        if (StringUtils.equals(newEntry.getKey(), TabsAdapter.ASSISTANT_TAB_TYPE)) {
            ViewCompat.setElevation(bottomNavigation, 0);
        } else {
            ViewCompat.setElevation(bottomNavigation, elevation);
        }

        // The page change is animated only for logged-in users.
        viewPager.setCurrentItem(newEntry.getValue().getPosition(),
                SessionManager.isLoggedIn(activity));
        trackTabLoad(newEntry.getKey());

        // tab state: 1 when reselected, 0 when newly selected, 2 for the previously selected tab
        if (wasSelected) {
            newEntry.getValue().setTabState(1);
        } else {
            newEntry.getValue().setTabState(0);
            UIUtil.hideKeyboard(activity);
        }

        // Example: with feed selected, tapping menu gives menu state 0 and feed state 2; tapping
        // menu again gives menu state 1 and leaves feed unchanged.
        if (currentHolder != null && currentHolder != newEntry.getValue()) {
            currentHolder.setTabState(2);
        }

        currentHolder = newEntry.getValue();

        return true;
    }

    public final boolean checkTabAccess(String tabType) {
        // Logged-in users reach every tab; everyone else reaches only the feed, menu and assistant
        // tabs.
        if (SessionManager.isLoggedIn(activity) ||
                StringUtils.equals(tabType, TabsAdapter.FEED_TAB_TYPE) ||
                StringUtils.equals(tabType, TabsAdapter.MENU_TAB_TYPE) ||
                StringUtils.equals(tabType, TabsAdapter.ASSISTANT_TAB_TYPE)) {
            return false;
        } else {
            boolean isGuest = SessionManager.isGuestSession(activity);
            // The submit tab shows a different message for guest sessions and for users who are
            // still registering; any other blocked tab is refused silently.
            if (StringUtils.equals(tabType, TabsAdapter.CREATE_ARTICLE_TAB_TYPE)) {
                if (isGuest) {
                    ToastUtil.show(activity, R.string.guest_mode_submit_tab, Toast.LENGTH_LONG);
                } else {
                    ToastUtil.show(activity, R.string.registering_mode_submit_tab, Toast.LENGTH_LONG);
                }
            }
            return true;
        }
    }

    /**
     * Enables / disables translation of the bottom bar,
     * depending on which tab is selected
     */
    public final void updateBehaviorTranslation(String tabType) {

        // The bar hides and shows with scrolling only while the feed tab is selected.
        this.bottomNavigation.setBehaviorTranslationEnabled(
                StringUtils.equals(tabType, TabsAdapter.FEED_TAB_TYPE)
        );
    }

    public final void applyColors() {
        bottomNavigation.setAccentColor(AssetManager.getSecondaryColor(activity));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(activity, R.color.bottom_nav_inactive_color));
        bottomNavigation.setDefaultBackgroundResource(R.color.default_bg_color);
    }

    public void setBottomNavVisible(Boolean visible) {
        // Both branches animate the change.
        if (visible) {
            this.bottomNavigation.restoreBottomNavigation(true);
        } else {
            this.bottomNavigation.hideBottomNavigation(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        // Rebuilds the bar items from the current adapter's map; the adapter itself and its pages
        // are kept.
        setupTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramDataUpdatedEvent event) {
        if (!event.isUpdated()) return;

        // Example: submitting is now allowed but the map has no create_article entry, so a new
        // four-tab adapter is set on the pager, a membership change is posted and the bar is
        // rebuilt with four items.
        boolean purchased = StateManager.isSubmitContentAllowed(activity);
        boolean isPostShown = tabsAdapter.fragments.containsKey(TabsAdapter.CREATE_ARTICLE_TAB_TYPE);
        if (purchased != isPostShown) {
            // The new adapter starts with an empty map, so every holder and tab object is created
            // anew.
            tabsAdapter = new TabsAdapter(this.fragmentManager);
            viewPager.setAdapter(tabsAdapter);
            EventBus.getDefault().post(new ProgramMembershipDataChanged(false));
            setupTabs();
        }
    }

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        refreshNavigation();
    }

    public class TabsAdapter extends FragmentStatePagerAdapter {

        /**
         * Each key is used as a map key, as the saved tab name and as an analytics switch label.
         */
        private static final String FEED_TAB_TYPE = "feed";
        private static final String ASSISTANT_TAB_TYPE = "assistant";
        private static final String CREATE_ARTICLE_TAB_TYPE = "create_article";
        private static final String MENU_TAB_TYPE = "menu";
        public LinkedHashMap<String, FragmentHolder> fragments;
        /**
         * Number of tabs added by buildTabs; the pager reads it through getCount.
         */
        public int count;

        public TabsAdapter(FragmentManager fm) {
            super(fm);
            this.fragments = new LinkedHashMap<>();

            buildTabs();
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are resolved by the holder's stored position, and an unmatched position fails
            // with the current map in the message.
            Entry<String, FragmentHolder> tabEntry = getEntryByPosition(position);
            if (tabEntry == null) {
                throw new IllegalStateException("Wrong fragment position. Current fragments: " + fragments.toString());
            }
            return tabEntry.getValue().createFragment();
        }

        public final void buildTabs() {
            // Tabs go into a new map and replace the old one only at the end; positions follow
            // insertion order, so feed is 0, assistant 1, create_article 2 when allowed, and menu
            // 2 or 3.
            LinkedHashMap<String, FragmentHolder> newTabs = new LinkedHashMap<>();
            int position = 0;
            addTab(newTabs, FEED_TAB_TYPE, R.drawable.nav_tab_feed_indicator_selector, R.string.tab_home, position++);
            addTab(newTabs, ASSISTANT_TAB_TYPE, R.drawable.nav_tab_assistant_indicator_selector, R.string.tab_assistant, position++);

            if (StateManager.isSubmitContentAllowed(activity)) {
                addTab(newTabs, CREATE_ARTICLE_TAB_TYPE, R.drawable.nav_tab_post_indicator_selector, R.string.tab_submit, position++);
            }
            addTab(newTabs, MENU_TAB_TYPE, R.drawable.nav_tab_menu_indicator_selector, R.string.tab_menu, position++);

            fragments = newTabs;
            count = position;
        }

        public final void addTab(LinkedHashMap<String, FragmentHolder> newTabs, String tabType, int iconResId, int titleResId, int positionId) {
            // A reused holder keeps its earlier position and tab object, not the new positionId.
            if (fragments.containsKey(tabType)) {
                newTabs.put(tabType, fragments.get(tabType));
            } else {
                newTabs.put(tabType, new FragmentHolder(tabType, positionId, iconResId, titleResId));
            }
        }

        /**
         * Matches on the stored pager position; getEntryByIndex below matches on map order, and
         * the two agree while positions follow insertion order.
         */
        public final Entry<String, FragmentHolder> getEntryByPosition(int position) {
            for (Entry<String, FragmentHolder> tabEntry : fragments.entrySet()) {
                if (tabEntry.getValue().getPosition() == position) {
                    return tabEntry;
                }
            }
            return null;
        }

        public final Entry<String, FragmentHolder> getEntryByIndex(int index) {
            int position = 0;
            for (Entry<String, FragmentHolder> tabEntry : fragments.entrySet()) {
                if (position == index) {
                    return tabEntry;
                }
                position++;
            }
            return null;
        }

        @Override
        public int getCount() {
            return count;
        }

        /**
         * Returns the map-order index that the bar uses, or -1 when the key is absent.
         */
        public int indexOfType(String tabType) {
            int position = 0;
            for (Entry<String, FragmentHolder> tabEntry : fragments.entrySet()) {
                if (StringUtils.equals(tabEntry.getKey(), tabType)) {
                    return position;
                }
                position++;
            }
            return -1;
        }

    }

    /**
     * Ties one tab key, pager position, icon and title to a single BottomNavigationTab that is
     * made once in the constructor.
     */
    public class FragmentHolder {

        public final String type;
        public final int position;
        public final int iconResId;
        public final int titleResId;
        public final BottomNavigationTab tab;

        public FragmentHolder(String type, int position, int iconResId, int titleResId) {
            this.type = type;
            this.position = position;
            this.iconResId = iconResId;
            this.titleResId = titleResId;
            this.tab = createTab();
        }

        public final BottomNavigationTab createTab() {
            // An unknown type gives a null tab, and then createFragment returns null and
            // setTabState does nothing.
            switch (type) {
                case TabsAdapter.ASSISTANT_TAB_TYPE:
                    return AssistantLandingFragment.newInstance();
                case TabsAdapter.FEED_TAB_TYPE:
                    return new FeedsFragment();
                case TabsAdapter.CREATE_ARTICLE_TAB_TYPE:
                    return SubmissionStatsFragment.newInstance();
                case TabsAdapter.MENU_TAB_TYPE:
                    return MainMenuFragment.newInstance();
            }
            return null;
        }

        public Fragment createFragment() {
            return tab != null ? tab.createFragment() : null;
        }

        public int getPosition() {
            return position;
        }

        public void setTabState(int state) {
            if (tab != null) {
                tab.setTabState(state);
            }
        }
    }
}
