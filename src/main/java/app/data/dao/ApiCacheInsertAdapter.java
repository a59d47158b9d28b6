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
        if(value.apiKey == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.apiKey);
        }
        final int _tmp;
        _tmp = value.apiCode;
        stmt.bindLong(2, _tmp);
        if(value.response == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.response);
        }
        if(value.parseKey == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.parseKey);
        }
        final Long _tmp_1;
        _tmp_1 = ViewUtils.toTimestamp(value.lastUpdatedTime);
        if(_tmp_1 == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, _tmp_1);
        }
    }
}
