/*
 * Holds the SQL that removes every row from UserEntity, compiled once and reused by
 * UserDaoImpl.deleteAll.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllUsersStatement extends SharedSQLiteStatement {
    public DeleteAllUsersStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM UserEntity";
    }
}
