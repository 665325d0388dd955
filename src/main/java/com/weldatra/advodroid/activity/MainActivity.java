/*
 * Hosts the bottom-navigation screen. onCreate inflates the data-bound layout, injects
 * dependencies, wires the event handlers and builds a BottomNavigationManager over the view pager,
 * then picks the starting tab from saved state, a deep link or a "selected_tab" extra. The program
 * background is built off the main thread, saved, then applied to the body view, and it is
 * reloaded when program, asset or switch events arrive on the EventBus. Each resume reconciles
 * push registration with the system notification setting and opens any pending deep link or shared
 * content held in the cache. Rx subscriptions share one CompositeDisposable that onDestroy
 * disposes before the rest of teardown.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.DataBindingUtil;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.baidu.android.pushservice.PushManager;
import com.segment.analytics.Analytics;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.deeplinking.router.Route;
import com.weldatra.advodroid.deeplinking.router.RouteHelper;
import com.weldatra.advodroid.events.AssetsUpdatedEvent;
import com.weldatra.advodroid.events.FeedFiltersSelectEvent;
import com.weldatra.advodroid.events.FeedScrollEvent;
import com.weldatra.advodroid.events.ProgramDataUpdatedEvent;
import com.weldatra.advodroid.events.ProgramMembershipDataChanged;
import com.weldatra.advodroid.events.SwitchProgramUpdateUIEvent;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.restrictions.RestrictionHandler;
import com.weldatra.advodroid.service.RegistrationIntentService;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.ui.ProgramDrawableFactory;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.text.KeyboardObserver;
import com.weldatra.advodroid.util.ui.SnackBarUtils;
import com.weldatra.advodroid.util.ui.UIUtil;
import com.weldatra.hfic.android.googleplay.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Holds the bottom navigation bar and the view pager with its pages.
 */
@DeepLink
public class MainActivity extends SuperActivity {
    /**
     * Separate from SuperActivity's field of the same name; code in this class reads this one,
     * which MainActivity_MembersInjector sets.
     */
    @Inject public CacheManager mCacheManager;
    @Inject public EventQueue mEventQueue;
    @Inject public ProgramDrawableFactory drawableFactory;
    @Inject public RestrictionHandler restrictionHandler;

    /**
     * Holds every background-load subscription so onDestroy can cancel them in one call; anything
     * added after dispose is disposed at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public BottomNavigationActivityViewModel binding;
    public BottomNavigationManager bottomNavigationManager;
    public KeyboardObserver keyboardObserver;

    /**
     * Opens this activity on a named tab. restoreSelectedTab reads the "selected_tab" extra and
     * removes it after use, and FLAG_ACTIVITY_CLEAR_TOP drops activities stacked above an existing
     * instance.
     */
    public static Intent createSelectedTabIntent(Context ctx, String selectedPageName) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.putExtra("selected_tab", selectedPageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static Intent createIntentWithFlags(Context ctx, int flags) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.addFlags(flags);
        return intent;
    }

    public static Intent createClearTopIntent(Context ctx) {
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * SuperActivity.onCreate treats 1100 as a marker and skips setContentView for it.
     */
    @Override
    public int getLayoutResId() {
        // the content view is set through data binding in onCreate
        return 1100;
    }

    @Override
    public String getToolbarTitle() {
        return StateManager.getDisplayProgramName(this);
    }

    /**
     * False means SwipeDismissActivity builds no gesture detector, so flings on the pager never
     * become back presses.
     */
    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Needs bottomNavigationManager, which exists only once onCreate has built it.
     */
    public String getSelectedTab() {
        return bottomNavigationManager.getCurrentTabName();
    }

    /**
     * Saved state wins over the intent, and a deep link wins over a plain "selected_tab" extra.
     * Example: a SUBMIT route selects "create_article", while a FEEDFILTER route selects "feed"
     * and posts its filter as a sticky event, so a feed page that registers later still receives
     * it. When no name is found, the current tab stays selected.
     */
    public final void restoreSelectedTab(Bundle savedInstanceState, Intent intent) {
        String selectedPageName = null;
        if (savedInstanceState != null) {
            selectedPageName = savedInstanceState.getString("selected_tab");
        } else {
            if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                String deepLink = intent.getStringExtra("deep_link_uri");
                Route route = RouteHelper.parse(deepLink);
                if (route.getType() == Route.RouteType.POST) {
                    selectedPageName = "feed";
                } else if (route.getType() == Route.RouteType.SUBMIT) {
                    selectedPageName = "create_article";
                } else if (route.getType() == Route.RouteType.FEEDFILTER) {
                    selectedPageName = "feed";
                    EventBus.getDefault().postSticky(new FeedFiltersSelectEvent(route.getFilter()));
                } else {
                    selectedPageName = route.getPageName();
                }
                binding.bottomNavigation.restoreBottomNavigation();
            } else {
                selectedPageName = intent.getStringExtra("selected_tab");
                // Removed so that a later pass over the same intent does not select the tab again.
                intent.removeExtra("selected_tab");
            }
        }
        if (selectedPageName != null) {
            bottomNavigationManager.selectTab(selectedPageName);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        UIUtil.setStatusBarColor(getWindow(), 0);
        // Resumes Baidu push only when that provider is enabled; resumePushWork adds the login,
        // notification and registration checks.
        if (Util.isBaiduPushEnabled()) {
            resumePushWork();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs SuperActivity's setup first: the login redirect, its injection and the toolbar
        // lookup, all before this class's layout exists.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The handlers and the navigation manager below take views from binding, so it has to be
        // set first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_bottom_nav);
        // Must come before loadProgramBackground, which uses drawableFactory.
        WeldaTraApplication.getInstance().getGraph().injectMainActivity(this);
        new SnackBarEventsHandler(this, binding.body);
        new ProfileEventsHandler(this, binding.body);
        new SwitchProgramEventHandler(this);
        CustomTabActivityHelper.getInstance().bindCustomTabsService(this);
        WeldaTraApplication.getInstance().getStartupManager().start();
        // Has to exist before restoreSelectedTab selects a tab through it.
        bottomNavigationManager = new BottomNavigationManager(this, getSupportFragmentManager(), binding.viewPager, binding.bottomNavigation);
        Timber.d("Setting program background");
        loadProgramBackground();
        restoreSelectedTab(savedInstanceState, getIntent());
        initKeyboardObserver();
        AppStateManger.onMainActivityCreated();
        adjustContentPadding();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Tab state goes into the bundle before super runs, so it is kept even if super throws. An
        // IllegalStateException from super is printed rather than crashing the app.
        bottomNavigationManager.saveState(outState);
        try {
            super.onSaveInstanceState(outState);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        restrictionHandler.onActivityStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        restrictionHandler.onActivityStopped(this);
    }

    public final void initKeyboardObserver() {
        this.keyboardObserver = new KeyboardObserver(binding.viewPager,
                binding.viewPager.getViewTreeObserver(), this);
        keyboardObserver.start();
    }

    /**
     * Does nothing when logged out. Otherwise it compares the system notification switch with the
     * stored server registration. If notifications are enabled but not registered, it starts Baidu
     * work, or, when Baidu is off and canRegisterForPush allows, it enqueues
     * RegistrationIntentService with service_action true. If they are disabled but registered, it
     * enqueues the service with service_action false. When the two states match, nothing is done.
     * Both enqueues use job id 1.
     */
    public final void updatePushRegistration() {
        boolean notificationsEnabled = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        if (SessionManager.isLoggedIn(this)) {
            boolean isPushRegistered = StateManager.isRegisteredPushNotificationWithServer();
            if (notificationsEnabled && !isPushRegistered) {
                // Baidu push
                if (Util.isBaiduPushEnabled()) {
                    PushManager.startWork(this, 0, getString(R.string.baidu_key));

                    // other push services go through RegistrationIntentService
                } else if (!Util.isBaiduPushEnabled() && Util.canRegisterForPush(this)) {
                    Intent intent = new Intent()
                            .putExtra("service_action", true);
                    JobIntentService.enqueueWork(this, RegistrationIntentService.class, 1, intent);
                }
            } else if (!notificationsEnabled && isPushRegistered) {
                // notifications turned off: unregister through RegistrationIntentService
                Intent intent = new Intent()
                        .putExtra("service_action", false);
                JobIntentService.enqueueWork(this, RegistrationIntentService.class, 1, intent);
            }
        }
    }

    /**
     * Resume Baidu service
     */
    public final void resumePushWork() {
        // All three must hold: logged in, notifications allowed by the system, and already
        // registered with the server.
        if (SessionManager.isLoggedIn(this)
                && NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled()
                && StateManager.isRegisteredPushNotificationWithServer()) {
            PushManager.resumeWork(this);
        }
    }

    public final void adjustContentPadding() {
        // The first child of android.R.id.content is the root of the layout set in onCreate, so
        // this must run after setContentView.
        UIUtil.adjustPadding(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0),
                false, true);
    }

    /**
     * Each call adds a new subscription. createBackground runs on the io scheduler, and
     * doOnSuccess sits before observeOn, so the save also runs off the main thread. Only
     * applyProgramBackground runs on the main thread, and errors from any step are only logged.
     */
    public final void loadProgramBackground() {
        disposables.add(drawableFactory.createBackground(this)
                .doOnSuccess(drawable -> AssetManager.saveProgramBackground(this, drawable))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(drawable -> applyProgramBackground(drawable),
                        throwable -> Timber.e(throwable, "Could not set program background"))
        );
    }

    /**
     * Declared throws Exception so it fits the RxJava consumer lambda. The drawable is saved
     * before it is shown, and a failed save goes to the load's error consumer.
     */
    private void applyProgramBackground(Drawable drawable) throws Exception {
        UIUtil.setBackground(binding.body, drawable);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Null saved state lets the new intent decide the tab, through its deep link or its
        // "selected_tab" extra.
        restoreSelectedTab(null, intent);
    }

    /**
     * The pending deep link held in the cache is opened as a URI. It is cleared before
     * startActivity so that the link fires only once. Otherwise a cached bundle opens
     * SubmitContentActivity with its "intent_type" as the MIME type, and is cleared afterwards.
     */
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume so that a change to the notification setting made while the app was
        // away is reconciled.
        updatePushRegistration();
        if (StringUtils.isNotBlank(mCacheManager.getPendingDeepLink())) {
            Intent launchIntent = DeeplinkHandler.createIntent(this);
            launchIntent.setData(Uri.parse(mCacheManager.getPendingDeepLink()));
            mCacheManager.setPendingDeepLink(null);
            startActivity(launchIntent);
        } else if (mCacheManager.getUserBundle() != null) {
            // clearUserData afterwards keeps the same bundle from reopening on the next resume.
            startActivity(new Intent(this, SubmitContentActivity.class).putExtras(mCacheManager.getUserBundle()).setType(mCacheManager.getUserBundle().getString("intent_type")));
            mCacheManager.clearUserData();
        }
        restrictionHandler.onActivityResumed(this);
    }

    @Override
    public void onDestroy() {
        // Disposed first so that a background load finishing during teardown does not reach the
        // binding.
        disposables.dispose();
        // Unbinding and flushing share one try, so an IllegalArgumentException from the unbind
        // also skips the analytics flush.
        try {
            CustomTabActivityHelper.getInstance().unbindCustomTabsService(this);
            Analytics.with(this).flush();
        } catch (IllegalArgumentException e) {
            // ignored
        }
        //preserve cache
        mCacheManager.getStorage().save();
        // Unregistered before super so that no handler runs on a destroyed activity.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    // -------------- Event subscriber -------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchProgramUpdateUIEvent event) {
        // A program switch returns to the feed tab and rebuilds the navigation. The null check
        // covers events delivered after registration in onCreate but before the manager exists.
        loadProgramBackground();
        if (bottomNavigationManager != null) {
            bottomNavigationManager.selectTab("feed");
            bottomNavigationManager.refreshNavigation();
        }
        if (event.showProgramSwitchSnackbar) {
            SnackBarUtils.showSnackBar(this, this.getString(R.string.swtiched_community_to, StateManager.getProgramName(this)), false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramDataUpdatedEvent e) {
        loadProgramBackground();
    }

    /**
     * Uses EventBus's default posting-thread delivery; the load picks its own schedulers and still
     * applies the result on the main thread.
     */
    @Subscribe()
    public void onEvent(AssetsUpdatedEvent e) {
        loadProgramBackground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedScrollEvent event) {
        if (bottomNavigationManager != null) {
            bottomNavigationManager.setBottomNavVisible(event.shouldShowBottomNav());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgramMembershipDataChanged programMembershipDataChanged) {
        // Push reconciliation runs again only for a real change while logged in.
        if (programMembershipDataChanged.isChanged() && SessionManager.isLoggedIn(this)) {
            updatePushRegistration();
        }
    }

}
