/*
 * Runs the DepartmentEntity query built by DepartmentDaoImpl.observeAll and turns every row into a
 * JobRoleItem. The users column is decoded from JSON back into a list of User, using the same
 * UserListType as the write side. The LiveData calls this on each refresh, so the query stays
 * bound and is released only in finalize.
 */
package app.data.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import com.google.gson.Gson;

import app.data.entity.JobRoleItem;
import app.hris.customfields.UserListType;
import evvelin.libraries.common.business.data.model.common.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DepartmentQueryCallable implements Callable {
    /**
     * Supplies the database the query runs against.
     */
    public final DepartmentDaoImpl dao;

    /**
     * Pooled query that stays bound for every call, owned by this object until finalize.
     */
    public final RoomSQLiteQuery statement;

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            final int _cursorIndexOfDepartmentId = CursorUtil.getColumnIndexOrThrow(cursor, "departmentId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            final int _cursorIndexOfUsers = CursorUtil.getColumnIndexOrThrow(cursor, "users");
            // Sized to the row count. An empty result returns an empty list, never null.
            final List<JobRoleItem> _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
                final JobRoleItem _item;
                _item = new JobRoleItem();
                if(cursor.isNull(_cursorIndexOfDepartmentId)) {
                    _item.id = null;
                } else {
                    _item.id = cursor.getString(_cursorIndexOfDepartmentId);
                }
                if(cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = cursor.getString(_cursorIndexOfName);
                }
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfDeleted);
                // Any nonzero stored value reads as true.
                _item.deleted = _tmp != 0;
                final String _tmp_1;
                if(cursor.isNull(_cursorIndexOfUsers)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfUsers);
                }
                final List<User> _tmp_2;
                // A NULL users column stays null instead of being passed to Gson.
                if(_tmp_1 == null) {
                    _tmp_2 = null;
                } else {
                    Gson gson = new Gson();
                    _tmp_2 = (List<User>) gson.fromJson(_tmp_1, new UserListType().getType());
                }
                _item.previewUsers = _tmp_2;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Only the cursor closes here; the query stays usable for the next rerun.
            cursor.close();
        }
    }

    public DepartmentQueryCallable(
            DepartmentDaoImpl departmentDaoImpl,
            RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = departmentDaoImpl;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool once the callable is garbage-collected.
        this.statement.release();
    }
}
