/*
 * Reads and writes the DepartmentEntity table as JobRoleItem rows. Each write runs on the calling
 * thread in its own transaction, committed only when the statement returns. observeAll passes its
 * bound query to DepartmentQueryCallable, which the LiveData reruns whenever DepartmentEntity
 * changes. deleteNotIn builds its SQL on each call because the number of ids varies.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;

import app.data.entity.JobRoleItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.room.util.StringUtil;

public final class DepartmentDaoImpl implements DepartmentDao {
    public final RoomDatabase __db;

    public final DepartmentInsertAdapter __insertionAdapterOfJobRoleItem;

    public final DepartmentDeleteAllStatement __preparedStmtOfDeleteAll;

    public DepartmentDaoImpl(final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfJobRoleItem = new DepartmentInsertAdapter(database);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new DepartmentDeleteAllStatement(database);
    }

    @Override
    public final void insert(final List<JobRoleItem> roles) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All roles go in one transaction, so an exception on any item also rolls back the
            // ones inserted before it.
            this.__insertionAdapterOfJobRoleItem.insert(roles);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally, so the shared statement is
        // returned even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public final int deleteNotIn(final List<String> departmentIds) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = new StringBuilder();
        // The SQL is rebuilt on each call because the placeholder count follows the list size:
        // three ids give "not in (?,?,?)".
        _stringBuilder.append("DELETE FROM DepartmentEntity WHERE departmentId not in (");
        final int _inputSize = departmentIds.size();
        // Appends one "?" placeholder per id
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are 1-based and bound in list order. A null id binds NULL, and with NULL in
        // the list NOT IN is never true, so no row is deleted.
        for(final String _item : departmentIds) {
            if(_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // Returns how many rows were removed.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final LiveData observeAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM DepartmentEntity WHERE deleted =(?)", 1);
        int _argIndex = 1;
        // Only departments that are not deleted
        statement.bindLong(_argIndex, 0);
        // The callable keeps the pooled query for reruns and releases it on finalize; the LiveData
        // reruns it while observed, after DepartmentEntity writes.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {
            "DepartmentEntity"
        }, false, new DepartmentQueryCallable(this, statement));
    }
}
