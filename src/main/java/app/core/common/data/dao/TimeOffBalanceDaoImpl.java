/*
 * Reads the single stored time-off balances row as LiveData that reruns its query whenever the
 * TimeOffBalances table is invalidated. The details column holds JSON, which Gson turns back into
 * the nested Details classes on each read.
 */
package app.core.common.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

import app.core.common.data.entity.TimeOffBalances;

public final class TimeOffBalanceDaoImpl implements TimeOffBalanceDao {
    private final RoomDatabase db;

    public TimeOffBalanceDaoImpl(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public LiveData<TimeOffBalances> getBalances() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `userId`, `details` FROM TimeOffBalances LIMIT 1", 0);
        // The false flag runs the query outside a transaction; the one statement is reused by
        // every rerun and released only when the callable is finalized.
        return db.getInvalidationTracker().createLiveData(new String[]{"TimeOffBalances"}, false, new Callable<TimeOffBalances>() {
            @Override
            public TimeOffBalances call() {
                Cursor cursor = DBUtil.query(db, statement, false, null);
                try {
                    if (!cursor.moveToFirst()) {
                        return null;
                    }
                    TimeOffBalances balances = new TimeOffBalances();
                    balances.userId = cursor.getString(0);
                    // A null details column hands Gson null input, which yields null details.
                    balances.details = new Gson().fromJson(cursor.isNull(1) ? null : cursor.getString(1), TimeOffBalances.Details.class);
                    return balances;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                statement.release();
            }
        });
    }
}
