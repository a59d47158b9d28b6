/*
 * Reads and clears the TooltipEntity table. getTeamTimeOffTooltip queries by a fixed viewId and
 * maps the first row onto a Note. It copies viewId into title, status into kind, extraInfo into
 * body and lastUpdatedTime into createdAt. deleteAll compiles a new DELETE statement on each call
 * and runs it inside a transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converter.ViewUtils;
import app.data.entity.Note;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TooltipDaoImpl implements TooltipDao {
   public final RoomDatabase __db;

   @Override
   public Note getTeamTimeOffTooltip() {
      // The view id is a constant bound here, so callers pass no arguments and always get the same
      // row.
      RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM TooltipEntity where viewId=(?)", 1);
      statement.bindString(1, "view1MyTeamTimeOff");
      this.__db.assertNotSuspendingTransaction();
      Cursor cursor = DBUtil.query(this.__db, statement, false);

      Note obj = null;
      try {
         int viewIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewId");
         int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
         int extraInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extraInfo");
         int lastUpdatedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastUpdatedTime");

        // Only the first matching row is used; no match returns null.
        if (cursor.moveToFirst()) {
            obj = new Note();
            if (cursor.isNull(viewIdIndex)) {
               obj.title = null;
            } else {
               obj.title = cursor.getString(viewIdIndex);
            }

            // status is read without a null check, unlike the text columns beside it.
            obj.kind = cursor.getInt(statusIndex);
            if (cursor.isNull(extraInfoIndex)) {
               obj.body = null;
            } else {
               obj.body = cursor.getString(extraInfoIndex);
            }
             // The ternary gives a null Long for a NULL column, so the converter receives null and
             // not 0.
             obj.createdAt = ViewUtils.fromTimestamp(cursor.isNull(lastUpdatedTimeIndex) ? null : cursor.getLong(lastUpdatedTimeIndex));
         }


      } finally {
         // The cursor is closed and the query released even if a column lookup throws.
         cursor.close();
         statement.release();
      }

      return obj;
   }

   @Override
   public void deleteAll() {
      this.__db.assertNotSuspendingTransaction();
      // This statement is compiled on every call rather than pooled like SettingsDeleteAdapter's.
      final SupportSQLiteStatement _stmt = this.__db.compileStatement("DELETE FROM TooltipEntity");
      this.__db.beginTransaction();
      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }
   }

   public TooltipDaoImpl(RoomDatabase database) {
      super();
      this.__db = database;
      new AtomicBoolean(false);
   }
}
