/*
 * Binds one SessionEvent into an INSERT OR REPLACE on ApiCacheEntity, filling the five columns in
 * order from name, eventType, detail, source and occurredAt. Room's EntityInsertionAdapter calls
 * bind once for each item it inserts.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.ViewUtils;
import app.data.entity.SessionEvent;

public final class ApiCacheInsertAdapter extends EntityInsertionAdapter {
    public ApiCacheInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `ApiCacheEntity` (`apiKey`,`apiCode`,`response`,`parseKey`,`lastUpdatedTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object item) {
        final SessionEvent value = (SessionEvent) item;
        // Null strings bind as SQL NULL because bindString rejects null.
        if(value.name == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.name);
        }
        final int _tmp;
        _tmp = value.eventType;
        stmt.bindLong(2, _tmp);
        if(value.detail == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.detail);
        }
        if(value.source == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.source);
        }
        final Long _tmp_1;
        // ViewUtils.toTimestamp yields a nullable Long. A null result binds NULL instead of being
        // unboxed into bindLong, which would throw.
        _tmp_1 = ViewUtils.toTimestamp(value.occurredAt);
        if(_tmp_1 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, _tmp_1);
        }
    }
}
