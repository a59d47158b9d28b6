/*
 * Writes Preferences objects into the FilterChildItem table with an insert-or-replace statement
 * that Room compiles once and binds for each object.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Preferences;

public final class FilterChildItemInsertAdapter extends EntityInsertionAdapter<Preferences> {
    public FilterChildItemInsertAdapter(RoomDatabase databaseConfig) {
        super(databaseConfig);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // A conflicting row is replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `FilterChildItem` (`server_id`,`value`,`label`,`isResource`,`actionType`,`parentId`,`order`,`flag`,`hint`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Preferences preferences) {
        Preferences entity = preferences;
        // Placeholders are 1-based and follow the column list above: lastSyncTime fills server_id,
        // theme fills value, locale fills label, and so on through timezone into hint.
        statement.bindLong(1, entity.lastSyncTime);
        String theme = entity.theme;
        if (theme == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, theme);
        }
        String locale = entity.locale;
        if (locale == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, locale);
        }
        // SQLite has no boolean type, so enabled is stored as 1 or 0; the int fields are widened
        // to long for bindLong.
        statement.bindLong(4, entity.enabled ? 1 : 0);
        statement.bindLong(5, (long) entity.pageSize);
        // cacheExpiry fills the parentId column, which getAll and getByKey use to link a child to
        // its parent's server_id.
        statement.bindLong(6, entity.cacheExpiry);
        statement.bindLong(7, (long) entity.retryCount);
        statement.bindLong(8, (long) entity.timeoutSeconds);
        String timezone = entity.timezone;
        if (timezone == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, timezone);
        }
    }
}
