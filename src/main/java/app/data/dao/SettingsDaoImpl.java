/*
 * Gives Room-style access to a settings table keyed by settings_key: it clears the table, writes
 * one entity, and reads one row by key. The two writes run inside a transaction, using statements
 * from adapters built once in the constructor. The read acquires a pooled query, binds the key,
 * maps the first row and releases the query. Each method first asserts that it is not called from
 * inside a suspending transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.ViewUtils;
import app.data.entity.SettingsEntity;

import java.util.Date;

public final class SettingsDaoImpl implements SettingsDao {
    public final RoomDatabase db;
    public final SettingsInsertAdapter insertAdapter;
    public final SettingsDeleteAdapter deleteAdapter;

    public SettingsDaoImpl(RoomDatabase db) {
        this.db = db;
        // Both adapters are built on the same database, so their statements join the transactions
        // this class opens.
        insertAdapter = new SettingsInsertAdapter(db);
        deleteAdapter = new SettingsDeleteAdapter(db);
    }

    @Override
    public final void deleteAll() {
        db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins. The finally block returns it to
        // the adapter even when executeUpdateDelete throws.
        SupportSQLiteStatement statement = deleteAdapter.acquire();
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            deleteAdapter.release(statement);
        }
    }

    @Override
    public final void insert(SettingsEntity item) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertAdapter.insert(item);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final SettingsEntity getSettingByKey(String settingKey) {
        // A null key binds NULL, and in SQL "settings_key = NULL" matches no row, so a null key
        // always returns null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM SettingsEntity where settings_key=(?)", 1);
        if (settingKey == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, settingKey);
        }
        db.assertNotSuspendingTransaction();
        String parentKey = null;
        SettingsEntity entity = null;
        Cursor cursor = DBUtil.query(db, statement, false);
        try {
            // A column missing from the result throws before any row is read. The finally block
            // still closes the cursor and releases the query.
            int settingsKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings_key");
            int settingsValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "settings_value");
            int parentKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parent_key");
            int lastUpdatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTime");
            // Only the first row is mapped; an empty result leaves entity null.
            if (cursor.moveToFirst()) {
                String settingsKey = cursor.isNull(settingsKeyIndex) ? null : cursor.getString(settingsKeyIndex);
                String settingsValue = cursor.isNull(settingsValueIndex) ? null : cursor.getString(settingsValueIndex);
                // A NULL timestamp column is passed to the converter as null rather than as 0.
                Date lastUpdatedTime = ViewUtils.fromTimestamp(cursor.isNull(lastUpdatedTimeIndex) ? null : Long.valueOf(cursor.getLong(lastUpdatedTimeIndex)));
                entity = new SettingsEntity(settingsKey, settingsValue, lastUpdatedTime);
                // parent_key is not a constructor argument, so it is set afterwards and stays null
                // when the column is NULL.
                if (!cursor.isNull(parentKeyIndex)) {
                    parentKey = cursor.getString(parentKeyIndex);
                }
                entity.setParentKey(parentKey);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        return entity;
    }
}
