/*
 * Supplies Room's shared, reusable statement that removes every ApiCacheEntity row;
 * ApiCacheDaoImpl.deleteAll acquires and releases it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ApiCacheDeleteAllStatement extends SharedSQLiteStatement {
    public ApiCacheDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ApiCacheEntity";
    }
}
