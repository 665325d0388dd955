/*
 * Implements the profile queries against `profiles`, where each row holds an id plus the whole
 * profile serialized to JSON in `data`. Writes go through the insertion adapter inside a
 * transaction. Both reads bind the id into a pooled query and decode the first row's `data`
 * through queryProfile. They differ only in how a missing row is reported: the LiveData emits
 * null, while the Single fails.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.queryJson;

import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.userprofile.ProfileData;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileDao_Impl extends ProfileDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ProfileData> __insertionAdapterOfProfileData;

  // Turns the whole ProfileData into JSON on write and parses it back on read, so every field
  // round-trips through JSON.
  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  public ProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileData = new EntityInsertionAdapter<ProfileData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `profiles` (`id`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProfileData value) {
        bindNullable(stmt, 1, value.getId());
        // The entire object, id included, is stored as JSON, and reads decode only this column,
        // never `id`.
        bindNullable(stmt, 2, __roomTypeConverter.toJson(value));
      }
    };
  }

  @Override
  public void insertOrUpdate(final ProfileData profileData) {
    // Room rejects this blocking write on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProfileData.insert(profileData);
      // Without this mark, endTransaction rolls the insert back, so an exception from insert
      // leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  private ProfileData queryProfile(RoomSQLiteQuery _statement) {
    final List<ProfileData> _result = queryJson(__db, _statement, __roomTypeConverter, "data", ProfileData.class);
    // Only the first row counts; no matching row gives null.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public LiveData<ProfileData> observeProfile(final String profileId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profiles WHERE id = ?", 1);
    bindNullable(_statement, 1, profileId);
    // The callable reruns whenever `profiles` is invalidated, so a write through insertOrUpdate
    // pushes a fresh value to observers; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"profiles"}, false, new Callable<ProfileData>() {
      @Override
      public ProfileData call() throws Exception {
        return queryProfile(_statement);
      }

      @Override
      protected void finalize() {
        // The LiveData may rerun the query many times, so the pooled statement is returned only
        // when the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<ProfileData> getProfile(final String profileId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM profiles WHERE id = ?", 1);
    bindNullable(_statement, 1, profileId);
    return Single.fromCallable(new Callable<ProfileData>() {
      @Override
      public ProfileData call() throws Exception {
        final ProfileData _result = queryProfile(_statement);
        // A Single cannot emit null, so an absent profile becomes an error.
        if (_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
