/*
 * Starts the process: onCreate sets up leak detection, the security provider, utilities, the
 * unique id, the secret key and upgrades, then builds the injection graph and moves analytics and
 * install/update handling to an io thread. After that it registers lifecycle observers and sets up
 * Pendo, New Relic, the notification channel and file logging. The constructor publishes the
 * instance statically, so getInstance and getSharedGraph reach it from anywhere, though the graph
 * is usable only after initComponent. As the process lifecycle observer it tracks foreground
 * state, may open DeviceSessionGuardActivity on resume and reloads program data, and clears the
 * shared subscriptions on destroy.
 */
package com.weldatra.advodroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;
import com.newrelic.agent.android.NewRelic;
import com.segment.analytics.Analytics;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.SCConnectionFactory;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.network.ConnectivityChangeBroadcastReceiver;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.deeplinking.InstallReferredDeeplink;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardActivity;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.dinjection.SCComponentsMap;
import com.weldatra.advodroid.pushnotification.PushNotificationManager;
import com.weldatra.advodroid.statemanagers.AppStateManger;
import com.weldatra.advodroid.upgrade.UpgradeHandler;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.debug.CrashLogWriterHandler;
import com.weldatra.advodroid.util.debug.FileLogTree;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;
import com.weldatra.advodroid.util.preferences.EncryptPreference;
import com.weldatra.hfic.android.googleplay.R;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import sdk.pendo.io.Pendo;

import timber.log.Timber;

/**
 * Registered with ProcessLifecycleOwner in registerLifecycleCallbacks, so the annotated methods
 * below receive process-level events rather than per-activity ones; ON_PAUSE arrives with a short
 * delay after the last activity pauses, so a configuration change does not toggle the flags.
 */
public class WeldaTraApplication extends MultiDexApplication implements LifecycleObserver{
    /**
     * The instance is published in the constructor, before onCreate, so getInstance already
     * returns it while onCreate runs; its graph is still null at that point.
     */
    public WeldaTraApplication() {
        this.instance = this;
    }

    /**
     * Stays null until initComponent; getGraph and getSharedGraph return it without any check.
     */
    public SCGraph graph;

    /**
     * Shared across the process, created lazily by getProgramDataHelper and kept once created.
     */
    public static ProgramDataHelper programDataHelper;

    public static WeldaTraApplication instance;

    /**
     * True after the process-level ON_RESUME and false after ON_PAUSE; false before the first
     * resume.
     */
    public boolean isAppInForeground;

    /**
     * Set to true only when onActivityResumed launches the guard for an enabled session guard; no
     * method in this class sets it back to false.
     */
    public boolean isDeviceAuthActive = false;

    /**
     * Filled by initUniqueIdAndKey from EncryptPreference before the graph is built, and
     * replaceable through setSecretKey.
     */
    public SecretKeySpec secretKey;
    /**
     * Process-wide id, read from AppStateManger in initUniqueIdAndKey.
     */
    public  static String mUniqueId;

    /**
     * Built by initServiceInfo right before the graph and handed to
     * SCComponentsMap.Initializer.init.
     */
    public ServiceInfo serviceInfo;
    /**
     * Set only when initLeakCanary installs LeakCanary.
     */
    public RefWatcher refWatcher;

    /**
     * Cleared on process ON_DESTROY; CompositeDisposable.clear disposes every subscription added
     * so far but leaves the container usable for new ones.
     */
    @Inject
    public CompositeDisposable globalCompositeDisposable;

    /**
     * Backs clearAppDatabase and removeCachedData, which dereference it, so both require
     * injectWeldaTraApplication to have run.
     */
    @Inject
    public ApplicationDataBase mAppDb;

    /**
     * Passed to InstallReferredDeeplink on first load and returned by getStartupManager.
     */
    @Inject
    public CacheManager mCachemanager;

    /**
     * ExoPlayer's Util.getUserAgent joins the given name with the app's version name and the
     * device's Android release into one agent string.
     */
    public String userAgent;

    /**
     * One-shot bypass: when true, the next process resume that would show the guard clears the
     * flag instead of launching DeviceSessionGuardActivity; ON_DESTROY also resets it.
     */
    public boolean skipKeyguardLogin;

    @Override
    public void onCreate() {
        super.onCreate();
        initLeakCanary();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The Play services provider update runs asynchronously and onCreate does not wait for it,
        // so the setup below may run before the provider is replaced.
        installSecurityProvider();

        userAgent = Util.getUserAgent(this, "ExoPlayer");

        // ApiServiceUtil and FileUtil are initialised while graph is still null, so neither init
        // can reach the graph through getSharedGraph.
        ApiServiceUtil.init(this);
        FileUtil.init();

        // The unique id and secret key are loaded before UpgradeHandler.upgrade and before the
        // graph is built.
        initUniqueIdAndKey();
        // Runs while graph is still null, before initComponent.
        UpgradeHandler.upgrade(this);
        // Must come before the background Completable that follows: on first load,
        // handleInstallOrUpdate hands mCachemanager to InstallReferredDeeplink, and that field is
        // null until injectWeldaTraApplication runs.
        initComponent();
        //backgroundTasks
        Completable.fromAction(this::initBackgroundTasks).subscribeOn(Schedulers.io()).subscribe();

        initNoop();
        // Registered after initComponent because the observer's resume and destroy handlers use
        // getProgramDataHelper and globalCompositeDisposable.
        registerLifecycleCallbacks();
        initPendo();
        initNewRelic();
        createNotificationChannel();

        com.weldatra.advodroid.util.Util.init();
        // Runs last, so the file tree planted here receives nothing logged earlier in onCreate.
        initLogging();
    }

    public final void initNoop() {
    }

    /**
     * Runs on an io-scheduler thread, at the same time as the rest of onCreate; the throws clause
     * matches the Action that Completable.fromAction wraps.
     */
    private void initBackgroundTasks() throws Exception {
        initAnalytics();
        handleInstallOrUpdate();
    }

    /**
     * Get SCApp from application context
     *
     * @param context C
     * @return Application
     */
    public static WeldaTraApplication from(Context context) {
        // Casts the application context, so it throws ClassCastException if the application is of
        // another class.
        return (WeldaTraApplication) context.getApplicationContext();
    }

    public static WeldaTraApplication getInstance() {
        return instance;
    }

    public static RefWatcher getRefWatcher(Context context) {
        // Returns null unless initLeakCanary installed LeakCanary.
        WeldaTraApplication application = from(context);
        return application.refWatcher;
    }

    public final void initPendo() {
        // Starts Pendo without a visitor; updatePendoVisitor attaches one later, once profile data
        // exists.
        Pendo.initSdkWithoutVisitor(this, getString(R.string.pendo_api_key), null);
    }

    public final void initAnalytics() {

      // The connection factory receives the same write key as the builder, plus the API url from
      // resources.
      SCConnectionFactory connectionFactory =  new SCConnectionFactory(this.getString(R.string.sega_write_key),  this.getString(R.string.sega_api_url));

      try{

          // Segment's builder rejects a blank write key with IllegalArgumentException; that case
          // is only logged and no singleton is set here. trackApplicationLifecycleEvents makes the
          // library record install, update, open and background events itself.
          Analytics analytics = new  Analytics.Builder(this,  this.getString(R.string.sega_write_key)).trackApplicationLifecycleEvents().connectionFactory(connectionFactory).build();
          Analytics.setSingletonInstance(analytics);

      } catch (IllegalArgumentException e) {
          Timber.d("Analytics init error: " + e.getMessage());
      }

    }

    @Override
    public void onTerminate() {
        try {
            // Sends any queued Segment events before the application ends; an
            // IllegalArgumentException from Analytics.with is only logged.
            Analytics.with(this).flush();
        } catch (IllegalArgumentException e) {
            Timber.d("Analytics flush error: " + e.getMessage());
        }

        super.onTerminate();
    }

    public final void initNewRelic() {
        // Starts New Relic with the token from resources and the agent's own logging switched off.
        NewRelic.withApplicationToken(
                this.getString(R.string.new_relic_key)
        ).withLoggingEnabled(false).withLogLevel(6)
         .start(this);
    }

    public SCGraph getGraph(){
        return graph;
    }

    public final void installSecurityProvider() {
        try {
            // The listener is called back on the main thread once the update finishes or fails.
            ProviderInstaller.installIfNeededAsync(
                    getApplicationContext(),
                    new ProviderInstaller.ProviderInstallListener() {
                        @Override
                        public void onProviderInstalled() {
                            Timber.d("New security provider installed.");
                        }

                        @Override
                        public void onProviderInstallFailed(int errorCode, Intent intent) {
                            Timber.d("New security provider install failed.");
                            GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
                            // Only user-resolvable errors, such as outdated Play services, get a
                            // notification; other error codes are only logged.
                            if (googleApiAvailability.isUserResolvableError(errorCode)) {
                                googleApiAvailability.showErrorNotification(getApplicationContext(), errorCode);
                            }
                        }
                    }
            );
        } catch (Exception e) {
            // Anything thrown while starting the async install is logged and startup continues.
            Timber.d("Exception when trying to install a new security provider.\n" + e);
        }

    }

    public void initUniqueIdAndKey() {
        mUniqueId = AppStateManger.getUniqueId();
        setSecretKey(EncryptPreference.getSecretKeySpec());
    }

    public final void initComponent(){
        // ServiceInfo must exist before init, which takes it as an argument.
        initServiceInfo();
        graph = SCComponentsMap.Initializer.init(this,serviceInfo);
        graph.injectWeldaTraApplication(this);
    }

    public final void initLogging(){
        if (StateManager.getBooleanForKey("log_recording_enabled")){
            // setDefaultUncaughtExceptionHandler replaces any default handler set earlier, for
            // every thread that has no handler of its own.
            Thread.setDefaultUncaughtExceptionHandler(new CrashLogWriterHandler());
            Timber.plant(new FileLogTree(CacheUtil.getLogDirectory(this)));
        }
    }
    public final void createNotificationChannel() {
        // Notification channels exist only on API 26 and later; older versions post without one,
        // so nothing is created there.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            // The channel that push notifications are posted to. Changing its id creates a new
            // channel and leaves the old one in the system settings.
            CharSequence name = getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(PushNotificationManager.CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists keeps the user's settings for it, so
            // calling this on every start is harmless; only its name may be updated.
            mNotificationManager.createNotificationChannel(mChannel);

        }
    }
    public void initServiceInfo(){
        serviceInfo = new ServiceInfo(this);
    }
    public void setSecretKey(SecretKeySpec secretKey) {
        this.secretKey = secretKey;
    }

    public SecretKeySpec getSecretKey() {
        return secretKey;
    }

    public final void initLeakCanary() {
        // In LeakCanary's separate analyzer process nothing is installed and refWatcher stays
        // unset.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        if (isLeakCanaryEnabled()) {
            refWatcher = LeakCanary.install(this);
        }
    }

    public final void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new ActivityLifeCycleHandler());
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerConnectivityReceiver(this);
    }

    public final void registerConnectivityReceiver(Context context) {
        // The permission string restricts senders, so only broadcasters holding it are delivered
        // to this receiver; the null scheduler runs onReceive on the main thread.
        context.registerReceiver(
                new ConnectivityChangeBroadcastReceiver(context),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                "permission.ALLOW_BROADCAST",
                null
        );
    }

    public static boolean isLeakCanaryEnabled() {
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResumed() {
        isAppInForeground = true;
        // Example: with the guard enabled and skipKeyguardLogin false, isDeviceAuthActive becomes
        // true and the guard opens with newIntent(this, false); with the guard disabled but remind
        // set, it opens with true and isDeviceAuthActive is untouched. In either branch a true
        // skipKeyguardLogin is consumed instead, reset to false so that only this one resume is
        // skipped. With neither setting, the flag keeps its value.
        if(DeviceSessionGuardManager.isSupported()) {
            if (StateManager.isSessionGuardEnabled(this)) {
                if(!skipKeyguardLogin) {
                    isDeviceAuthActive = true;
                    startActivity(DeviceSessionGuardActivity.newIntent(this, false));
                }else{
                    skipKeyguardLogin = false;
                }
            } else if (StateManager.isSessionGuardRemind(this)) {
                if(!skipKeyguardLogin) {
                    startActivity(DeviceSessionGuardActivity.newIntent(this, true));
                } else {
                    skipKeyguardLogin = false;
                }
            }
        }
        // Program data is reloaded on every process resume, whether or not the guard was launched.
        getProgramDataHelper().loadProgramData();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPaused() {
        isAppInForeground = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroyed() {
        // Resets the one-shot bypass and disposes every subscription in the shared container.
        skipKeyguardLogin = false;
        globalCompositeDisposable.clear();
    }

    public final void handleInstallOrUpdate() {
        // Both branches store 40220 as the saved version, so later starts compare against it.
        if (AppStateManger.isFirstLoad()) {
            BehaviorAnalytics.newBuilder()
                    .build()
                    .send("ADV:Install:InitialOpen");

            AppStateManger.setFirstLoad(false);
            AppStateManger.saveVersion(40220);
            // Started only on the first load, never on updates.
            new InstallReferredDeeplink(this,mCachemanager).startConnection();
        } else {
            // Example: a saved version of 40210 is lower, so the update event is sent and 40220 is
            // saved; a saved 40220 or higher sends nothing.
            if (40220 > AppStateManger.getVersion()) {
                BehaviorAnalytics.newBuilder()
                        .build()
                        .send("ADV:Update:InitialOpen");

                AppStateManger.saveVersion(40220);
            }
        }
    }

    public void updatePendoVisitor(ProfileData profileData) {
        // Switches only when profile data exists and either Pendo has no visitor yet or its
        // account differs from the current program key; after a program switch the key changes and
        // the visitor is replaced, while repeated calls in the same program do nothing.
        if (profileData != null && (
                StringUtils.isBlank(Pendo.getVisitorId()) ||
                        !StringUtils.equals(Pendo.getAccountId(), StateManager.getAppStateKeyFromContext(this)))) {
            Map<String, Object> visitorData = new HashMap<>();
            visitorData.put("user_id", StateManager.getProgramMembershipId(this));
            visitorData.put("user_email", profileData.getEmail());
            visitorData.put("user_status", StateManager.getProgramMembershipStatus(this));
            visitorData.put("device_locale", Locale.getDefault().toString());

            Map<String, Object> accountData = new HashMap<>();
            accountData.put("program_id", StateManager.getAppStateKeyFromContext(this));
            accountData.put("program_name", StateManager.getProgramName(this));

            // The visitor id is the program membership id and the account id is the program key,
            // the same value the condition above compares against.
            Pendo.switchVisitor(StateManager.getProgramMembershipId(this), StateManager.getAppStateKeyFromContext(this), visitorData, accountData);
        }
    }

    public void clearAppDatabase() {
        mAppDb.clearAllData();
    }

    public void removeCachedData(String key) {
        mAppDb.deleteCachedData(key);
    }

    /** What the main screen starts with: the caches, refreshed for the current program. */
    public CacheManager getStartupManager() {
        return mCachemanager;
    }

    public ProgramDataHelper getProgramDataHelper(){
        // Created on the first call, bound to ProcessLifecycleOwner, and then reused for the life
        // of the process.
        if (programDataHelper==null) {
            programDataHelper = new ProgramDataHelper(this, ProcessLifecycleOwner.get());
        }
        return programDataHelper;
    }

    /**
     * shared graph for other injection tasks
     **/
    public static SCGraph getSharedGraph(){
        // Returns null before initComponent, since it reads the graph field directly.
        return getInstance().getGraph();
    }

}
