/*
 * Defines the app's Room database. Room generates the subclass that implements the DAO getters,
 * and getInstance lazily builds one shared instance on the file persistence_database.db from the
 * application context. The migrations carry an existing file up to version 5. The multi-step ones
 * repeat the work of the single steps they span, so an upgraded file ends with the same tables and
 * columns whichever path Room takes. The static helpers hold CREATE statements shared by several
 * migrations.
 */
package com.ralrolor.evvelin.db;

import android.content.Context;

import app.core.common.data.dao.TimeOffBalanceDao;
import app.data.dao.ApiCacheDao;
import app.data.dao.DepartmentDao;
import app.data.dao.OfflineDao;
import app.data.dao.SessionDao;
import app.data.dao.SyncDao;
import app.data.dao.TooltipDao;
import app.data.dao.UserDao;
import app.data.dao.SettingsDao;
import app.data.dao.UserFilterItemDao;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;


public abstract class PersistenceDatabase extends RoomDatabase {
    /**
     * Null until the first getInstance call; after that, that call's database is returned to every
     * caller.
     */
    public static PersistenceDatabase instance;

    public abstract ApiCacheDao apiCacheDao();

    public abstract DepartmentDao departmentDao();

    public abstract OfflineDao offlineDao();

    public abstract TooltipDao tooltipDao();

    public abstract UserDao userDao();

    public abstract SyncDao syncDao();

    public abstract SessionDao sessionDao();

    public abstract UserFilterItemDao userFilterItemDao();

    public abstract SettingsDao userFilterDao();

    public abstract TimeOffBalanceDao timeOffBalanceDao();

    // The names the callers use for the DAOs above.
    public SyncDao settingsDao() {
        return syncDao();
    }

    public SettingsDao timeOffDao() {
        return userFilterDao();
    }

    public static PersistenceDatabase getInstance(final Context context) {
        synchronized (PersistenceDatabase.class) {
            synchronized (PersistenceDatabase.class) {

                // Checked under the class lock, so concurrent first calls build only one database.
                // The application context keeps the database from holding on to an activity.
                if (instance == null) {

                    RoomDatabase.Builder builder = Room.databaseBuilder(
                            context.getApplicationContext(),
                            PersistenceDatabase.class,
                            "persistence_database.db"
                    );
                    // Room needs a migration path for each upgrade it meets. With no destructive
                    // fallback set on this builder, an upgrade with no matching path fails when
                    // the database opens.
                    builder.addMigrations(MIGRATION_1_2, MIGRATION_1_3, MIGRATION_2_3, MIGRATION_1_4, MIGRATION_2_4, MIGRATION_3_4, MIGRATION_4_5);
                    instance = (PersistenceDatabase) builder.build();
                }
            }
        }
        return instance;
    }

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // ADD COLUMN fails if the column already exists, so unlike the IF NOT EXISTS helpers
            // this must run once per file. Existing rows get NULL.
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN lastUpdatedTime INTEGER default NULL");
        }
    };

    /**
     * Adds the time-off balances table; Room reaches 5 from any older version through 4.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            createTimeOffBalancesTable(db);
        }
    };

    public static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            createTooltipTable(db);
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            createSettingsTable(db);
        }
    };

    public static final Migration MIGRATION_1_3 = new Migration(1,3) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            createTooltipTable(db);
            createSettingsTable(db);
        }
    };
    /**
     * Same result as 1_2, 2_3 and 3_4 run in order: the tooltip table, then the settings table,
     * then the new UserEntity column.
     */
    public static final Migration MIGRATION_1_4 = new Migration(1,4) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            createTooltipTable(db);
            createSettingsTable(db);
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN lastUpdatedTime INTEGER default NULL");
        }
    };

    /**
     * Same result as 2_3 followed by 3_4.
     */
    public static final Migration MIGRATION_2_4 = new Migration(2,4) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            createSettingsTable(db);
            db.execSQL("ALTER TABLE UserEntity ADD COLUMN lastUpdatedTime INTEGER default NULL");
        }
    };

    /**
     * Room checks the schema after migrating, so these columns, keys and index must match the
     * TooltipEntity definition. IF NOT EXISTS lets a repeated call pass without error.
     */
    public static void createTooltipTable(SupportSQLiteDatabase db) {
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) db;
        // Tooltip table is added
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `TooltipEntity` (`viewId` TEXT NOT NULL, `status` INTEGER NOT NULL, " +
                "`extraInfo` TEXT, `lastUpdatedTime` INTEGER, PRIMARY KEY(`viewId`))");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_TooltipEntity_viewId` ON `TooltipEntity` (`viewId`)");

    }

    public static void createSettingsTable(SupportSQLiteDatabase db) {
        SupportSQLiteDatabase supportSQLiteDatabase = (SupportSQLiteDatabase) db;
        // settings_key is the primary key, so each key holds one row, and parent_key may not be
        // null. The same post-migration schema check applies as for the tooltip table.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`settings_key` TEXT NOT NULL, " +
                "`settings_value` TEXT, `parent_key` TEXT NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`settings_key`))");
        supportSQLiteDatabase.execSQL("CREATE INDEX IF NOT EXISTS `index_SettingsEntity_settings_key` ON `SettingsEntity` (`settings_key`)");
    }

    /**
     * One row per user: the balances payload the older time-off screens read, as JSON in details.
     */
    public static void createTimeOffBalancesTable(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `TimeOffBalances` (`userId` TEXT NOT NULL, `details` TEXT, PRIMARY KEY(`userId`))");
    }
}
