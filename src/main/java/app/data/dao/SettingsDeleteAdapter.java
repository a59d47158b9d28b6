/*
 * Supplies the shared, reusable statement that deletes every SettingsEntity row;
 * SettingsDaoImpl.deleteAll acquires and releases it.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SettingsDeleteAdapter extends SharedSQLiteStatement {
   public SettingsDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return "DELETE FROM SettingsEntity";
   }
}
