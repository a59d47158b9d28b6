/*
 * Supplies a reusable Room statement that deletes every row of SessionEntity; callers acquire it,
 * execute it, then release it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearSessionQuery extends SharedSQLiteStatement {
    public ClearSessionQuery(RoomDatabase databaseConfig) {
        super(databaseConfig);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM SessionEntity";
    }
}
