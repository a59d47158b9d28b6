/*
 * Holds the SQL that clears every row of the UserFilterItem table, compiled once by Room and
 * reused by UserFilterItemDaoImpl.deleteAll.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteAllUserFilterItemsStatement extends SharedSQLiteStatement {
    public DeleteAllUserFilterItemsStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM UserFilterItem";
    }
}
