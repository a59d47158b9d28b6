/*
 * Holds the SQL that removes UserEntity rows whose lastUpdatedTime is NULL or earlier than the
 * single bound cutoff, reused by UserDaoImpl.deleteUpdatedBefore.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderUsersStatement extends SharedSQLiteStatement {
    public DeleteOlderUsersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The one placeholder is the cutoff. With a cutoff of 1000, a row at 999 and a row with
        // NULL are deleted, and a row at 1000 is kept because the comparison is strict.
        return "DELETE FROM UserEntity WHERE (lastUpdatedTime IS NULL or lastUpdatedTime < ?)";
    }
}
