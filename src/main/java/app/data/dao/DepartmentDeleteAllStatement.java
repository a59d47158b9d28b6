/*
 * Supplies the shared, reusable statement that clears every DepartmentEntity row;
 * DepartmentDaoImpl.deleteAll acquires and releases it around each run.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DepartmentDeleteAllStatement extends SharedSQLiteStatement {
    public DepartmentDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM DepartmentEntity";
    }
}
