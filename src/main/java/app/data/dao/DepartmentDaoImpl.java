package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.entity.JobRoleItem;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DepartmentDaoImpl implements DepartmentDao {
    public final s4.r_2 __db;

    public final DepartmentInsertAdapter __insertionAdapterOfJobRoleItem;

    public final DepartmentDeleteAllStatement __preparedStmtOfDeleteAll;

    public DepartmentDaoImpl(final s4.r_2 database) {
        this.__db = database;
        this.__insertionAdapterOfJobRoleItem = new DepartmentInsertAdapter(database);
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new DepartmentDeleteAllStatement(database);
    }

    @Override
    public final void insert(final List<JobRoleItem> roles) {
        this.__db.b();
        this.__db.c();
        try {
            this.__insertionAdapterOfJobRoleItem.e(roles);
            this.__db.p();
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final void deleteAll() {
        this.__db.b();
        final w4.e_2 _stmt = this.__preparedStmtOfDeleteAll.a();
        this.__db.c();
        try {
            _stmt.g0();
            this.__db.p();
        } finally {
            this.__db.l();
            this.__preparedStmtOfDeleteAll.c(_stmt);
        }
    }

    @Override
    public final int deleteNotIn(final List<String> departmentIds) {
        this.__db.b();
        final StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM DepartmentEntity WHERE departmentId not in (");
        final int _inputSize = departmentIds.size();
        // Appends one "?" placeholder per id
        ad.e_2.D(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final w4.e_2 _stmt = this.__db.d(_sql);
        int _argIndex = 1;
        for(final String _item : departmentIds) {
            if(_item == null) {
                _stmt.q0(_argIndex);
            } else {
                _stmt.W(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.c();
        try {
            final int _result = _stmt.g0();
            this.__db.p();
            return _result;
        } finally {
            this.__db.l();
        }
    }

    @Override
    public final LiveData observeAll() {
        final s4.t_2 statement = s4.t_2.a("SELECT * FROM DepartmentEntity WHERE deleted =(?)", 1);
        int _argIndex = 1;
        // Only departments that are not deleted
        statement.W0(_argIndex, 0);
        return this.__db.e.c(new String[] {
            "DepartmentEntity"
        }, false, new DepartmentQueryCallable(this, statement));
    }
}
