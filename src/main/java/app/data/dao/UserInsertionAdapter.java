package app.data.dao;

import com.google.gson.Gson;

import app.data.converter.ViewUtils;
import app.data.entity.UserDetails;
import evvelin.libraries.common.business.data.model.common.User;

/**
 * Binds one UserDetails into the 23-column statement below. Index n in d() must be the n-th column
 * listed in b().
 */
public final class UserInsertionAdapter extends s4.k_2 {
    public UserInsertionAdapter(s4.r_2 database) {
        super(database);
    }

    /**
     * INSERT OR REPLACE deletes a row with a conflicting key and writes the new one. A repeat
     * insert therefore overwrites all 23 columns, including those that are null in the new object.
     */
    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `UserEntity` (`userId`,`firstName`,`lastName`,`employeeType`,`joiningDate`,`departmentId`,`teamId`,`subDepartmentId`,`branchId`,`designation`,`userType`,`status`,`reportingMangerId`,`hr_InchargeId`,`costCenterId`,`dateOfBirth`,`marital_status`,`gender`,`blood_group`,`deleted`,`lastUpdatedTime`,`image`,`jsonData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Each reference field that is null becomes SQL NULL. Primitive fields are always bound.
     */
    @Override
    public final void d(w4.e_2 statement, Object value) {
        UserDetails entity = (UserDetails) value;
        if (entity.id == null) {
            statement.q0(1);
        } else {
            statement.W(1, entity.id);
        }

        if (entity.firstName == null) {
            statement.q0(2);
        } else {
            statement.W(2, entity.firstName);
        }

        if (entity.lastName == null) {
            statement.q0(3);
        } else {
            statement.W(3, entity.lastName);
        }

        if (entity.jobTitle == null) {
            statement.q0(4);
        } else {
            statement.W(4, entity.jobTitle);
        }

        statement.W0(5, entity.joinedAt);
        if (entity.fullRoleName == null) {
            statement.q0(6);
        } else {
            statement.W(6, entity.fullRoleName);
        }

        if (entity.email == null) {
            statement.q0(7);
        } else {
            statement.W(7, entity.email);
        }

        if (entity.phone == null) {
            statement.q0(8);
        } else {
            statement.W(8, entity.phone);
        }

        if (entity.address == null) {
            statement.q0(9);
        } else {
            statement.W(9, entity.address);
        }

        if (entity.city == null) {
            statement.q0(10);
        } else {
            statement.W(10, entity.city);
        }

        // int fields are widened to long, so no value is lost.
        statement.W0(11, (long) entity.postalCode);
        statement.W0(12, (long) entity.age);
        if (entity.department == null) {
            statement.q0(13);
        } else {
            statement.W(13, entity.department);
        }

        if (entity.manager == null) {
            statement.q0(14);
        } else {
            statement.W(14, entity.manager);
        }

        if (entity.location == null) {
            statement.q0(15);
        } else {
            statement.W(15, entity.location);
        }

        if (entity.country == null) {
            statement.q0(16);
        } else {
            statement.W(16, entity.country);
        }

        statement.W0(17, (long) entity.status);
        statement.W0(18, (long) entity.level);
        if (entity.avatarUrl == null) {
            statement.q0(19);
        } else {
            statement.W(19, entity.avatarUrl);
        }

        // Stored as 1 or 0. Readers treat any nonzero value as true.
        statement.W0(20, entity.verified ? 1L : 0L);
        // A null result leaves lastUpdatedTime NULL, which hides the row from getAllUsers and
        // makes deleteUpdatedBefore remove it.
        Long _tmp = ViewUtils.toTimestamp(entity.lastLogin);
        if (_tmp == null) {
            statement.q0(21);
        } else {
            statement.W0(21, (long) _tmp);
        }

        if (entity.avatarBytes == null) {
            statement.q0(22);
        } else {
            statement.e1(22, (byte[]) entity.avatarBytes);
        }

        // Serialised with Gson so that ViewUtils.jsonToUser can read it back. A null user stores
        // NULL. A new Gson is built for every row.
        User user = entity.user;
        Gson gson = new Gson();
        String _tmp4;
        if (user == null) {
            _tmp4 = null;
        } else {
            _tmp4 = gson.toJson(user);
        }
        if (_tmp4 == null) {
            statement.q0(23);
        } else {
            statement.W(23, _tmp4);
        }

    }
}
