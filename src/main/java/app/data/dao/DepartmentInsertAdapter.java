/*
 * Binds one JobRoleItem into an INSERT OR REPLACE on DepartmentEntity: id and name as text,
 * deleted as 1 or 0, and previewUsers as a JSON string.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import app.hris.customfields.UserListType;
import app.data.entity.JobRoleItem;

public final class DepartmentInsertAdapter extends EntityInsertionAdapter {
    public DepartmentInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `DepartmentEntity` (`departmentId`,`name`,`deleted`,`users`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(final SupportSQLiteStatement stmt, final Object item) {
        final JobRoleItem value = (JobRoleItem) item;
        if(value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
        if(value.name == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.name);
        }
        final int _tmp;
        // true binds 1 and false binds 0; DepartmentQueryCallable reads any nonzero value back as
        // true.
        _tmp = (value.deleted ? 1 : 0);
        stmt.bindLong(3, _tmp);
        final String _tmp_1;
        // A null list binds NULL rather than the JSON text null, so reading it back yields null
        // again.
        if(value.previewUsers == null) {
            _tmp_1 = null;
        } else {
            Gson gson = new Gson();
            // The Type from UserListType tells Gson how to write the list; the read side uses the
            // same Type to decode it.
            _tmp_1 = gson.toJson(value.previewUsers, new UserListType().getType());
        }
        if(_tmp_1 == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, _tmp_1);
        }
    }
}
