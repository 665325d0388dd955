/*
 * Caches the signed-in user's profile in a LiveData and answers permission and role queries from a
 * clone of it. fetchProfile refreshes the profile in the repository for the stored profile id; on
 * success it re-attaches an observer to the repository's profile LiveData, whose values are posted
 * into profileData. updateProfile saves a changed profile, then re-observes and posts a
 * CacheUpdatedEvent on the EventBus. Pending refresh and save subscriptions share one
 * CompositeDisposable, which clearCache disposes.
 */
package com.weldatra.advodroid.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType;
import com.weldatra.advodroid.datarepository.profile.ProfileRepository;
import com.weldatra.advodroid.events.CacheUpdatedEvent;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Singleton
public class ProfileDataCacheManager implements CacheListener {

    /**
     * The repository LiveData currently being observed, kept so that its observer can be removed
     * before a new one is attached.
     */
    public LiveData<ProfileData> profileSource;
    public MutableLiveData<ProfileData> profileData = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ProfileRepository profileRepository;
    public Context context;

    @Inject
    public ProfileDataCacheManager(Context context, ProfileRepository profileRepository){
        this.context = context;
        this.profileRepository = profileRepository;
        // Starts a fetch at construction; with no stored profile id this does nothing.
        fetchProfile();
    }

    private void postProfile(ProfileData data){
        // postValue hands values from any thread to the main thread; several posts before that
        // hand-off keep only the last one.
        profileData.postValue(data);
    }

    private void loadProfile(String profileId) throws Exception{
        observeProfile(profileId);
    }

    /**Called when the profile has successfully been saved
     * This throws the event to the EventBus
     * @param profile
     */
    private void saveProfile(ProfileData profile) throws Exception {
        observeProfile(profile.getId());
        EventBus.getDefault().post(new CacheUpdatedEvent(CacheManagers.USER_PROFILE_CACHE_MANAGER));
    }

    @Override
    public void clearCache() {
        // Only disposes pending refresh and save calls; the cached profile and the repository
        // observer are kept.
        disposables.clear();
    }

    /**
     * Each permission getter clones the profile several times and returns an empty list when there
     * is no profile or no permissions.
     */
    public List<String> getContentSettings() {
        return (getProfileData() != null && getProfileData().getPermissions() != null)
                ? getProfileData().getPermissions().getContentSettings() : new ArrayList<>();
    }

    public List<String> getContributorChannels() {
        return (getProfileData() != null && getProfileData().getPermissions() != null)
                ? getProfileData().getPermissions().getContributorChannels() : new ArrayList<>();
    }

    public List<String> getCreateContentConfig() {
        return (getProfileData() != null && getProfileData().getPermissions() != null)
                ? getProfileData().getPermissions().getCreateContentConfig() : new ArrayList<>();
    }

    public List<String> getEditContentConfig() {
        return (getProfileData() != null && getProfileData().getPermissions() != null)
                ? getProfileData().getPermissions().getEditContentConfig() : new ArrayList<>();
    }

    public ProfileData getProfileData() {
        ProfileData profile = null;
        try {
            // getValue is null before the first post, and the NullPointerException catch turns
            // that into a null result; a failed clone also yields null.
            profile = (ProfileData) profileData.getValue().clone();
        } catch (CloneNotSupportedException e) {
            Timber.e("Clone Profile Exception");
        } catch (NullPointerException e) {
            Timber.e("Profile not initialized yet");
        }
        return profile;
    }

    public LiveData<ProfileData> getProfileLiveData() {
        return profileData;
    }

    /**
     * This is a pass through function. It servers as a delegate of the CacheManagers user role data
     */
    public String getUserRole() {
        // Example: with no profile posted yet, getProfileData returns null, so the unknown role
        // value is returned.
        ProfileData profile = getProfileData();
        if (profile != null) {
            return profile.getRole();
        }
        return UserRoleConfigurationType.UNKNOWN.getValue();
    }

    public void observeProfile(String profileId) {
        // Removing the process owner's observers from the previous source means emissions are
        // never posted from two sources at once.
        if (profileSource != null) {
            profileSource.removeObservers(ProcessLifecycleOwner.get());
        }
        // The observed id comes from StateManager.getProfileIdFromContext, the same source
        // fetchProfile reads.
        profileSource = profileRepository.observeProfile(
                StateManager.getProfileIdFromContext(context));
        profileSource.observe(ProcessLifecycleOwner.get(), profileData -> {
            postProfile(profileData);
        });
    }

    public void fetchProfile() {
        String profileId = StateManager.getProfileIdFromContext(context);
        // A null, empty or whitespace-only id skips the refresh entirely.
        if (StringUtils.isBlank(profileId)) {
            return;
        }

        // On success the profile observer is attached again; on failure nothing changes.
        disposables.add(profileRepository.refreshProfile(profileId)
                .subscribe(() -> {
                    loadProfile(profileId);
                }, throwable -> {
                    // a failed refresh leaves the cache as it is
                }));
    }

    @SuppressLint("CheckResult")
    public void updateProfile(ProfileData profile) {

        // A profile equal to the cached value skips both the repository save and the update event.
        if (profile.equals(profileData.getValue())) {
            return; // no need to make the save call
        }
        disposables.add(profileRepository.saveProfile(profile)
                .subscribe(() -> {
                    // The observer is re-attached and the event posted only after a successful
                    // save; a failed save is logged and leaves the cache unchanged.
                    saveProfile(profile);
                }, throwable -> Timber.e(throwable, "Save Profile Exception")));
    }
}
