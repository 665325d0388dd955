/*
 * Declares the Room queries on the `profiles` table, keyed by id: a LiveData view that re-emits
 * when the table changes, a one-shot Single read, and an insert.
 */
package com.weldatra.advodroid.dataprovider.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Single;

@Dao
public abstract class ProfileDao {
    @Query("SELECT * FROM profiles WHERE id = :profileId")
    public abstract LiveData<ProfileData> observeProfile(String profileId);

    @Query("SELECT * FROM profiles WHERE id = :profileId")
    public abstract Single<ProfileData> getProfile(String profileId);

    /**
     * A conflicting row is replaced rather than kept.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertOrUpdate(ProfileData profileData);
}
