/*
 * Binds one UserDetails to an INSERT OR REPLACE into UserEntity, used by UserDaoImpl.insertAll and
 * updateUser. Because of REPLACE, a row that conflicts on a key is overwritten as a whole. The 23
 * placeholders are filled by position, and each field lands in the column the readers in
 * UserDaoImpl take it from.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;

import app.data.converter.ViewUtils;
import app.data.entity.UserDetails;
import evvelin.libraries.common.business.data.model.common.User;

public final class UserInsertionAdapter extends EntityInsertionAdapter {
    public UserInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Position i in the column list pairs with bind index i. For example, index 4 is
        // employeeType, which receives jobTitle. Adding a column means changing this list, the
        // placeholders, bind and all three readers in UserDaoImpl together.
        return "INSERT OR REPLACE INTO `UserEntity` (`userId`,`firstName`,`lastName`,`employeeType`,`joiningDate`,`departmentId`,`teamId`,`subDepartmentId`,`branchId`,`designation`,`userType`,`status`,`reportingMangerId`,`hr_InchargeId`,`costCenterId`,`dateOfBirth`,`marital_status`,`gender`,`blood_group`,`deleted`,`lastUpdatedTime`,`image`,`jsonData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        // Reference fields are stored as NULL when null. Primitive fields (joinedAt, postalCode,
        // age, status, level, verified) are always bound.
        UserDetails entity = (UserDetails) value;
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.id);
        }

        if (entity.firstName == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.firstName);
        }

        if (entity.lastName == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.lastName);
        }

        if (entity.jobTitle == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.jobTitle);
        }

        statement.bindLong(5, entity.joinedAt);
        if (entity.fullRoleName == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.fullRoleName);
        }

        if (entity.email == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.email);
        }

        if (entity.phone == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.phone);
        }

        if (entity.address == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.address);
        }

        if (entity.city == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.city);
        }

        // int fields are widened to long for bindLong, and the readers take them back with getInt.
        statement.bindLong(11, (long) entity.postalCode);
        statement.bindLong(12, (long) entity.age);
        if (entity.department == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.department);
        }

        if (entity.manager == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.manager);
        }

        if (entity.location == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.location);
        }

        if (entity.country == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.country);
        }

        statement.bindLong(17, (long) entity.status);
        statement.bindLong(18, (long) entity.level);
        if (entity.avatarUrl == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.avatarUrl);
        }

        // verified is stored in the deleted column as 1 or 0. The readers treat any non-zero value
        // as true.
        statement.bindLong(20, entity.verified ? 1L : 0L);
        // When ViewUtils.toTimestamp yields null, lastUpdatedTime is stored as NULL. Such a row is
        // left out of getAllUsers and removed by any deleteUpdatedBefore call.
        Long _tmp = ViewUtils.toTimestamp(entity.lastLogin);
        if (_tmp == null) {
            statement.bindNull(21);
        } else {
            statement.bindLong(21, (long) _tmp);
        }

        if (entity.avatarBytes == null) {
            statement.bindNull(22);
        } else {
            statement.bindBlob(22, (byte[]) entity.avatarBytes);
        }

        // The nested user is stored as Gson JSON in jsonData, or as NULL when absent. The readers
        // rebuild it through ViewUtils.jsonToUser.
        User user = entity.user;
        Gson gson = new Gson();
        String _tmp4;
        if (user == null) {
            _tmp4 = null;
        } else {
            _tmp4 = gson.toJson(user);
        }
        if (_tmp4 == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, _tmp4);
        }

    }
}
