/*
 * Implements the app's SQLite database on Room: it creates and drops eleven tables, compares the
 * on-disk schema with what the entities expect, deletes every row on demand, and hands out DAO
 * objects. createOpenHelper() wraps an anonymous delegate in RoomOpenHelper, which calls back into
 * createAllTables() for a new file, onValidateSchema() when it asks for a schema check, and
 * onOpen() once a connection is ready. onOpen() stores the connection in the inherited mDatabase,
 * turns foreign keys on and starts the invalidation tracker, whose table list comes from
 * createInvalidationTracker(). The DAO getters share the instance monitor and the volatile fields
 * so each DAO is built at most once.
 */
package com.ralrolor.evvelin.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.core.common.data.dao.TimeOffBalanceDao;
import app.core.common.data.dao.TimeOffBalanceDaoImpl;
import app.data.dao.ApiCacheDao;
import app.data.dao.ApiCacheDaoImpl;
import app.data.dao.BaseDao;
import app.data.dao.DepartmentDao;
import app.data.dao.DepartmentDaoImpl;
import app.data.dao.FilterDaoImpl;
import app.data.dao.OfflineDao;
import app.data.dao.OfflineDaoImpl;
import app.data.dao.SessionDao;
import app.data.dao.SessionDaoImpl;
import app.data.dao.SettingsDao;
import app.data.dao.SettingsDaoImpl;
import app.data.dao.SyncDao;
import app.data.dao.TooltipDao;
import app.data.dao.TooltipDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import app.data.dao.UserFilterItemDao;
import app.data.dao.UserFilterItemDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Database with eleven tables. Each DAO is created lazily, at most once per instance, and cached in
 * the volatile fields below.
 */
public final class PersistenceDatabase_Impl extends PersistenceDatabase {
   /**
    * In this class each of these fields is assigned only inside its getter's synchronized block;
    * volatile makes the fully built DAO visible to threads that read it on the unlocked fast path.
    */
   public volatile OfflineDaoImpl offlineDao;
   public volatile TooltipDaoImpl tooltipDao;
   /**
    * Backs userFilterDao(), which returns this SettingsDaoImpl.
    */
   public volatile SettingsDaoImpl settingsDao;
   public volatile DepartmentDaoImpl departmentDao;
   public volatile ApiCacheDaoImpl apiCacheDao;
   public volatile UserDaoImpl userDao;
   /**
    * Backs syncDao(); callers asking for a SyncDao receive this FilterDaoImpl.
    */
   public volatile FilterDaoImpl filterDao;
   public volatile UserFilterItemDaoImpl userFilterItemDao;
   public volatile SessionDaoImpl sessionDao;
   public volatile TimeOffBalanceDaoImpl timeOffBalanceDao;

   /**
    * Builds the SupportSQLiteOpenHelper for this database. The delegate carries schema version 5
    * and the SQL for create, drop, validation and open. RoomOpenHelper also receives the identity
    * hash and, as its last argument, a legacy hash that it accepts as a second valid match when it
    * checks the hash stored in an existing file.
    */
   @Override
   public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // The identity hash passed after this callback must equal the literal written into
      // room_master_table on create. If the schema changes, the CREATE statements, the checks in
      // onValidateSchema(), the drops in dropAllTables() and both hash uses must change together.
      final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
         // RoomOpenHelper calls this for a file with no schema yet, and again after
         // dropAllTables() when data is discarded; IF NOT EXISTS keeps a repeat run from failing
         // on tables that are already there.
         @Override
         public void createAllTables(SupportSQLiteDatabase _db) {
            final FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase)_db;
            // Each table also gets a non-unique index on its primary key column. onValidateSchema() expects every
            // one of these indices by name, so dropping one here fails validation.
            db.execSQL("CREATE TABLE IF NOT EXISTS `DepartmentEntity` (`departmentId` TEXT NOT NULL, `name` TEXT, `deleted` INTEGER NOT NULL, `users` TEXT, PRIMARY KEY(`departmentId`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_DepartmentEntity_departmentId` ON `DepartmentEntity` (`departmentId`)");
            // Only userId is in the key; the INTEGER columns joiningDate, userType, status,
            // marital_status, gender and deleted are NOT NULL, while lastUpdatedTime, image and
            // the TEXT columns may hold null, and onValidateSchema() checks each of these flags.
            db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `employeeType` TEXT, `joiningDate` INTEGER NOT NULL, `departmentId` TEXT, `teamId` TEXT, `subDepartmentId` TEXT, `branchId` TEXT, `designation` TEXT, `userType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `reportingMangerId` TEXT, `hr_InchargeId` TEXT, `costCenterId` TEXT, `dateOfBirth` TEXT, `marital_status` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `blood_group` TEXT, `deleted` INTEGER NOT NULL, `lastUpdatedTime` INTEGER, `image` BLOB, `jsonData` TEXT, PRIMARY KEY(`userId`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserEntity_userId` ON `UserEntity` (`userId`)");
            // The column named order is quoted with backticks because ORDER is an SQL keyword;
            // server_id is the column that FilterChildItem's foreign key points to.
            db.execSQL("CREATE TABLE IF NOT EXISTS `FilterParentItem` (`server_id` INTEGER NOT NULL, `label` TEXT, `value` TEXT, `isResource` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `hint` TEXT, `api_key` TEXT, PRIMARY KEY(`server_id`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_FilterParentItem_server_id` ON `FilterParentItem` (`server_id`)");
            // The key is the triple (server_id, parentId, value), so rows (1, 7, 'a') and (1, 8,
            // 'a') both fit while a second (1, 7, 'a') conflicts. ON DELETE CASCADE removes a
            // parent's child rows when the parent row is deleted, but only on connections where
            // foreign keys are on, which onOpen() arranges.
            db.execSQL("CREATE TABLE IF NOT EXISTS `FilterChildItem` (`server_id` INTEGER NOT NULL, `value` TEXT NOT NULL, `label` TEXT, `isResource` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `hint` TEXT, PRIMARY KEY(`server_id`, `parentId`, `value`), FOREIGN KEY(`parentId`) REFERENCES `FilterParentItem`(`server_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            // FilterChildItem gets two indices, one on server_id and one on the foreign key column
            // parentId; validation expects both by these names.
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_FilterChildItem_server_id` ON `FilterChildItem` (`server_id`)");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_FilterChildItem_parentId` ON `FilterChildItem` (`parentId`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `UserFilterItem` (`id` INTEGER NOT NULL, `name` TEXT, `jsonData` TEXT, PRIMARY KEY(`id`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserFilterItem_id` ON `UserFilterItem` (`id`)");
            // A row may have a null response but must carry a non-null parseKey and apiCode.
            db.execSQL("CREATE TABLE IF NOT EXISTS `ApiCacheEntity` (`apiKey` TEXT NOT NULL, `apiCode` INTEGER NOT NULL, `response` TEXT, `parseKey` TEXT NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`apiKey`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_ApiCacheEntity_apiKey` ON `ApiCacheEntity` (`apiKey`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `SessionEntity` (`userId` TEXT NOT NULL, `loginResponse` TEXT, `jsonData` TEXT, `userInfo` TEXT, `lastUpdatedTime` INTEGER, PRIMARY KEY(`userId`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SessionEntity_userId` ON `SessionEntity` (`userId`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `OfflineEntity` (`id` INTEGER NOT NULL, `lastUpdatedUserCount` INTEGER NOT NULL, `lastUpdatedPageCount` INTEGER NOT NULL, `totalUserCount` INTEGER NOT NULL, `totalPageCount` INTEGER NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`id`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_OfflineEntity_id` ON `OfflineEntity` (`id`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `TooltipEntity` (`viewId` TEXT NOT NULL, `status` INTEGER NOT NULL, `extraInfo` TEXT, `lastUpdatedTime` INTEGER, PRIMARY KEY(`viewId`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_TooltipEntity_viewId` ON `TooltipEntity` (`viewId`)");
            db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`settings_key` TEXT NOT NULL, `settings_value` TEXT, `parent_key` TEXT NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`settings_key`))");
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_SettingsEntity_settings_key` ON `SettingsEntity` (`settings_key`)");
            // Creates the eleventh table through a helper on the parent class. onValidateSchema()
            // expects it as TimeOffBalances with a non-null TEXT userId primary key, a nullable
            // TEXT details column and no index or foreign key, so that helper must build exactly
            // this shape; dropAllTables() and clearAllTables() name this table too.
            PersistenceDatabase.createTimeOffBalancesTable(db);
            // This table holds the identity hash that RoomOpenHelper compares on later opens.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE on a fixed id keeps the table at one row, so running this again
            // overwrites the stored hash rather than adding a second row.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6f1c0e2a4b8d4e5f9a7b3c2d1e0f5a69')");
         }

         // Used when all data is discarded, such as a destructive fallback during migration. Each
         // DROP uses IF EXISTS so a partly built file does not fail here. The list must name every
         // table createAllTables() makes, TimeOffBalances included, or an old table survives the
         // reset, is skipped by IF NOT EXISTS on re-creation and keeps its stale shape.
         @Override
         public void dropAllTables(SupportSQLiteDatabase _db) {
            final FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase)_db;
            db.execSQL("DROP TABLE IF EXISTS `DepartmentEntity`");
            db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
            db.execSQL("DROP TABLE IF EXISTS `FilterParentItem`");
            db.execSQL("DROP TABLE IF EXISTS `FilterChildItem`");
            db.execSQL("DROP TABLE IF EXISTS `UserFilterItem`");
            db.execSQL("DROP TABLE IF EXISTS `ApiCacheEntity`");
            db.execSQL("DROP TABLE IF EXISTS `SessionEntity`");
            db.execSQL("DROP TABLE IF EXISTS `OfflineEntity`");
            db.execSQL("DROP TABLE IF EXISTS `TooltipEntity`");
            db.execSQL("DROP TABLE IF EXISTS `SettingsEntity`");
            db.execSQL("DROP TABLE IF EXISTS `TimeOffBalances`");
            // Registered callbacks have no work here; they only must not be null
            if (PersistenceDatabase_Impl.this.mCallbacks != null) {
               for (int _i = 0, _size = PersistenceDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                  Objects.requireNonNull(PersistenceDatabase_Impl.this.mCallbacks.get(_i));
               }
            }
         }

         // RoomOpenHelper calls this after createAllTables() has built a new file, so every table
         // already exists when it runs.
         @Override
         public void onCreate(SupportSQLiteDatabase _db) {
            // Registered callbacks have no work here; they only must not be null
            if (PersistenceDatabase_Impl.this.mCallbacks != null) {
               for (int _i = 0, _size = PersistenceDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                  Objects.requireNonNull(PersistenceDatabase_Impl.this.mCallbacks.get(_i));
               }
            }
         }

         // Runs each time a connection opens, after RoomOpenHelper has checked the stored identity
         // hash.
         @Override
         public void onOpen(SupportSQLiteDatabase _db) {
            // Stored first so the inherited database state points at this connection before the
            // tracker and callbacks below use it.
            PersistenceDatabase_Impl.this.mDatabase = _db;
            final FrameworkSQLiteDatabase db = (FrameworkSQLiteDatabase)_db;
            db.execSQL("PRAGMA foreign_keys = ON");
            // Sets up the tracker's change tracking on this connection; the tables it watches come
            // from createInvalidationTracker().
            PersistenceDatabase_Impl.this.internalInitInvalidationTracker(db);
            // Unlike onCreate() and dropAllTables(), registered callbacks receive this call, and
            // they see a connection with foreign keys already on.
            if (PersistenceDatabase_Impl.this.mCallbacks != null) {
               for (int _i = 0, _size = PersistenceDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                  PersistenceDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
               }
            }
         }

         // Before migrations run, this removes Room's FTS content-sync triggers so migration steps
         // do not trip over them; createInvalidationTracker() declares no FTS shadow tables.
         @Override
         public void onPreMigrate(SupportSQLiteDatabase db) {
            DBUtil.dropFtsSyncTriggers(db);
         }

         // Left empty; RoomOpenHelper validates the migrated schema with onValidateSchema() before
         // calling this.
         @Override
         public void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         // Builds an expected TableInfo for each table from hard-coded columns, foreign keys and
         // indices, reads the actual one with TableInfo.read(), and returns at the first mismatch
         // with a message holding both, so later tables go unchecked. A false result makes
         // RoomOpenHelper throw IllegalStateException, so a migration that leaves a column type,
         // nullability, key position, index or foreign key different stops the database from
         // opening.
         @Override
         public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // The capacity argument equals the column count, here 4; it only sizes the map.
            final HashMap<String, TableInfo.Column> _columnsDepartmentEntity = new HashMap<String, TableInfo.Column>(4);
            // Column arguments start with name, SQL type, notNull and primary key position, which
            // is 1-based and 0 for columns outside the key; departmentId is TEXT, NOT NULL and
            // first in the key.
            _columnsDepartmentEntity.put("departmentId", new TableInfo.Column("departmentId", "TEXT", true, 1, null, 1));
            _columnsDepartmentEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            _columnsDepartmentEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
            _columnsDepartmentEntity.put("users", new TableInfo.Column("users", "TEXT", false, 0, null, 1));
            // An empty set is still compared, so a foreign key present on the real table makes the
            // check fail.
            final HashSet<TableInfo.ForeignKey> _foreignKeysDepartmentEntity = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesDepartmentEntity = new HashSet<TableInfo.Index>(1);
            // Index arguments are name, unique flag, columns and sort orders; unique is false,
            // matching the plain CREATE INDEX in createAllTables() even though the column is the
            // primary key.
            _indicesDepartmentEntity.add(new TableInfo.Index("index_DepartmentEntity_departmentId", false, Arrays.asList("departmentId"), Arrays.asList("ASC")));
            final TableInfo _infoDepartmentEntity = new TableInfo("DepartmentEntity", _columnsDepartmentEntity, _foreignKeysDepartmentEntity, _indicesDepartmentEntity);
            // Reads columns, foreign keys and indices from the open file; a missing table reads
            // back with no columns and therefore fails the comparison.
            final TableInfo _existingDepartmentEntity = TableInfo.read(_db, "DepartmentEntity");
            if (!_infoDepartmentEntity.equals(_existingDepartmentEntity)) {
               // The message names the entity class so the failure report points at the entity
               // whose table no longer matches.
               return new RoomOpenHelper.ValidationResult(false, "DepartmentEntity(com.ralrolor.evvelin.db.entity.DepartmentEntity).\n"
                       + " Expected:\n" + _infoDepartmentEntity + "\n"
                       + " Found:\n" + _existingDepartmentEntity);
            }
            // The 23 entries must line up one for one with the 23 columns in the CREATE statement;
            // an extra or missing column on either side fails the comparison.
            final HashMap<String, TableInfo.Column> _columnsUserEntity = new HashMap<String, TableInfo.Column>(23);
            _columnsUserEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
            _columnsUserEntity.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("employeeType", new TableInfo.Column("employeeType", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("joiningDate", new TableInfo.Column("joiningDate", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("departmentId", new TableInfo.Column("departmentId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("teamId", new TableInfo.Column("teamId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("subDepartmentId", new TableInfo.Column("subDepartmentId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("branchId", new TableInfo.Column("branchId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("designation", new TableInfo.Column("designation", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("reportingMangerId", new TableInfo.Column("reportingMangerId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("hr_InchargeId", new TableInfo.Column("hr_InchargeId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("costCenterId", new TableInfo.Column("costCenterId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("dateOfBirth", new TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("marital_status", new TableInfo.Column("marital_status", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("blood_group", new TableInfo.Column("blood_group", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            _columnsUserEntity.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, 1));
            _columnsUserEntity.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysUserEntity = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesUserEntity = new HashSet<TableInfo.Index>(1);
            _indicesUserEntity.add(new TableInfo.Index("index_UserEntity_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
            final TableInfo _infoUserEntity = new TableInfo("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
            final TableInfo _existingUserEntity = TableInfo.read(_db, "UserEntity");
            if (!_infoUserEntity.equals(_existingUserEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "UserEntity(com.ralrolor.evvelin.db.entity.UserEntity).\n"
                       + " Expected:\n" + _infoUserEntity + "\n"
                       + " Found:\n" + _existingUserEntity);
            }
            final HashMap<String, TableInfo.Column> _columnsFilterParentItem = new HashMap<String, TableInfo.Column>(10);
            _columnsFilterParentItem.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 1, null, 1));
            _columnsFilterParentItem.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
            _columnsFilterParentItem.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, 1));
            _columnsFilterParentItem.put("isResource", new TableInfo.Column("isResource", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, 1));
            _columnsFilterParentItem.put("api_key", new TableInfo.Column("api_key", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysFilterParentItem = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesFilterParentItem = new HashSet<TableInfo.Index>(1);
            _indicesFilterParentItem.add(new TableInfo.Index("index_FilterParentItem_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
            final TableInfo _infoFilterParentItem = new TableInfo("FilterParentItem", _columnsFilterParentItem, _foreignKeysFilterParentItem, _indicesFilterParentItem);
            final TableInfo _existingFilterParentItem = TableInfo.read(_db, "FilterParentItem");
            if (!_infoFilterParentItem.equals(_existingFilterParentItem)) {
               return new RoomOpenHelper.ValidationResult(false, "FilterParentItem(com.ralrolor.evvelin.db.entity.FilterParentItem).\n"
                       + " Expected:\n" + _infoFilterParentItem + "\n"
                       + " Found:\n" + _existingFilterParentItem);
            }
            final HashMap<String, TableInfo.Column> _columnsFilterChildItem = new HashMap<String, TableInfo.Column>(9);
            _columnsFilterChildItem.put("server_id", new TableInfo.Column("server_id", "INTEGER", true, 1, null, 1));
            // Key positions follow the PRIMARY KEY clause, not column order: server_id is 1,
            // parentId 2 and value 3, although value is the second column declared, so reordering
            // that clause in createAllTables() fails this check.
            _columnsFilterChildItem.put("value", new TableInfo.Column("value", "TEXT", true, 3, null, 1));
            _columnsFilterChildItem.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, 1));
            _columnsFilterChildItem.put("isResource", new TableInfo.Column("isResource", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("actionType", new TableInfo.Column("actionType", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 2, null, 1));
            _columnsFilterChildItem.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("hint", new TableInfo.Column("hint", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysFilterChildItem = new HashSet<TableInfo.ForeignKey>(1);
            // ForeignKey arguments are referenced table, on-delete action, on-update action, local
            // columns and referenced columns, so CASCADE and NO ACTION here mirror ON DELETE
            // CASCADE ON UPDATE NO ACTION in the CREATE statement; swapping them fails validation.
            _foreignKeysFilterChildItem.add(new TableInfo.ForeignKey("FilterParentItem", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("server_id")));
            final HashSet<TableInfo.Index> _indicesFilterChildItem = new HashSet<TableInfo.Index>(2);
            _indicesFilterChildItem.add(new TableInfo.Index("index_FilterChildItem_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
            _indicesFilterChildItem.add(new TableInfo.Index("index_FilterChildItem_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
            final TableInfo _infoFilterChildItem = new TableInfo("FilterChildItem", _columnsFilterChildItem, _foreignKeysFilterChildItem, _indicesFilterChildItem);
            final TableInfo _existingFilterChildItem = TableInfo.read(_db, "FilterChildItem");
            if (!_infoFilterChildItem.equals(_existingFilterChildItem)) {
               return new RoomOpenHelper.ValidationResult(false, "FilterChildItem(com.ralrolor.evvelin.db.entity.FilterChildItem).\n"
                       + " Expected:\n" + _infoFilterChildItem + "\n"
                       + " Found:\n" + _existingFilterChildItem);
            }
            final HashMap<String, TableInfo.Column> _columnsUserFilterItem = new HashMap<String, TableInfo.Column>(3);
            _columnsUserFilterItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsUserFilterItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
            _columnsUserFilterItem.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysUserFilterItem = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesUserFilterItem = new HashSet<TableInfo.Index>(1);
            _indicesUserFilterItem.add(new TableInfo.Index("index_UserFilterItem_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
            final TableInfo _infoUserFilterItem = new TableInfo("UserFilterItem", _columnsUserFilterItem, _foreignKeysUserFilterItem, _indicesUserFilterItem);
            final TableInfo _existingUserFilterItem = TableInfo.read(_db, "UserFilterItem");
            if (!_infoUserFilterItem.equals(_existingUserFilterItem)) {
               return new RoomOpenHelper.ValidationResult(false, "UserFilterItem(com.ralrolor.evvelin.db.entity.UserFilterItem).\n"
                       + " Expected:\n" + _infoUserFilterItem + "\n"
                       + " Found:\n" + _existingUserFilterItem);
            }
            // parseKey is checked as notNull while response is not, matching NOT NULL on parseKey
            // alone among the TEXT columns.
            final HashMap<String, TableInfo.Column> _columnsApiCacheEntity = new HashMap<String, TableInfo.Column>(5);
            _columnsApiCacheEntity.put("apiKey", new TableInfo.Column("apiKey", "TEXT", true, 1, null, 1));
            _columnsApiCacheEntity.put("apiCode", new TableInfo.Column("apiCode", "INTEGER", true, 0, null, 1));
            _columnsApiCacheEntity.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, 1));
            _columnsApiCacheEntity.put("parseKey", new TableInfo.Column("parseKey", "TEXT", true, 0, null, 1));
            _columnsApiCacheEntity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysApiCacheEntity = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesApiCacheEntity = new HashSet<TableInfo.Index>(1);
            _indicesApiCacheEntity.add(new TableInfo.Index("index_ApiCacheEntity_apiKey", false, Arrays.asList("apiKey"), Arrays.asList("ASC")));
            final TableInfo _infoApiCacheEntity = new TableInfo("ApiCacheEntity", _columnsApiCacheEntity, _foreignKeysApiCacheEntity, _indicesApiCacheEntity);
            final TableInfo _existingApiCacheEntity = TableInfo.read(_db, "ApiCacheEntity");
            if (!_infoApiCacheEntity.equals(_existingApiCacheEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "ApiCacheEntity(com.ralrolor.evvelin.db.entity.ApiCacheEntity).\n"
                       + " Expected:\n" + _infoApiCacheEntity + "\n"
                       + " Found:\n" + _existingApiCacheEntity);
            }
            final HashMap<String, TableInfo.Column> _columnsSessionEntity = new HashMap<String, TableInfo.Column>(5);
            _columnsSessionEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
            _columnsSessionEntity.put("loginResponse", new TableInfo.Column("loginResponse", "TEXT", false, 0, null, 1));
            _columnsSessionEntity.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
            _columnsSessionEntity.put("userInfo", new TableInfo.Column("userInfo", "TEXT", false, 0, null, 1));
            _columnsSessionEntity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSessionEntity = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSessionEntity = new HashSet<TableInfo.Index>(1);
            _indicesSessionEntity.add(new TableInfo.Index("index_SessionEntity_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
            final TableInfo _infoSessionEntity = new TableInfo("SessionEntity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity);
            final TableInfo _existingSessionEntity = TableInfo.read(_db, "SessionEntity");
            if (!_infoSessionEntity.equals(_existingSessionEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "SessionEntity(com.ralrolor.evvelin.db.entity.SessionEntity).\n"
                       + " Expected:\n" + _infoSessionEntity + "\n"
                       + " Found:\n" + _existingSessionEntity);
            }
            final HashMap<String, TableInfo.Column> _columnsOfflineEntity = new HashMap<String, TableInfo.Column>(6);
            _columnsOfflineEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            _columnsOfflineEntity.put("lastUpdatedUserCount", new TableInfo.Column("lastUpdatedUserCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("lastUpdatedPageCount", new TableInfo.Column("lastUpdatedPageCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("totalUserCount", new TableInfo.Column("totalUserCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("totalPageCount", new TableInfo.Column("totalPageCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineEntity = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesOfflineEntity = new HashSet<TableInfo.Index>(1);
            _indicesOfflineEntity.add(new TableInfo.Index("index_OfflineEntity_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
            final TableInfo _infoOfflineEntity = new TableInfo("OfflineEntity", _columnsOfflineEntity, _foreignKeysOfflineEntity, _indicesOfflineEntity);
            final TableInfo _existingOfflineEntity = TableInfo.read(_db, "OfflineEntity");
            if (!_infoOfflineEntity.equals(_existingOfflineEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "OfflineEntity(com.ralrolor.evvelin.db.entity.OfflineEntity).\n"
                       + " Expected:\n" + _infoOfflineEntity + "\n"
                       + " Found:\n" + _existingOfflineEntity);
            }
            final HashMap<String, TableInfo.Column> _columnsTooltipEntity = new HashMap<String, TableInfo.Column>(4);
            _columnsTooltipEntity.put("viewId", new TableInfo.Column("viewId", "TEXT", true, 1, null, 1));
            _columnsTooltipEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
            _columnsTooltipEntity.put("extraInfo", new TableInfo.Column("extraInfo", "TEXT", false, 0, null, 1));
            _columnsTooltipEntity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysTooltipEntity = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesTooltipEntity = new HashSet<TableInfo.Index>(1);
            _indicesTooltipEntity.add(new TableInfo.Index("index_TooltipEntity_viewId", false, Arrays.asList("viewId"), Arrays.asList("ASC")));
            final TableInfo _infoTooltipEntity = new TableInfo("TooltipEntity", _columnsTooltipEntity, _foreignKeysTooltipEntity, _indicesTooltipEntity);
            final TableInfo _existingTooltipEntity = TableInfo.read(_db, "TooltipEntity");
            if (!_infoTooltipEntity.equals(_existingTooltipEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "TooltipEntity(com.ralrolor.evvelin.db.entity.TooltipEntity).\n"
                       + " Expected:\n" + _infoTooltipEntity + "\n"
                       + " Found:\n" + _existingTooltipEntity);
            }
            final HashMap<String, TableInfo.Column> _columnsSettingsEntity = new HashMap<String, TableInfo.Column>(4);
            _columnsSettingsEntity.put("settings_key", new TableInfo.Column("settings_key", "TEXT", true, 1, null, 1));
            _columnsSettingsEntity.put("settings_value", new TableInfo.Column("settings_value", "TEXT", false, 0, null, 1));
            _columnsSettingsEntity.put("parent_key", new TableInfo.Column("parent_key", "TEXT", true, 0, null, 1));
            _columnsSettingsEntity.put("lastUpdatedTime", new TableInfo.Column("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsEntity = new HashSet<TableInfo.ForeignKey>(0);
            final HashSet<TableInfo.Index> _indicesSettingsEntity = new HashSet<TableInfo.Index>(1);
            _indicesSettingsEntity.add(new TableInfo.Index("index_SettingsEntity_settings_key", false, Arrays.asList("settings_key"), Arrays.asList("ASC")));
            final TableInfo _infoSettingsEntity = new TableInfo("SettingsEntity", _columnsSettingsEntity, _foreignKeysSettingsEntity, _indicesSettingsEntity);
            final TableInfo _existingSettingsEntity = TableInfo.read(_db, "SettingsEntity");
            if (!_infoSettingsEntity.equals(_existingSettingsEntity)) {
               return new RoomOpenHelper.ValidationResult(false, "SettingsEntity(com.ralrolor.evvelin.db.entity.SettingsEntity).\n"
                       + " Expected:\n" + _infoSettingsEntity + "\n"
                       + " Found:\n" + _existingSettingsEntity);
            }
            // TimeOffBalances is created by a helper outside this class, so this block is what
            // confirms that the helper's table has exactly these two columns.
            final HashMap<String, TableInfo.Column> _columnsTimeOffBalances = new HashMap<String, TableInfo.Column>(2);
            _columnsTimeOffBalances.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
            _columnsTimeOffBalances.put("details", new TableInfo.Column("details", "TEXT", false, 0, null, 1));
            // Both sets are empty, so any foreign key or index on the real table, including one
            // the creating helper might add, fails the comparison.
            final TableInfo _infoTimeOffBalances = new TableInfo("TimeOffBalances", _columnsTimeOffBalances, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
            final TableInfo _existingTimeOffBalances = TableInfo.read(_db, "TimeOffBalances");
            if (!_infoTimeOffBalances.equals(_existingTimeOffBalances)) {
               return new RoomOpenHelper.ValidationResult(false, "TimeOffBalances(app.core.common.data.entity.TimeOffBalances).\n"
                       + " Expected:\n" + _infoTimeOffBalances + "\n"
                       + " Found:\n" + _existingTimeOffBalances);
            }
            // Reached only when all eleven tables matched.
            return new RoomOpenHelper.ValidationResult(true, null);
         }
      }, "6f1c0e2a4b8d4e5f9a7b3c2d1e0f5a69", "d18d3bd8fd128d9188fabef9e7b5f560");
      // Context and name come from the Room configuration; a null name gives an in-memory
      // database, but a null context is rejected before any helper is built.
      final Context _context = configuration.context;
      final String _name = configuration.name;
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      // Both boolean options are off; the open callback passed here is what routes create, upgrade
      // and open events to the delegate above.
      final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
      // The factory comes from the Room configuration, so whoever built that configuration chooses
      // the SQLite implementation behind the helper.
      return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
   }

   /**
    * Deletes every row of all eleven tables in one transaction, then checkpoints the write-ahead
    * log and compacts the file; the table definitions stay in place.
    */
   @Override
   public void clearAllTables() {
      // Throws on the main thread unless the Room configuration allows main-thread queries, since
      // the deletes and VACUUM below can block for long.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // One transaction makes the eleven deletes all-or-nothing: if any DELETE throws,
         // setTransactionSuccessful() is skipped and endTransaction() rolls back every table.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `DepartmentEntity`");
         _db.execSQL("DELETE FROM `UserEntity`");
         // With foreign keys on, deleting FilterParentItem rows cascades to their FilterChildItem
         // rows, so the next DELETE only clears child rows the cascade did not reach.
         _db.execSQL("DELETE FROM `FilterParentItem`");
         _db.execSQL("DELETE FROM `FilterChildItem`");
         _db.execSQL("DELETE FROM `UserFilterItem`");
         _db.execSQL("DELETE FROM `ApiCacheEntity`");
         _db.execSQL("DELETE FROM `SessionEntity`");
         _db.execSQL("DELETE FROM `OfflineEntity`");
         _db.execSQL("DELETE FROM `TooltipEntity`");
         _db.execSQL("DELETE FROM `SettingsEntity`");
         _db.execSQL("DELETE FROM `TimeOffBalances`");
         super.setTransactionSuccessful();
      } finally {
         // Runs even when a DELETE failed, so the transaction is closed and the checkpoint and
         // possible VACUUM below still run.
         super.endTransaction();
         // A FULL checkpoint copies the write-ahead log back into the main file; the returned
         // cursor is closed at once because only the side effect matters.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // VACUUM cannot run inside a transaction; when clearAllTables() is called within an outer
         // transaction, the nested endTransaction() leaves that one open and the compaction is
         // skipped.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   /**
    * Names the tables whose changes the tracker reports to observers; both maps are empty because
    * the schema declares no FTS shadow tables and no views.
    */
   @Override
   public InvalidationTracker createInvalidationTracker() {
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // The eleven names must cover every table created in createAllTables(); a table left out here is not listed
      // to this tracker.
      return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DepartmentEntity","UserEntity","FilterParentItem","FilterChildItem","UserFilterItem","ApiCacheEntity","SessionEntity","OfflineEntity","TooltipEntity","SettingsEntity","TimeOffBalances");
   }

   /**
    * Returns an empty list, so no automatic migrations are declared and version upgrades rely on
    * migrations supplied through the Room configuration.
    */
   @Override
   public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
      return Arrays.asList();
   }

   /**
    * Empty because no auto-migration needs a spec class; Room compares the specs given in the
    * configuration against this set.
    */
   @Override
   public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<Class<? extends AutoMigrationSpec>>();
   }

   /**
    * Maps each DAO interface to the type converter classes it requires; every list is empty, so
    * the configuration need not supply any converter for these eleven DAO types.
    */
   @Override
   public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      final HashMap<Class<?>, List<Class<?>>> _map = new HashMap<Class<?>, List<Class<?>>>();
      _map.put(DepartmentDao.class, Collections.<Class<?>>emptyList());
      _map.put(ApiCacheDao.class, Collections.<Class<?>>emptyList());
      _map.put(UserDao.class, Collections.<Class<?>>emptyList());
      // Keyed by the interface SyncDao, although syncDao() hands out a FilterDaoImpl.
      _map.put(SyncDao.class, Collections.<Class<?>>emptyList());
      _map.put(UserFilterItemDao.class, Collections.<Class<?>>emptyList());
      _map.put(SessionDao.class, Collections.<Class<?>>emptyList());
      _map.put(OfflineDao.class, Collections.<Class<?>>emptyList());
      _map.put(TooltipDao.class, Collections.<Class<?>>emptyList());
      _map.put(SettingsDao.class, Collections.<Class<?>>emptyList());
      _map.put(BaseDao.class, Collections.<Class<?>>emptyList());
      _map.put(TimeOffBalanceDao.class, Collections.<Class<?>>emptyList());
      return _map;
   }

   /**
    * Double-checked locking: once built, the DAO is returned without a lock, and the second null
    * check inside synchronized(this) stops two threads that both saw null from building two.
    * Example: threads A and B call at once and both read null; A enters the lock and builds the
    * DAO, then B enters, finds the field set and returns A's object.
    */
   @Override
   public TooltipDao tooltipDao() {
      if (tooltipDao != null) {
         return tooltipDao;
      } else {
         // Every getter locks the same monitor, the database object itself, so building one DAO
         // briefly blocks the first call to any other getter.
         synchronized(this) {
            if(tooltipDao == null) {
               tooltipDao = new TooltipDaoImpl(this);
            }
            return tooltipDao;
         }
      }
   }

   /**
    * Same lazy pattern as tooltipDao(), caching a UserDaoImpl that is handed this database.
    */
   @Override
   public UserDao userDao() {
      if (userDao != null) {
         return userDao;
      } else {
         synchronized(this) {
            if(userDao == null) {
               userDao = new UserDaoImpl(this);
            }
            return userDao;
         }
      }
   }

   @Override
   public UserFilterItemDao userFilterItemDao() {
      if (userFilterItemDao != null) {
         return userFilterItemDao;
      } else {
         synchronized(this) {
            if(userFilterItemDao == null) {
               userFilterItemDao = new UserFilterItemDaoImpl(this);
            }
            return userFilterItemDao;
         }
      }
   }

   /**
    * Same pattern; the ApiCacheDaoImpl is built once and later calls return that same object.
    */
   @Override
   public ApiCacheDao apiCacheDao() {
      if (apiCacheDao != null) {
         return apiCacheDao;
      } else {
         synchronized(this) {
            if(apiCacheDao == null) {
               apiCacheDao = new ApiCacheDaoImpl(this);
            }
            return apiCacheDao;
         }
      }
   }

   @Override
   public DepartmentDao departmentDao() {
      if (departmentDao != null) {
         return departmentDao;
      } else {
         synchronized(this) {
            if(departmentDao == null) {
               departmentDao = new DepartmentDaoImpl(this);
            }
            return departmentDao;
         }
      }
   }

   /**
    * Returns the FilterDaoImpl held in filterDao, typed as SyncDao; repeated calls return the same
    * object.
    */
   @Override
   public SyncDao syncDao() {
      if (filterDao != null) {
         return filterDao;
      } else {
         synchronized(this) {
            if(filterDao == null) {
               filterDao = new FilterDaoImpl(this);
            }
            return filterDao;
         }
      }
   }

   @Override
   public OfflineDao offlineDao() {
      if (offlineDao != null) {
         return offlineDao;
      } else {
         synchronized(this) {
            if(offlineDao == null) {
               offlineDao = new OfflineDaoImpl(this);
            }
            return offlineDao;
         }
      }
   }

   @Override
   public SessionDao sessionDao() {
      if (sessionDao != null) {
         return sessionDao;
      } else {
         synchronized(this) {
            if(sessionDao == null) {
               sessionDao = new SessionDaoImpl(this);
            }
            return sessionDao;
         }
      }
   }

   /**
    * Returns the SettingsDaoImpl held in settingsDao, typed as SettingsDao, with the same locking
    * as the other getters.
    */
   @Override
   public SettingsDao userFilterDao() {
      if (settingsDao != null) {
         return settingsDao;
      } else {
         synchronized(this) {
            if(settingsDao == null) {
               settingsDao = new SettingsDaoImpl(this);
            }
            return settingsDao;
         }
      }
   }

   /**
    * Same locking as tooltipDao(); this getter's DAO type comes from the app.core.common package
    * rather than app.data.
    */
   @Override
   public TimeOffBalanceDao timeOffBalanceDao() {
      if (timeOffBalanceDao != null) {
         return timeOffBalanceDao;
      } else {
         synchronized(this) {
            if(timeOffBalanceDao == null) {
               timeOffBalanceDao = new TimeOffBalanceDaoImpl(this);
            }
            return timeOffBalanceDao;
         }
      }
   }
}
