/*
 * Reads and writes the ApiCacheEntity table as SessionEvent objects, mapping apiKey to name,
 * apiCode to eventType, response to detail, parseKey to source and lastUpdatedTime to occurredAt
 * through ViewUtils. Writes use the insert adapter and the two shared delete statements built in
 * the constructor. Each write runs in its own transaction, which is committed only if the
 * statement returns without throwing. getLatest reads once on the calling thread. getByKey returns
 * a LiveData that reruns its query whenever ApiCacheEntity is invalidated.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;

import app.data.converter.ViewUtils;
import app.data.entity.SessionEvent;

public final class ApiCacheDaoImpl implements ApiCacheDao {
    /**
     * Database that every statement compiles against and whose transactions wrap every write; the
     * anonymous callable in getByKey also reads it.
     */
    public final RoomDatabase __db;

    /**
     * Binds a SessionEvent into an INSERT OR REPLACE, so a row that conflicts on a unique key is
     * overwritten rather than rejected.
     */
    public final ApiCacheInsertAdapter __insertionAdapterOfSessionEntity;

    /**
     * Shared statements are compiled once and reused; each call must acquire one and release it
     * afterwards.
     */
    public final ApiCacheDeleteAllStatement __preparedStmtOfDeleteAll;

    public final ApiCacheDeleteByCodeStatement __preparedStmtOfDeleteByCode;

    public ApiCacheDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfSessionEntity = new ApiCacheInsertAdapter(database);
        this.__preparedStmtOfDeleteAll = new ApiCacheDeleteAllStatement(database);
        this.__preparedStmtOfDeleteByCode = new ApiCacheDeleteByCodeStatement(database);
    }

    @Override
    public final void insert(final SessionEvent sessionEntity) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfSessionEntity.insert(sessionEntity);
            // Marked successful only after the insert returns, so an exception leaves it unmarked
            // and endTransaction in finally rolls it back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final SessionEvent getLatest() {
        // Pooled query with one bind slot, released in finally so the pool can reuse it. ORDER BY
        // lastUpdatedTime DESC LIMIT 1 picks the most recent row: of rows timed 100 and 250, the
        // 250 row is returned.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ApiCacheEntity where apiCode=(?) ORDER BY lastUpdatedTime DESC LIMIT 1", 1);
        int _argIndex = 1;
        // The newest entry is only ever read for API code 1077
        statement.bindLong(_argIndex, 1077);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, statement, false, null);
        try {
            // Indexes are resolved once by name; getColumnIndexOrThrow throws if a column is
            // missing, so a schema mismatch surfaces here rather than as wrong data.
            final int _cursorIndexOfApiKey = CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey");
            final int _cursorIndexOfApiCode = CursorUtil.getColumnIndexOrThrow(_cursor, "apiCode");
            final int _cursorIndexOfResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            final int _cursorIndexOfParseKey = CursorUtil.getColumnIndexOrThrow(_cursor, "parseKey");
            final int _cursorIndexOfLastUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
            final SessionEvent _result;
            // With no matching row, moveToFirst is false and the method returns null instead of
            // throwing.
            if(_cursor.moveToFirst()) {
                _result = new SessionEvent();
                if(_cursor.isNull(_cursorIndexOfApiKey)) {
                    _result.name = null;
                } else {
                    _result.name = _cursor.getString(_cursorIndexOfApiKey);
                }
                _result.eventType = _cursor.getInt(_cursorIndexOfApiCode);
                if(_cursor.isNull(_cursorIndexOfResponse)) {
                    _result.detail = null;
                } else {
                    _result.detail = _cursor.getString(_cursorIndexOfResponse);
                }
                if(_cursor.isNull(_cursorIndexOfParseKey)) {
                    _result.source = null;
                } else {
                    _result.source = _cursor.getString(_cursorIndexOfParseKey);
                }
                // lastUpdatedTime may be NULL, so the nullable Long goes to
                // ViewUtils.fromTimestamp as is rather than being read with getLong.
                final Long _tmp;
                if(_cursor.isNull(_cursorIndexOfLastUpdatedTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfLastUpdatedTime);
                }
                _result.occurredAt = ViewUtils.fromTimestamp(_tmp);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor closes before the query goes back to the pool, on every exit path
            // including exceptions.
            _cursor.close();
            statement.release();
        }
    }

    @Override
    public final LiveData<SessionEvent> getByKey(final String apiKey) {
        // Bound once here and reused by every rerun of the callable below, so it is released in
        // finalize rather than after each query.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM ApiCacheEntity WHERE apiKey = ?", 1);
        // A null key binds SQL NULL; since = never matches NULL, the query yields no row and the
        // LiveData emits null.
        if (apiKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, apiKey);
        }
        // Watching ApiCacheEntity makes the LiveData rerun call in the background while it is
        // observed, after any write to that table; false means the query is not wrapped in a
        // transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"ApiCacheEntity"}, false, new Callable<SessionEvent>() {
            @Override
            public SessionEvent call() {
                final Cursor _cursor = DBUtil.query(__db, statement, false, null);
                try {
                    // No matching row emits null rather than an empty object.
                    if (!_cursor.moveToFirst()) {
                        return null;
                    }
                    final SessionEvent _result = new SessionEvent();
                    _result.name = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "apiKey"));
                    _result.eventType = _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "apiCode"));
                    final int _response = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
                    _result.detail = _cursor.isNull(_response) ? null : _cursor.getString(_response);
                    _result.source = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parseKey"));
                    final int _time = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTime");
                    _result.occurredAt = ViewUtils.fromTimestamp(_cursor.isNull(_time) ? null : _cursor.getLong(_time));
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query only when the callable is garbage-collected, since the
                // LiveData may rerun it at any time before then.
                statement.release();
            }
        });
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after endTransaction, so it is
        // returned for reuse even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public final int deleteByCode(final int codeToFilter) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteByCode.acquire();
        int _argIndex = 1;
        // The code is bound to the single placeholder on each call; the result counts the removed
        // rows, which is 0 if no row had that code.
        _stmt.bindLong(_argIndex, codeToFilter);
        this.__db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteByCode.release(_stmt);
        }
    }
}
