/*
 * Stores and reads a single session record in SessionEntity, the row whose userId column is 0.
 * Three read paths share the same query and column mapping: a blocking getSession, a LiveData from
 * observeSession that reruns when the table changes, and a suspending fetchSession run through
 * Room's coroutine support. Stored text columns are turned back into objects with Gson and
 * converter helpers, mirroring how SessionInsertAdapter wrote them. Writes go through that
 * adapter, and clearSession deletes every row.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.TransactionElement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.core.common.data.dao.TimeOffBalanceDaoImpl;
import app.core.common.data.entity.TimeOffBalances;
import app.data.converter.ViewUtils;
import app.data.entity.SessionState;
import app.employee.form.EmployeeFormSections;
import com.google.gson.Gson;
import evvelin.libraries.common.business.data.model.common.LoginResponse;


import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import java.util.concurrent.Callable;

public final class SessionDaoImpl implements SessionDao {
    public final RoomDatabase db;
    public final SessionInsertAdapter sessionInsertAdapter;
    public final ClearSessionQuery clearSessionQuery;

    public SessionDaoImpl(RoomDatabase databaseConfig) {
        this.db = databaseConfig;
        this.sessionInsertAdapter = new SessionInsertAdapter(databaseConfig);
        this.clearSessionQuery = new ClearSessionQuery(databaseConfig);
    }

    @Override // app.data.dao.SessionDao
    public final void clearSession() {
        this.db.assertNotSuspendingTransaction();
        // Removes all rows, not only the userId 0 row that the reads look at; the statement
        // returns to the shared pool in finally.
        SupportSQLiteStatement acquire = this.clearSessionQuery.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearSessionQuery.release(acquire);
        }
    }

    @Override // app.data.dao.SessionDao
    public final LiveData<SessionState> observeSession() {
        // Kept for the lifetime of the LiveData and released in finalize, since every recompute
        // reuses it.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `SessionEntity`.`userId` AS `userId`, `SessionEntity`.`loginResponse` AS `loginResponse`, `SessionEntity`.`jsonData` AS `jsonData`, `SessionEntity`.`userInfo` AS `userInfo`, `SessionEntity`.`lastUpdatedTime` AS `lastUpdatedTime` FROM SessionEntity WHERE userId =0", 0);
        // The false flag keeps the single query out of a transaction; the callable reruns whenever
        // SessionEntity is invalidated.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"SessionEntity"}, false, new Callable<SessionState>() {

            @Override // java.util.concurrent.Callable
            public SessionState call() throws Exception {
                SessionState sessionState;
                Cursor query = DBUtil.query(SessionDaoImpl.this.db, statement, false);
                try {
                    // Only the first matching row is read; an empty result yields null, which the
                    // LiveData then emits.
                    if (query.moveToFirst()) {
                        SessionState entity = new SessionState();
                        // Column 0 is userId, read as text into token; the insert adapter writes
                        // token into the same column.
                        entity.token = query.isNull(0) ? null : query.getString(0);
                        // loginResponse is stored as JSON. Gson returns null for a null string, so
                        // a NULL column leaves the field null.
                        entity.loginResponse = new Gson().fromJson(query.isNull(1) ? null : query.getString(1), LoginResponse.class);
                        entity.sessionResponse = EmployeeFormSections.parseSessionResponse(query.isNull(2) ? null : query.getString(2));
                        entity.user = ViewUtils.toUser(query.isNull(3) ? null : query.getString(3));
                        // lastUpdatedTime is read as a long and passed to ViewUtils.toDate boxed,
                        // or as null when the column is NULL.
                        entity.loginTime = ViewUtils.toDate(query.isNull(4) ? null : Long.valueOf(query.getLong(4)));
                        sessionState = entity;
                    } else {
                        sessionState = null;
                    }
                    return sessionState;
                } finally {
                    query.close();
                }
            }

            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override // app.data.dao.SessionDao
    public final LiveData<TimeOffBalances> allBalances() {
        // Builds a TimeOffBalanceDaoImpl on this same database at each call and returns the
        // LiveData from its getBalances.
        return new TimeOffBalanceDaoImpl(this.db).getBalances();
    }

    @Override // app.data.dao.SessionDao
    public final void insertSession(SessionState sessionState) {
        // The adapter uses INSERT OR REPLACE, so a conflicting row is overwritten rather than
        // making the insert fail.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.sessionInsertAdapter.insert(sessionState);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // app.data.dao.SessionDao
    public final SessionState getSession() {
        SessionState sessionState;
        // Blocking read on the calling thread; the query is used once, so it is released in
        // finally.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `SessionEntity`.`userId` AS `userId`, `SessionEntity`.`loginResponse` AS `loginResponse`, `SessionEntity`.`jsonData` AS `jsonData`, `SessionEntity`.`userInfo` AS `userInfo`, `SessionEntity`.`lastUpdatedTime` AS `lastUpdatedTime` FROM SessionEntity WHERE userId =0", 0);
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, statement, false);
        try {
            if (query.moveToFirst()) {
                SessionState entity = new SessionState();
                entity.token = query.isNull(0) ? null : query.getString(0);
                entity.loginResponse = new Gson().fromJson(query.isNull(1) ? null : query.getString(1), LoginResponse.class);
                entity.sessionResponse = EmployeeFormSections.parseSessionResponse(query.isNull(2) ? null : query.getString(2));
                entity.user = ViewUtils.toUser(query.isNull(3) ? null : query.getString(3));
                entity.loginTime = ViewUtils.toDate(query.isNull(4) ? null : Long.valueOf(query.getLong(4)));
                sessionState = entity;
            } else {
                sessionState = null;
            }
            return sessionState;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override // app.data.dao.SessionDao
    public final Object fetchSession(Continuation<? super SessionState> continuation) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `SessionEntity`.`userId` AS `userId`, `SessionEntity`.`loginResponse` AS `loginResponse`, `SessionEntity`.`jsonData` AS `jsonData`, `SessionEntity`.`userInfo` AS `userInfo`, `SessionEntity`.`lastUpdatedTime` AS `lastUpdatedTime` FROM SessionEntity WHERE userId =0", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        RoomDatabase database = this.db;
        final class SessionQueryCallable implements Callable<SessionState> {
            @Override // java.util.concurrent.Callable
            public SessionState call() {
                SessionState sessionState;
                Cursor query = DBUtil.query(SessionDaoImpl.this.db, statement, false);
                try {
                    if (query.moveToFirst()) {
                        SessionState entity = new SessionState();
                        entity.token = query.isNull(0) ? null : query.getString(0);
                        entity.loginResponse = new Gson().fromJson(query.isNull(1) ? null : query.getString(1), LoginResponse.class);
                        entity.sessionResponse = EmployeeFormSections.parseSessionResponse(query.isNull(2) ? null : query.getString(2));
                        entity.user = ViewUtils.toUser(query.isNull(3) ? null : query.getString(3));
                        entity.loginTime = ViewUtils.toDate(query.isNull(4) ? null : Long.valueOf(query.getLong(4)));
                        sessionState = entity;
                    } else {
                        sessionState = null;
                    }
                    return sessionState;
                } finally {
                    query.close();
                    // This callable runs once, unlike the one in observeSession, so it releases
                    // the query itself after reading.
                    statement.release();
                }
            }
        }
        SessionQueryCallable callable = new SessionQueryCallable();
        // The false flag means no transaction. The returned Object is either the result or the
        // suspension marker, as for any Kotlin suspend function called from Java.
        return CoroutinesRoom.execute(database, false, cancellationSignal, callable, continuation);
    }
}
