/*
 * Declares the department store: a LiveData of stored rows, bulk insert, full clear, and deleting
 * rows whose id is outside a given list.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.entity.JobRoleItem;

import java.util.List;

public interface DepartmentDao {
    public abstract LiveData observeAll();

    public abstract void insert(final List<JobRoleItem> roles);

    public abstract void deleteAll();

    public abstract int deleteNotIn(final List<String> departmentIds);
}
