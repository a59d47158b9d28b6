package app.data.dao;

import com.google.gson.Gson;

import app.data.converter.UserListTypeToken;
import app.data.entity.JobRoleItem;

public final class DepartmentInsertAdapter extends s4.k_2 {
    public DepartmentInsertAdapter(s4.r_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `DepartmentEntity` (`departmentId`,`name`,`deleted`,`users`) VALUES (?,?,?,?)";
    }

    @Override
    public final void d(final w4.e_2 stmt, final Object item) {
        final JobRoleItem value = (JobRoleItem) item;
        if(value.departmentId == null) {
            stmt.q0(1);
        } else {
            stmt.W(1, value.departmentId);
        }
        if(value.name == null) {
            stmt.q0(2);
        } else {
            stmt.W(2, value.name);
        }
        final int _tmp;
        _tmp = (value.deleted ? 1 : 0);
        stmt.W0(3, _tmp);
        final String _tmp_1;
        if(value.users == null) {
            _tmp_1 = null;
        } else {
            Gson gson = new Gson();
            _tmp_1 = gson.toJson(value.users, new UserListTypeToken().getType());
        }
        if(_tmp_1 == null) {
            stmt.q0(4);
        } else {
            stmt.W(4, _tmp_1);
        }
    }
}
