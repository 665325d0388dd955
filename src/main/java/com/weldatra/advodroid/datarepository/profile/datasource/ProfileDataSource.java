/*
 * Couples the remote profile fetch with the local ApplicationDataBase. Remote results can be
 * fetched on their own or written into the database, while reads and observations come from the
 * profile DAO. Every write goes through insertOrUpdateProfile, and the Completable methods run on
 * io and complete on the main thread.
 */
package com.weldatra.advodroid.datarepository.profile.datasource;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.dataprovider.ApplicationDataBase;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ProfileDataSource {

    public final RemoteProfileDataSource remoteSource;

    public final ApplicationDataBase database;

    @Inject
    public ProfileDataSource(ApplicationDataBase database
            , RemoteProfileDataSource remoteSource) {
        this.database = database;
        this.remoteSource = remoteSource;
    }

    /**
     * Failures are only logged with Timber; the error still reaches the subscriber.
     */
    public Single<ProfileData> fetchRemoteProfile(String uid) {
        return remoteSource.fetchProfile(uid)
                .doOnError(throwable -> Timber.e("Fetching profile error : %s", throwable.getMessage()));
    }

    public Completable refreshProfile(String uid) {
        return Completable.fromSingle(
                fetchRemoteProfile(uid).observeOn(Schedulers.io()).doOnSuccess(this::saveProfileSync)
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public LiveData<ProfileData> observeProfile(String uid) {
        return database.profileDao().observeProfile(uid);
    }

    public Single<ProfileData> getProfile(String uid) {
        // Only subscribeOn is set, so the result arrives on an io thread. buildSubmissionMap waits
        // on this Single with blockingGet.
        return database.profileDao().getProfile(uid).subscribeOn(Schedulers.io());
    }

    public Completable saveProfile(ProfileData profileData) {
        return Completable.fromAction(() -> insertOrUpdateProfile(profileData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Timber.e("Profile insertOrUpdate Failed : %s", throwable.getMessage()));
    }

    /**
     * Used inside refreshProfile's chain, which is already on io, so the write runs directly
     * without its own Completable.
     */
    private void saveProfileSync(ProfileData profileData) throws Exception {
        insertOrUpdateProfile(profileData);
    }

    private void insertOrUpdateProfile(ProfileData profileData) throws Exception {
        database.profileDao().insertOrUpdate(profileData);
    }
}
