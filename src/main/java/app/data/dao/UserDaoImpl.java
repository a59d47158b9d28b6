/*
 * Implements UserDao over Room for the UserEntity table. Writes go through UserInsertionAdapter or
 * one of two shared delete statements, each inside its own transaction on __db. getUser,
 * observeUserLiveData and observeUser run the same lookup by userId and map the row into
 * UserDetails field by field. getUser reads once and blocks. The other two wrap the read in a
 * Callable that Room runs again each time UserEntity changes: one feeds LiveData, the other a
 * Flow. getAllUsers returns LiveData for a capped list of recently updated rows. The column each
 * reader uses for a field is the column UserInsertionAdapter writes that field into, so a round
 * trip returns the same values.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import app.data.converter.ViewUtils;
import app.data.entity.UserDetails;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.flow.Flow;

public final class UserDaoImpl implements UserDao {
    /**
     * The database every method runs against. Transactions, statement compilation and the
     * invalidation tracking that drives the observable reads all go through it.
     */
    public final RoomDatabase __db;
    /**
     * Shared by insertAll and updateUser. Its statement is INSERT OR REPLACE, so both methods
     * overwrite a conflicting row instead of failing.
     */
    public final UserInsertionAdapter insertionAdapter;

    /**
     * Compiled once and reused. Each call acquires it and must release it, which
     * deleteUpdatedBefore does in its finally block.
     */
    public final DeleteOlderUsersStatement deleteOlderStatement;

    /**
     * Shared statement for deleteAll, acquired and released per call just like
     * deleteOlderStatement.
     */
    public final DeleteAllUsersStatement deleteAllStatement;

    public UserDaoImpl(RoomDatabase db) {
        this.__db = db;
        this.insertionAdapter = new UserInsertionAdapter(db);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteOlderStatement = new DeleteOlderUsersStatement(db);
        new AtomicBoolean(false);
        this.deleteAllStatement = new DeleteAllUsersStatement(db);
    }

    /**
     * Writes the whole list in one transaction, so either every row is stored or, if an insert
     * throws, none is.
     */
    @Override
    public final void insertAll(List<UserDetails> users) {
        // Room check that no coroutine-based transaction is active on this thread before this
        // blocking work starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.insertionAdapter.insert(users);
            // Reached only when every insert succeeded. If insert throws, this is skipped and
            // endTransaction in the finally block rolls the transaction back.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * An upsert for a single entity: a user whose key already exists is replaced as a whole row,
     * and otherwise a new row is inserted.
     */
    @Override
    public final void updateUser(UserDetails user) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.insertionAdapter.insert(user);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Removes users last updated before the timestamp, plus users with no update time at all, in
     * one transaction.
     */
    @Override
    public final void deleteUpdatedBefore(long timestamp) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is bound before the transaction opens. Index 1 is the only
        // placeholder, the cutoff in the WHERE clause.
        SupportSQLiteStatement stmt = this.deleteOlderStatement.acquire();
        stmt.bindLong(1, timestamp);
        this.__db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Released after endTransaction inside finally, so the shared statement goes back to
            // its owner even when the delete throws.
            this.deleteOlderStatement.release(stmt);
        }

    }

    /**
     * Empties UserEntity using the same acquire, transaction and release sequence as
     * deleteUpdatedBefore, with nothing to bind.
     */
    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.__db.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.deleteAllStatement.release(stmt);
        }

    }

    /**
     * A one-shot blocking read. It returns the mapped user, or null when no row matches.
     */
    @Override
    public final UserDetails getUser(String id) {
        // A pooled query with one argument slot. It is released in the finally block below once
        // the cursor is done.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserEntity WHERE userId =?", 1);
        // A null id is bound as SQL NULL. Because "userId = NULL" is never true in SQL, no row
        // matches and the method returns null.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);

        UserDetails result;
        try {
            // Columns are looked up by name, and getColumnIndexOrThrow throws if one is missing. A
            // schema change therefore fails here instead of reading the wrong column.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
            int employeeTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "employeeType");
            int joiningDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "joiningDate");
            int departmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "departmentId");
            int teamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "teamId");
            int subDepartmentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subDepartmentId");
            int branchIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "branchId");
            int designationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
            int userTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int reportingManagerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportingMangerId");
            int hrInchargeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hr_InchargeId");
            int costCenterIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterId");
            int dateOfBirthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
            int maritalStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "marital_status");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int bloodGroupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blood_group");
            int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
            int lastUpdatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTime");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int jsonDataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "jsonData");
            // Only the first row is mapped. If no row came back, result stays null.
            if (cursor.moveToFirst()) {
                UserDetails user = new UserDetails();
                String value;
                // Each text column is checked for NULL first, so a NULL column gives a null field
                // and no call to getString is made.
                if (cursor.isNull(userIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(userIdIndex);
                }

                user.id = value;
                if (cursor.isNull(firstNameIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(firstNameIndex);
                }

                user.firstName = value;
                if (cursor.isNull(lastNameIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(lastNameIndex);
                }

                user.lastName = value;
                if (cursor.isNull(employeeTypeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(employeeTypeIndex);
                }

                // Fields take values from the columns UserInsertionAdapter writes them to. For
                // example, jobTitle is stored in employeeType and read back from it here, so both
                // sides must change together.
                user.jobTitle = value;
                // joinedAt is a primitive and is read without a NULL check.
                user.joinedAt = cursor.getLong(joiningDateIndex);
                if (cursor.isNull(departmentIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(departmentIdIndex);
                }

                user.fullRoleName = value;
                if (cursor.isNull(teamIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(teamIdIndex);
                }

                user.email = value;
                if (cursor.isNull(subDepartmentIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(subDepartmentIdIndex);
                }

                user.phone = value;
                if (cursor.isNull(branchIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(branchIdIndex);
                }

                user.address = value;
                if (cursor.isNull(designationIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(designationIndex);
                }

                user.city = value;
                // postalCode and age come from the integer columns userType and status. The
                // adapter binds them at positions 11 and 12.
                user.postalCode = cursor.getInt(userTypeIndex);
                user.age = cursor.getInt(statusIndex);
                if (cursor.isNull(reportingManagerIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(reportingManagerIdIndex);
                }

                user.department = value;
                if (cursor.isNull(hrInchargeIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(hrInchargeIdIndex);
                }

                user.manager = value;
                if (cursor.isNull(costCenterIdIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(costCenterIdIndex);
                }

                user.location = value;
                if (cursor.isNull(dateOfBirthIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(dateOfBirthIndex);
                }

                user.country = value;
                user.status = cursor.getInt(maritalStatusIndex);
                user.level = cursor.getInt(genderIndex);
                if (cursor.isNull(bloodGroupIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(bloodGroupIndex);
                }

                user.avatarUrl = value;
                boolean deleted;
                // Any non-zero value in deleted makes verified true. The adapter only ever writes
                // 1 or 0 there.
                if (cursor.getInt(deletedIndex) != 0) {
                    deleted = true;
                } else {
                    deleted = false;
                }

                user.verified = deleted;
                Long lastUpdatedTime;
                // A NULL lastUpdatedTime is handed to ViewUtils.fromTimestamp as a null Long, not
                // as 0.
                if (cursor.isNull(lastUpdatedTimeIndex)) {
                    lastUpdatedTime = null;
                } else {
                    lastUpdatedTime = cursor.getLong(lastUpdatedTimeIndex);
                }

                user.lastLogin = ViewUtils.fromTimestamp(lastUpdatedTime);
                byte[] image;
                if (cursor.isNull(imageIndex)) {
                    image = null;
                } else {
                    image = cursor.getBlob(imageIndex);
                }

                user.avatarBytes = image;
                String json;
                if (cursor.isNull(jsonDataIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(jsonDataIndex);
                }

                // The raw jsonData text, or null when the column is NULL, is handed to
                // ViewUtils.jsonToUser to rebuild the nested user.
                user.user = ViewUtils.jsonToUser(json);
                result = user;
            } else {
                result = null;
            }
        } finally {
            // The cursor is closed and the pooled query released even if a column lookup or a
            // conversion above throws.
            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * Returns LiveData that Room recomputes whenever UserEntity changes. Only rows with a
     * lastUpdatedTime are included, newest first, capped by the bound LIMIT.
     */
    @Override
    public LiveData getAllUsers() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserEntity WHERE (lastUpdatedTime is NOT NULL) ORDER BY lastUpdatedTime DESC LIMIT ?", 1);
        // The LIMIT placeholder is bound here with the text "20", not with a number.
        query.bindString(1, "20");
        // Room watches the listed tables and reruns the UserListQuery callable on each change.
        // false means the query does not run inside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"UserEntity"}, false, new UserListQuery(this, query));
    }

    /**
     * The same lookup and mapping as getUser, but delivered as LiveData that is rerun whenever
     * UserEntity is invalidated.
     */
    @Override
    public LiveData<UserDetails> observeUserLiveData(String id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserEntity WHERE userId =?", 1);
        query.bindString(1, id);
        // The Callable is rerun on each invalidation, so it must be self-contained. It opens and
        // closes its own cursor on every run.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"UserEntity"}, false, new Callable<UserDetails>() {
            @Override
            public final UserDetails call() {
                // Only the cursor is closed after each run. The query stays bound and is reused on
                // the next rerun.
                final Cursor cursor = DBUtil.query(__db, query, false, null);

                UserDetails result;
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int jobTitle = CursorUtil.getColumnIndexOrThrow(cursor, "employeeType");
                    int joinedAt = CursorUtil.getColumnIndexOrThrow(cursor, "joiningDate");
                    int fullRoleName = CursorUtil.getColumnIndexOrThrow(cursor, "departmentId");
                    int email = CursorUtil.getColumnIndexOrThrow(cursor, "teamId");
                    int phone = CursorUtil.getColumnIndexOrThrow(cursor, "subDepartmentId");
                    int address = CursorUtil.getColumnIndexOrThrow(cursor, "branchId");
                    int city = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                    int postalCode = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                    int age = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int department = CursorUtil.getColumnIndexOrThrow(cursor, "reportingMangerId");
                    int manager = CursorUtil.getColumnIndexOrThrow(cursor, "hr_InchargeId");
                    int location = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterId");
                    int country = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
                    int maritalStatus = CursorUtil.getColumnIndexOrThrow(cursor, "marital_status");
                    int gender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int bloodGroup = CursorUtil.getColumnIndexOrThrow(cursor, "blood_group");
                    int deleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int lastUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTime");
                    int image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int jsonData = CursorUtil.getColumnIndexOrThrow(cursor, "jsonData");
                    // The field-to-column pairs match getUser exactly. A change to one of the
                    // three readers has to be repeated in the other two.
                    if (cursor.moveToFirst()) {
                        UserDetails _result = new UserDetails();
                        _result.id = cursor.isNull(id) ? null : cursor.getString(id);
                        _result.firstName = cursor.isNull(firstName) ? null : cursor.getString(firstName);
                        _result.lastName = cursor.isNull(lastName) ? null : cursor.getString(lastName);
                        _result.jobTitle = cursor.isNull(jobTitle) ? null : cursor.getString(jobTitle);
                        _result.joinedAt = cursor.getLong(joinedAt);
                        _result.fullRoleName = cursor.isNull(fullRoleName) ? null : cursor.getString(fullRoleName);
                        _result.email = cursor.isNull(email) ? null : cursor.getString(email);
                        _result.phone = cursor.isNull(phone) ? null : cursor.getString(phone);
                        _result.address = cursor.isNull(address) ? null : cursor.getString(address);
                        _result.city = cursor.isNull(city) ? null : cursor.getString(city);
                        _result.postalCode = cursor.getInt(postalCode);
                        _result.age = cursor.getInt(age);
                        _result.department = cursor.isNull(department) ? null : cursor.getString(department);
                        _result.manager = cursor.isNull(manager) ? null : cursor.getString(manager);
                        _result.location = cursor.isNull(location) ? null : cursor.getString(location);
                        _result.country = cursor.isNull(country) ? null : cursor.getString(country);
                        _result.status = cursor.getInt(maritalStatus);
                        _result.level = cursor.getInt(gender);
                        _result.avatarUrl = cursor.isNull(bloodGroup) ? null : cursor.getString(bloodGroup);
                        _result.verified = cursor.getInt(deleted) != 0;
                        final Long _tmp;
                        if (cursor.isNull(lastUpdatedTime)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(lastUpdatedTime);
                        }
                        _result.lastLogin = ViewUtils.fromTimestamp(_tmp);
                        _result.avatarBytes = cursor.isNull(image) ? null : cursor.getBlob(image);
                        _result.user = ViewUtils.jsonToUser(cursor.isNull(jsonData) ? null : cursor.getString(jsonData));
                        result = _result;
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            // The query is released only when this Callable is garbage-collected, because until
            // then any later invalidation may need to run it again.
            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * The same single-user query and mapping as observeUserLiveData, exposed as a Flow instead of
     * LiveData.
     */
    @Override
    public Flow<UserDetails> observeUser(String id) {
        // The query is acquired once and kept for every emission of the Flow, then released in the
        // Callable's finalize.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM UserEntity WHERE userId =?", 1);
        query.bindString(1, id);
        RoomDatabase db = this.__db;
        String[] tables = new String[]{"UserEntity"};
        // The raw Callable is cast back to Callable<UserDetails> when it is handed to createFlow
        // below.
        Callable callable = (Callable) (new Callable() {
            @Override
            public final UserDetails call() {
                // Each run opens its own cursor and closes it afterwards, just like the LiveData
                // version.
                final Cursor cursor = DBUtil.query(__db, query, false, null);

                UserDetails result;
                try {
                    int id = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int firstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int lastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int jobTitle = CursorUtil.getColumnIndexOrThrow(cursor, "employeeType");
                    int joinedAt = CursorUtil.getColumnIndexOrThrow(cursor, "joiningDate");
                    int fullRoleName = CursorUtil.getColumnIndexOrThrow(cursor, "departmentId");
                    int email = CursorUtil.getColumnIndexOrThrow(cursor, "teamId");
                    int phone = CursorUtil.getColumnIndexOrThrow(cursor, "subDepartmentId");
                    int address = CursorUtil.getColumnIndexOrThrow(cursor, "branchId");
                    int city = CursorUtil.getColumnIndexOrThrow(cursor, "designation");
                    int postalCode = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                    int age = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int department = CursorUtil.getColumnIndexOrThrow(cursor, "reportingMangerId");
                    int manager = CursorUtil.getColumnIndexOrThrow(cursor, "hr_InchargeId");
                    int location = CursorUtil.getColumnIndexOrThrow(cursor, "costCenterId");
                    int country = CursorUtil.getColumnIndexOrThrow(cursor, "dateOfBirth");
                    int maritalStatus = CursorUtil.getColumnIndexOrThrow(cursor, "marital_status");
                    int gender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int bloodGroup = CursorUtil.getColumnIndexOrThrow(cursor, "blood_group");
                    int deleted = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
                    int lastUpdatedTime = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTime");
                    int image = CursorUtil.getColumnIndexOrThrow(cursor, "image");
                    int jsonData = CursorUtil.getColumnIndexOrThrow(cursor, "jsonData");
                    // Mapping identical to getUser: null checks for text and blob columns, direct
                    // reads for primitives, and non-zero deleted read as verified.
                    if (cursor.moveToFirst()) {
                        UserDetails user = new UserDetails();
                        user.id = cursor.isNull(id) ? null : cursor.getString(id);
                        user.firstName = cursor.isNull(firstName) ? null : cursor.getString(firstName);
                        user.lastName = cursor.isNull(lastName) ? null : cursor.getString(lastName);
                        user.jobTitle = cursor.isNull(jobTitle) ? null : cursor.getString(jobTitle);
                        user.joinedAt = cursor.getLong(joinedAt);
                        user.fullRoleName = cursor.isNull(fullRoleName) ? null : cursor.getString(fullRoleName);
                        user.email = cursor.isNull(email) ? null : cursor.getString(email);
                        user.phone = cursor.isNull(phone) ? null : cursor.getString(phone);
                        user.address = cursor.isNull(address) ? null : cursor.getString(address);
                        user.city = cursor.isNull(city) ? null : cursor.getString(city);
                        user.postalCode = cursor.getInt(postalCode);
                        user.age = cursor.getInt(age);
                        user.department = cursor.isNull(department) ? null : cursor.getString(department);
                        user.manager = cursor.isNull(manager) ? null : cursor.getString(manager);
                        user.location = cursor.isNull(location) ? null : cursor.getString(location);
                        user.country = cursor.isNull(country) ? null : cursor.getString(country);
                        user.status = cursor.getInt(maritalStatus);
                        user.level = cursor.getInt(gender);
                        user.avatarUrl = cursor.isNull(bloodGroup) ? null : cursor.getString(bloodGroup);
                        user.verified = cursor.getInt(deleted) != 0;
                        final Long _tmp;
                        if (cursor.isNull(lastUpdatedTime)) {
                            _tmp = null;
                        } else {
                            _tmp = cursor.getLong(lastUpdatedTime);
                        }
                        user.lastLogin = ViewUtils.fromTimestamp(_tmp);
                        user.avatarBytes = cursor.isNull(image) ? null : cursor.getBlob(image);
                        user.user = ViewUtils.jsonToUser(cursor.isNull(jsonData) ? null : cursor.getString(jsonData));
                        result = user;
                    } else {
                        result = null;
                    }
                } finally {
                    cursor.close();
                }
                return result;
            }

            @Override
            public final void finalize() {
                // Same release rule as in observeUserLiveData: the query lives as long as the
                // Callable that reruns it.
                query.release();
            }
        });
        // createFlow runs the callable, emits its result (null when no row matches), and runs it
        // again each time UserEntity is invalidated. false means it does not run inside a
        // transaction.
        return CoroutinesRoom.createFlow(db, false, tables, (Callable<UserDetails>) callable);
    }

    
}
