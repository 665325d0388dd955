/*
 * Groups the app's cache managers and forwards reads and writes to them, returning defaults (empty
 * lists, an empty string, null or the unknown role) wherever a manager is null. The constructor
 * registers the profile, channel and assistant managers as CacheListeners. refreshAll first calls
 * clearCache on each of those listeners and then refetches the profile and the channels. The last
 * constructed instance is kept in a static field so the static helpers can act without injection;
 * before construction they do nothing.
 */
package com.weldatra.advodroid.cache;

import android.os.Bundle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ContentChannel;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Aggregates the individual cache managers and exposes their data.
 */
@Singleton
public class CacheManager implements LifecycleObserver {

    /**
     * Assigned at the end of the constructor and null until then, which is what the static helpers
     * check for.
     */
    public static CacheManager instance;

    // We have individual cache manager which knows nothing about the cache manager.
    public ChannelCacheManager channelCacheManager;
    public ProfileDataCacheManager profileDataCacheManager;
    public JobCacheManager jobCacheManager;
    public AssistantDataCacheManager assistantDataCacheManager;


    /**
     * This list holds only the three managers added in the constructor; the user data, job, event
     * and visible managers are not cleared by notifyCacheListeners.
     */
    public List<CacheListener> listeners;
    public UserDataCacheManager userDataCacheManager;
    public EventCache eventCache;

    public VisibleCacheManager visibleCacheManager;

    @Inject
    public CacheManager(ProfileDataCacheManager profileDataCacheManager,
            ChannelCacheManager channelCacheManager,
                        JobCacheManager jobCacheManager, EventCache eventCache,
                        AssistantDataCacheManager _assistantDataCache) {
        // The user data and visible managers are created here rather than injected, so each
        // CacheManager owns its own instances of them.
        this.eventCache = eventCache;
        listeners = new ArrayList<>();
        this.profileDataCacheManager = profileDataCacheManager;
        listeners.add(this.profileDataCacheManager);
        userDataCacheManager = new UserDataCacheManager();
        this.channelCacheManager = channelCacheManager;
        listeners.add(this.channelCacheManager);
        visibleCacheManager = new VisibleCacheManager();
        this.jobCacheManager = jobCacheManager;
        assistantDataCacheManager = _assistantDataCache;
        listeners.add(this.assistantDataCacheManager);
        // Assigned only after every field has been set.
        instance = this;
    }

    /**
     * No-op when no CacheManager has been built yet.
     */
    public static void refreshIfAvailable() {
        if (instance != null) {
            instance.refreshAll();
        }

    }

    /** Started with the main screen: clears and refetches the caches (WeldaTraApplication.getStartupManager). */
    public void start() {
        refreshAll();
    }

    /** The store of the member's pending link, kept across a restart of the app when saved. */
    public UserDataCacheManager getStorage() {
        return userDataCacheManager;
    }

    public static void notifyListenersIfAvailable() {
        if (instance != null) {
            instance.notifyCacheListeners();
        }
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public Bundle getUserBundle() {
        return (userDataCacheManager == null) ? null : userDataCacheManager.getBundle();
    }

    public UserDataCacheManager getUserDataCacheManager() {
        return userDataCacheManager;
    }

    public String getUserRole() {
        return (profileDataCacheManager != null)
                ? profileDataCacheManager.getUserRole()
                : UserRoleConfigurationType.UNKNOWN.getValue();
    }

    public VisibleCacheManager getVisibleCacheManager() {
        return visibleCacheManager;
    }

    /**
     * The order matters: clearing the listeners disposes their pending subscriptions, so the
     * fetches must start afterwards; reversed, the new fetches would be disposed at once.
     */
    public final void refreshAll() {
        notifyCacheListeners();
        refreshProfileData();
        refreshChannels();
    }

    /**
     * @param channelID channelID of the channel
     * @return true if the current user follows the channel. false if the current user doesn't follow the channel
     */
    public boolean isChannelFollowed(String channelID) {
        // Returns false when the manager is missing, the id is null or unknown (getChannel returns
        // null in both cases), or the channel is not followed.
        if (channelCacheManager == null) {
            return false;
        } else {
            return channelCacheManager.getChannel(channelID) != null &&
                    channelCacheManager.getChannel(channelID).getIsFollowingChannel();
        }
    }

    /**
     * Does nothing when no profile id is stored; see ProfileDataCacheManager.fetchProfile.
     */
    public void refreshProfileData() {
        profileDataCacheManager.fetchProfile();
    }

    public void setPendingDeepLink(String pendingDeepLink) {
        if (userDataCacheManager != null) {
            userDataCacheManager.setPendingDeepLink(pendingDeepLink);
        }
    }

    public void saveProfileData(ProfileData profile) {
        if(profileDataCacheManager!=null) {
            profileDataCacheManager.updateProfile(profile);
        }
    }

    public void setUserName(String name) {
        if (userDataCacheManager != null) {
            userDataCacheManager.setUserName(name);
        }
    }

    /**
     * The bundle is cached as is.
     */
    public void setUserBundle(Bundle userBundle, String intentType) {
        if (userDataCacheManager != null) {
            userDataCacheManager.setBundle(userBundle, intentType);
        }
    }

    /**
     * Fetches only when AppStateManger reports logged-in programs.
     */
    public void refreshChannels() {
        channelCacheManager.fetchChannelsIfLoggedIn();
    }

    public void updateProfileData(ProfileData profileData) {
        profileDataCacheManager.updateProfile(profileData);
    }

    /**
     * Calls the listeners in registration order: profile, channel, then assistant.
     */
    public final void notifyCacheListeners() {
        for (CacheListener cacheListener : listeners) {
            cacheListener.clearCache();
        }
    }

    public void clearUserData() {
        if(userDataCacheManager != null) {
            userDataCacheManager.clearBundle();
        }
    }

    public EventCache getEventCache() {
        return eventCache;
    }

    public Collection<ContentChannel> getChannels() {
        return this.channelCacheManager.getChannels();
    }

    /**
     * The readiness LiveData comes straight from the assistant manager.
     */
    public LiveData<Boolean> getAssistantLoadingState() {
        return this.assistantDataCacheManager.getReady();
    }

    public AssistantDataCacheManager getAssistantDataCacheManager() {
        return assistantDataCacheManager;
    }


    public ContentChannel getChannel(String channelID) {

        if (channelCacheManager == null) {
            return null;
        } else {
            return channelCacheManager.getChannel(channelID);
        }
    }

    /**
     * Returns an empty string rather than null when the manager is missing or the channel is
     * unknown.
     */
    public String getChannelName(String channelID) {
        if (channelCacheManager == null) {
            return "";
        } else {
            return channelCacheManager.getChannel(channelID) != null ?
                    channelCacheManager.getChannel(channelID).getName() : "";
        }
    }

    /**
     * Each of these four getters falls back to a new empty list when there is no profile manager,
     * and the profile manager also returns an empty list when no profile or permissions are
     * loaded.
     */
    public List<String> getCreateContentConfigs() {
        return profileDataCacheManager != null ?
   		 	profileDataCacheManager.getCreateContentConfig() : new ArrayList<>();
    }

    public List<String> getEditContentConfigs() {
        return profileDataCacheManager != null ?
                profileDataCacheManager.getEditContentConfig() : new ArrayList<>();
    }

    public List<String> getContentSettings() {
        return profileDataCacheManager != null ?
                profileDataCacheManager.getContentSettings() : new ArrayList<>();
    }

    public List<String> getContributorChannels() {
        return profileDataCacheManager != null ?
   		 	profileDataCacheManager.getContributorChannels() : new ArrayList<>();
    }

    // get User Data
    public String getPendingDeepLink() {
        return (userDataCacheManager == null) ? null : userDataCacheManager.getPendingDeepLink();
    }

    public JobCacheManager getJobCacheManager() {
        return jobCacheManager;
    }

    /**
     * Returns a copy made by clone, or null when no profile is loaded or cloning fails.
     */
    public ProfileData getProfileData() {
        return profileDataCacheManager != null ? profileDataCacheManager.getProfileData() : null;
    }

    /**
     * Returns the live source itself rather than a copy; observers receive each profile posted
     * after a fetch or a save.
     */
    public LiveData<ProfileData> getProfileLiveData() {
        return profileDataCacheManager.getProfileLiveData();
    }

    public String getUserName() {
        return (userDataCacheManager == null) ? null : userDataCacheManager.getUserName();
    }
}
