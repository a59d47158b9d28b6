/*
 * Supplies a reusable Room statement that deletes every row of OfflineEntity; callers acquire it,
 * execute it, then release it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ClearOfflineEntityQuery extends SharedSQLiteStatement {
    public ClearOfflineEntityQuery(RoomDatabase databaseConfig) {
        super(databaseConfig);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM OfflineEntity";
    }
}
