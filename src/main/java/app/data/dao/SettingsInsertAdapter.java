/*
 * Binds one SettingsEntity into an INSERT OR REPLACE statement for Room's insertion adapter, so a
 * new row replaces any row it conflicts with instead of failing.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import app.data.converter.ViewUtils;
import app.data.entity.SettingsEntity;

public final class SettingsInsertAdapter extends EntityInsertionAdapter {
   public SettingsInsertAdapter(RoomDatabase db) {
      super(db);
   }

   @Override
   public String createQuery() {
      return "INSERT OR REPLACE INTO `SettingsEntity` (`settings_key`,`settings_value`,`parent_key`,`lastUpdatedTime`) VALUES (?,?,?,?)";
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object item) {
      // The cast is unchecked, so an item that is not a SettingsEntity throws ClassCastException.
      SettingsEntity entity = (SettingsEntity)item;
      // Parameter positions 1 to 4 follow the column order in createQuery. Each null field binds
      // NULL explicitly instead of passing null to bindString.
      String text = entity.getSettingsKey();
      if (text == null) {
         statement.bindNull(1);
      } else {
         statement.bindString(1, text);
      }

      text = entity.getSettingsValue();
      if (text == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, text);
      }

      text = entity.getParentKey();
      if (text == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, text);
      }

      // The date goes through ViewUtils.toTimestamp; a null result binds NULL in column 4.
      Long timestamp = ViewUtils.toTimestamp(entity.getLastUpdatedTime());
      if (timestamp == null) {
         statement.bindNull(4);
      } else {
         statement.bindLong(4, timestamp);
      }

   }
}
