package app.data.dao;

import android.database.Cursor;

import app.apimodel.UserFilter;
import app.data.entity.ListItem;

import com.google.gson.Gson;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class UserFilterItemDaoImpl implements UserFilterItemDao {
    public final s4.r_2 __db;
    public final UserFilterItemInsertionAdapter insertionAdapter;
    public final DeleteAllUserFilterItemsStatement deleteAllStatement;

    public UserFilterItemDaoImpl(s4.r_2 db) {
        this.__db = db;
        this.insertionAdapter = new UserFilterItemInsertionAdapter(db);
        new AtomicBoolean(false);
        this.deleteAllStatement = new DeleteAllUserFilterItemsStatement(db);
    }

    /**
     * Keeps only the listed ids and deletes every other row. A null entry in listIds makes NOT IN
     * never true, so nothing is deleted. The placeholder count comes from listIds.size(), and
     * binding starts at 1 to match it.
     */
    @Override
    public final int deleteByIds(List<String> listIds) {
        this.__db.b();
        StringBuilder builder = new StringBuilder();
        builder.append("DELETE FROM UserFilterItem WHERE id not in (");
        // one "?" placeholder per id
        ad.e_2.D(builder, listIds.size());
        builder.append(")");
        String _sql = builder.toString();
        // The SQL is built on every call, because its placeholder count depends on the list size.
        w4.e_2 _stmt = this.__db.d(_sql);
        int _argIndex = 1;
        Iterator<String> _item = listIds.iterator();

        while (_item.hasNext()) {
            String id = _item.next();
            if (id == null) {
                _stmt.q0(_argIndex);
            } else {
                _stmt.W(_argIndex, id);
            }

            ++_argIndex;
        }

        this.__db.c();

        int _tmp;
        try {
            _tmp = _stmt.g0();
            this.__db.p();
        } finally {
            this.__db.l();
        }

        return _tmp;
    }

    /**
     * Reads the row whose name is exactly "Active", compared case-sensitively by SQLite's default
     * =. Only the first match is mapped, and the result is null when none exists.
     */
    @Override
    public final ListItem getActiveFilter() {
        final s4.t_2 query = s4.t_2.a("SELECT * FROM UserFilterItem WHERE name =?", 1);
        query.W(1, "Active");
        this.__db.b();
        Cursor cursor = u4.c_2.b(this.__db, query, false);

        ListItem listItem;
        try {
            int id = u4.b_2.b(cursor, "id");
            int name = u4.b_2.b(cursor, "name");
            int jsonData = u4.b_2.b(cursor, "jsonData");
            if (cursor.moveToFirst()) {
                ListItem result = new ListItem();
                result.itemId = cursor.getLong(id);
                result.label = cursor.isNull(name) ? null : cursor.getString(name);
                String _tmp;
                UserFilter userFilter = null;
                if (cursor.isNull(jsonData)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(jsonData);
                }
                // jsonData is the Gson text written by UserFilterItemInsertionAdapter. A NULL
                // column leaves source null.
                if (_tmp != null) {
                    userFilter = (new Gson()).fromJson(_tmp, UserFilter.class);
                }
                result.source = userFilter;
                listItem = result;
            } else {
                listItem = null;
            }
        } finally {
            // Cursor and query are released in finally on every path, including the empty result.
            cursor.close();
            query.b();
        }

        return listItem;
    }

    @Override
    public final void insertAll(List<ListItem> users) {
        this.__db.b();
        this.__db.c();

        try {
            this.insertionAdapter.e(users);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.b();
        w4.e_2 stmt = this.deleteAllStatement.a();
        this.__db.c();

        try {
            stmt.g0();
            this.__db.p();
        } finally {
            this.__db.l();
            this.deleteAllStatement.c(stmt);
        }

    }
}
