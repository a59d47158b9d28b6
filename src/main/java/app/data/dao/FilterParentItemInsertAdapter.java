/*
 * Writes Workspace objects into the FilterParentItem table with an insert-or-replace statement
 * that Room compiles once and binds for each object. These are the parent rows that FilterDaoImpl
 * reads back by position.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Workspace;

public final class FilterParentItemInsertAdapter extends EntityInsertionAdapter<Workspace> {
    public FilterParentItemInsertAdapter(RoomDatabase databaseConfig) {
        super(databaseConfig);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // The column order differs from the child table: label comes before value, and api_key is
        // an extra tenth column.
        return "INSERT OR REPLACE INTO `FilterParentItem` (`server_id`,`label`,`value`,`isResource`,`actionType`,`parentId`,`order`,`flag`,`hint`,`api_key`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Workspace workspace) {
        Workspace entity = workspace;
        // Bindings are 1-based. createdAt fills server_id, which children reference through their
        // parentId. workspaceName fills label, and workspaceCode fills value, the column getByKey
        // matches on.
        statement.bindLong(1, entity.createdAt);
        String workspaceName = entity.workspaceName;
        if (workspaceName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, workspaceName);
        }
        String workspaceCode = entity.workspaceCode;
        if (workspaceCode == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, workspaceCode);
        }
        // active is stored as 1 or 0, and the int fields are widened to long for bindLong.
        statement.bindLong(4, entity.active ? 1 : 0);
        statement.bindLong(5, (long) entity.memberCount);
        statement.bindLong(6, entity.updatedAt);
        statement.bindLong(7, (long) entity.pageNumber);
        statement.bindLong(8, (long) entity.totalPages);
        String sortKey = entity.sortKey;
        if (sortKey == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, sortKey);
        }
        // filterKey fills api_key; as with the other strings, a null field is bound as NULL.
        String filterKey = entity.filterKey;
        if (filterKey == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, filterKey);
        }
    }
}
