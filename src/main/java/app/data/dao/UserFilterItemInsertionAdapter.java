/*
 * Binds one ListItem to an INSERT OR REPLACE into UserFilterItem for
 * UserFilterItemDaoImpl.insertAll. A row that conflicts on a key is overwritten rather than
 * rejected.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import app.apimodel.UserFilter;
import app.data.entity.ListItem;

public final class UserFilterItemInsertionAdapter extends EntityInsertionAdapter {
    public UserFilterItemInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `UserFilterItem` (`id`,`name`,`jsonData`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        ListItem entity = (ListItem) value;
        statement.bindLong(1, entity.itemId);
        if (entity.label == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.label);
        }

        UserFilter _tmp = entity.source;
        String _tmp3;
        Gson gson = new Gson();
        if (_tmp == null) {
            _tmp3 = null;
        } else {
            _tmp3 = gson.toJson(_tmp);
        }
        if (_tmp3 == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, _tmp3);
        }

    }
}
