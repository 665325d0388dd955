/*
 * Implements upload job storage, where each row is a job's tag, content type and the whole job as
 * JSON in `data`. Reads ignore the plain columns and rebuild jobs from `data` through queryJson.
 * The list is a LiveData that reruns on any `upload_jobs` change, while getJob reads once on the
 * calling thread. Inserts and the delete each run in their own transaction.
 */
package com.weldatra.advodroid.dataprovider.dao;

import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.bindNullable;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.executeUpdate;
import static com.weldatra.advodroid.dataprovider.dao.RoomDaoSupport.queryJson;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.weldatra.advodroid.dataprovider.RoomTypeConverter;
import com.weldatra.advodroid.model.UploadContentJobModel;

import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadJobDao_Impl extends UploadJobDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UploadContentJobModel> __insertionAdapterOfUploadContentJobModel;

  private final RoomTypeConverter __roomTypeConverter = new RoomTypeConverter();

  private final SharedSQLiteStatement __preparedStmtOfDeleteJob;

  public UploadJobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUploadContentJobModel = new EntityInsertionAdapter<UploadContentJobModel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `upload_jobs` (`job_tag`,`content_type`,`data`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadContentJobModel value) {
        bindNullable(stmt, 1, value.getJobTag());
        bindNullable(stmt, 2, value.getContentType());
        // The whole job, tag and content type included, goes into `data`, which is the only column
        // reads decode.
        bindNullable(stmt, 3, __roomTypeConverter.toJson(value));
      }
    };
    this.__preparedStmtOfDeleteJob = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM upload_jobs WHERE job_tag = ?";
      }
    };
  }

  @Override
  public void insertJobs(final UploadContentJobModel... jobs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The varargs array is inserted in one transaction; an empty array writes nothing.
      __insertionAdapterOfUploadContentJobModel.insert(jobs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteJob(final String jobTag) {
    // An unknown or null tag removes nothing.
    executeUpdate(__db, __preparedStmtOfDeleteJob, jobTag);
  }

  @Override
  public LiveData<List<UploadContentJobModel>> getJobs() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM upload_jobs", 0);
    // Reruns the full-table query on each invalidation of `upload_jobs`, such as after insertJobs
    // or deleteJob; false means outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"upload_jobs"}, false, new Callable<List<UploadContentJobModel>>() {
      @Override
      public List<UploadContentJobModel> call() throws Exception {
        return queryJson(__db, _statement, __roomTypeConverter, "data", UploadContentJobModel.class);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public UploadContentJobModel getJob(final String jobTag) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM upload_jobs WHERE job_tag = ?", 1);
    bindNullable(_statement, 1, jobTag);
    // Room rejects this blocking read on a thread that holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    try {
      final List<UploadContentJobModel> _jobs = queryJson(__db, _statement, __roomTypeConverter, "data", UploadContentJobModel.class);
      // Only the first matching row is returned; none gives null.
      return _jobs.isEmpty() ? null : _jobs.get(0);
    } finally {
      // Unlike the LiveData query, this statement is used once, so it is released right away.
      _statement.release();
    }
  }
}
