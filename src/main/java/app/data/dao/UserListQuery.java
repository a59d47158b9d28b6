/*
 * Runs a prepared user query on the owning UserDaoImpl's database and maps each result row to a
 * UserDetails, returning them in an ArrayList. Each call opens and closes its own cursor, so the
 * same bound query can run again. The query is released only in finalize. Column names and field
 * names do not match: departmentId fills fullRoleName and teamId fills email, for example. Any
 * change to the mapping must follow the column lookups, not the field names.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.data.converter.ViewUtils;
import app.data.entity.UserDetails;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class UserListQuery implements Callable {
   /**
    * The owner supplies the database through its __db field.
    */
   public final UserDaoImpl owner;
   /**
    * Held for the object's whole life: call() never releases it, finalize does.
    */
   public final RoomSQLiteQuery statement;

   @Override
   public Object call() {
      Cursor cursor = DBUtil.query(this.owner.__db, statement, false);
      ArrayList obj = null;
      try {
         // All 23 column indices are resolved once, before the loop. A missing column throws
         // before any row is read, and the finally block still closes the cursor.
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
         int reportingMangerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reportingMangerId");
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
         // The row count only sets the starting capacity. An empty result returns an empty list,
         // not null.
         obj = new ArrayList(cursor.getCount());

         // The loop leaves only through the return when moveToNext fails, or through an exception
         // that passes through the finally block.
         while(true) {
            if (!cursor.moveToNext()) {
               return obj;
            }

            // Each nullable text column is checked with isNull, so SQL NULL stays a Java null.
            UserDetails user = new UserDetails();
            if (cursor.isNull(userIdIndex)) {
              user.id = null;
            } else {
               user.id = cursor.getString(userIdIndex);
            }

            if (cursor.isNull(firstNameIndex)) {
               user.firstName = null;
            } else {
               user.firstName = cursor.getString(firstNameIndex);
            }

            if (cursor.isNull(lastNameIndex)) {
               user.lastName = null;
            } else {
               user.lastName = cursor.getString(lastNameIndex);
            }

            if (cursor.isNull(employeeTypeIndex)) {
               user.jobTitle = null;
            } else {
               user.jobTitle = cursor.getString(employeeTypeIndex);
            }

            // joiningDate is read with getLong and no null check, like the int columns below.
            user.joinedAt = cursor.getLong(joiningDateIndex);
            if (cursor.isNull(departmentIdIndex)) {
               user.fullRoleName = null;
            } else {
               user.fullRoleName = cursor.getString(departmentIdIndex);
            }

            if (cursor.isNull(teamIdIndex)) {
               user.email = null;
            } else {
               user.email = cursor.getString(teamIdIndex);
            }

            if (cursor.isNull(subDepartmentIdIndex)) {
               user.phone = null;
            } else {
               user.phone = cursor.getString(subDepartmentIdIndex);
            }

            if (cursor.isNull(branchIdIndex)) {
               user.address = null;
            } else {
               user.address = cursor.getString(branchIdIndex);
            }

            if (cursor.isNull(designationIndex)) {
               user.city = null;
            } else {
               user.city = cursor.getString(designationIndex);
            }

            // userType fills postalCode and status fills age, both read with getInt and no null
            // check.
            user.postalCode = cursor.getInt(userTypeIndex);
            user.age = cursor.getInt(statusIndex);
            if (cursor.isNull(reportingMangerIdIndex)) {
               user.department = null;
            } else {
               user.department = cursor.getString(reportingMangerIdIndex);
            }

            if (cursor.isNull(hrInchargeIdIndex)) {
               user.manager = null;
            } else {
               user.manager = cursor.getString(hrInchargeIdIndex);
            }

            if (cursor.isNull(costCenterIdIndex)) {
               user.location = null;
            } else {
               user.location = cursor.getString(costCenterIdIndex);
            }

            if (cursor.isNull(dateOfBirthIndex)) {
               user.country = null;
            } else {
               user.country = cursor.getString(dateOfBirthIndex);
            }

            // marital_status fills status and gender fills level.
            user.status = cursor.getInt(maritalStatusIndex);
            user.level = cursor.getInt(genderIndex);
            if (cursor.isNull(bloodGroupIndex)) {
               user.avatarUrl = null;
            } else {
               user.avatarUrl = cursor.getString(bloodGroupIndex);
            }

            // Any nonzero deleted value sets verified to true: 1 gives true, 2 gives true, and
            // only 0 gives false.
            boolean tmp = true;
            if (cursor.getInt(deletedIndex) == 0) {
               tmp = false;
            }

            user.verified = tmp;
            // The timestamp is boxed only when present, so fromTimestamp receives null for a NULL
            // column.
            Long value = null;
            if (!cursor.isNull(lastUpdatedTimeIndex)) {
               value = cursor.getLong(lastUpdatedTimeIndex);
            }

             user.lastLogin = ViewUtils.fromTimestamp(value);
            if (cursor.isNull(imageIndex)) {
               user.avatarBytes = null;
            } else {
               // The image column is read as raw bytes into avatarBytes.
               user.avatarBytes = cursor.getBlob(imageIndex);
            }

            // jsonData text, or null when the column is NULL, is handed to ViewUtils.fromJson, and
            // the result is stored in user.user.
            String json = null;
            if (!cursor.isNull(jsonDataIndex)) {
               json = cursor.getString(jsonDataIndex);
            }

            user.user = ViewUtils.fromJson(json);
            // Users are appended in cursor order.
            obj.add(user);
         }
      } finally {
         // The cursor is closed on both a normal return and an exception. The query is not
         // released here, so call() can run again.
         cursor.close();
      }
   }

   public UserListQuery(UserDaoImpl owner, RoomSQLiteQuery statement) {
      super();
      this.owner=owner;
      this.statement=statement;
   }

   /**
    * Returns the query to its pool only when the garbage collector finalizes this object, so the
    * query stays acquired until then.
    */
   @Override
   public void finalize() {
      statement.release();
   }
}
