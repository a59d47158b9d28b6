/*
 * Empties the OfflineEntity table in one transaction through a shared delete statement built once
 * in the constructor.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OfflineDaoImpl implements OfflineDao {
    public final RoomDatabase db;
    public final ClearOfflineEntityQuery clearOfflineEntityQuery;

    public OfflineDaoImpl(RoomDatabase databaseConfig) {
        this.db = databaseConfig;
        this.clearOfflineEntityQuery = new ClearOfflineEntityQuery(databaseConfig);
    }

    @Override // app.data.dao.OfflineDao
    public final void clearOfflineEntities() {
        this.db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after it ends,
        // so it goes back to the shared pool even if the delete throws.
        SupportSQLiteStatement acquire = this.clearOfflineEntityQuery.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearOfflineEntityQuery.release(acquire);
        }
    }
}
