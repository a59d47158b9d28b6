/*
 * Supplies the shared statement that removes ApiCacheEntity rows whose apiCode equals its one
 * bound value, which deleteByCode sets on each call.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ApiCacheDeleteByCodeStatement extends SharedSQLiteStatement {
    public ApiCacheDeleteByCodeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM ApiCacheEntity where apiCode=(?)";
    }
}
