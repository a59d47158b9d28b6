/*
 * Implements UserFilterItemDao over the UserFilterItem table. getActiveFilter reads the row named
 * "Active" and parses its jsonData into a UserFilter with Gson, the reverse of what
 * UserFilterItemInsertionAdapter writes. insertAll stores items through that adapter. deleteAll
 * runs a shared compiled statement. deleteByIds builds a new statement sized to its list. Each
 * write runs in its own transaction on __db, with the same begin, mark successful and
 * end-in-finally sequence, so a failure rolls back that call's changes.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.apimodel.UserFilter;
import app.data.entity.ListItem;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.StringUtil;

public final class UserFilterItemDaoImpl implements UserFilterItemDao {
    public final RoomDatabase __db;
    public final UserFilterItemInsertionAdapter insertionAdapter;
    /**
     * Compiled once and reused. deleteAll acquires it and releases it in finally.
     */
    public final DeleteAllUserFilterItemsStatement deleteAllStatement;

    public UserFilterItemDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.insertionAdapter = new UserFilterItemInsertionAdapter(db);
        new AtomicBoolean(false);
        this.deleteAllStatement = new DeleteAllUserFilterItemsStatement(db);
    }

    /**
     * Deletes every row whose id is NOT in the list, keeping only the listed ones, and returns how
     * many rows were removed. A null list throws NullPointerException at size().
     */
    @Override
    public final int deleteByIds(List<String> listIds) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM UserFilterItem WHERE id not in (");
        // one "?" placeholder per id
        StringUtil.appendPlaceholders(builder, listIds.size());
        builder.append(")");
        String _sql = builder.toString();
        // Compiled afresh on each call, because the number of placeholders depends on the list
        // size, so a single shared statement cannot serve every call.
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // SQLite argument indexes start at 1, matching the order in which the placeholders were
        // appended.
        int _argIndex = 1;
        Iterator<String> _item = listIds.iterator();

        while (_item.hasNext()) {
            String id = _item.next();
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, id);
            }

            ++_argIndex;
        }

        this.__db.beginTransaction();

        int _tmp;
        try {
            // Number of rows deleted. It is returned only after the transaction has been marked
            // successful and ended.
            _tmp = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return _tmp;
    }

    /**
     * Returns the row named "Active", or null when there is none. If several rows carry that name,
     * only the first is used.
     */
    @Override
    public final ListItem getActiveFilter() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserFilterItem WHERE name =?", 1);
        query.bindString(1, "Active");
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        ListItem listItem;
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int jsonData = CursorUtil.getColumnIndexOrThrow(cursor, "jsonData");
            if (cursor.moveToFirst()) {
                ListItem result = new ListItem();
                // id is read as a long with no NULL check, because itemId is a primitive.
                result.itemId = cursor.getLong(id);
                result.label = cursor.isNull(name) ? null : cursor.getString(name);
                String _tmp;
                UserFilter userFilter = null;
                if (cursor.isNull(jsonData)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(jsonData);
                }
                // JSON is parsed only when the column has text, so a NULL jsonData leaves source
                // null.
                if (_tmp != null) {
                    userFilter = (new Gson()).fromJson(_tmp, UserFilter.class);
                }
                result.source = userFilter;
                listItem = result;
            } else {
                listItem = null;
            }
        } finally {
            cursor.close();
            query.release();
        }

        return listItem;
    }

    @Override
    public final void insertAll(List<ListItem> users) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.insertionAdapter.insert(users);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Clears the table with the shared statement, releasing it in finally even when the delete
     * fails.
     */
    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.__db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllStatement.release(stmt);
        }

    }
}
