package com.ralrolor.evvelin.db;

import android.content.Context;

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
import app.data.dao.SyncDao;
import app.data.dao.TooltipDao;
import app.data.dao.TooltipDaoImpl;
import app.data.dao.UserDao;
import app.data.dao.UserDaoImpl;
import app.data.dao.UserFilterDao;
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
 * Database with ten tables. Each DAO is created lazily, at most once per instance, and cached in
 * the volatile fields below.
 */
public final class PersistenceDatabase_Impl extends PersistenceDatabase {
   /**
    * Volatile, so the unlocked null check in each getter sees a fully built DAO that another
    * thread stored under the lock.
    */
   public volatile OfflineDaoImpl offlineDao;
   public volatile TooltipDaoImpl tooltipDao;
   /**
    * Cache for userFilterDao(), which stores and returns an instance of this type.
    */
   public volatile SettingsDao settingsDao;
   public volatile DepartmentDaoImpl departmentDao;
   public volatile ApiCacheDaoImpl apiCacheDao;
   public volatile UserDaoImpl userDao;
   /**
    * Cache for syncDao(), which stores and returns a FilterDaoImpl.
    */
   public volatile FilterDaoImpl filterDao;
   public volatile UserFilterItemDaoImpl userFilterItemDao;
   public volatile SessionDaoImpl sessionDao;

   @Override
   public w4.b_2 f(s4.i_2 configuration) {
      // The identity hash passed after this callback must equal the literal written into
      // room_master_table on create. If the schema changes, the CREATE statements, the checks in
      // g(), the drops in b() and both hash uses must change together.
      final s4.s_2 _openCallback = new s4.s_2(configuration, new s4.s_2.a_2(4) {
         @Override
         public void a(w4.a_2 _db) {
            final x4.a_2 db = (x4.a_2)_db;
            // Each table also gets a non-unique index on its primary key column. g() expects every
            // one of these indices by name, so dropping one here fails validation.
            db.V("CREATE TABLE IF NOT EXISTS `DepartmentEntity` (`departmentId` TEXT NOT NULL, `name` TEXT, `deleted` INTEGER NOT NULL, `users` TEXT, PRIMARY KEY(`departmentId`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_DepartmentEntity_departmentId` ON `DepartmentEntity` (`departmentId`)");
            db.V("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` TEXT NOT NULL, `firstName` TEXT, `lastName` TEXT, `employeeType` TEXT, `joiningDate` INTEGER NOT NULL, `departmentId` TEXT, `teamId` TEXT, `subDepartmentId` TEXT, `branchId` TEXT, `designation` TEXT, `userType` INTEGER NOT NULL, `status` INTEGER NOT NULL, `reportingMangerId` TEXT, `hr_InchargeId` TEXT, `costCenterId` TEXT, `dateOfBirth` TEXT, `marital_status` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `blood_group` TEXT, `deleted` INTEGER NOT NULL, `lastUpdatedTime` INTEGER, `image` BLOB, `jsonData` TEXT, PRIMARY KEY(`userId`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_UserEntity_userId` ON `UserEntity` (`userId`)");
            db.V("CREATE TABLE IF NOT EXISTS `FilterParentItem` (`server_id` INTEGER NOT NULL, `label` TEXT, `value` TEXT, `isResource` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `hint` TEXT, `api_key` TEXT, PRIMARY KEY(`server_id`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_FilterParentItem_server_id` ON `FilterParentItem` (`server_id`)");
            db.V("CREATE TABLE IF NOT EXISTS `FilterChildItem` (`server_id` INTEGER NOT NULL, `value` TEXT NOT NULL, `label` TEXT, `isResource` INTEGER NOT NULL, `actionType` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `flag` INTEGER NOT NULL, `hint` TEXT, PRIMARY KEY(`server_id`, `parentId`, `value`), FOREIGN KEY(`parentId`) REFERENCES `FilterParentItem`(`server_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            db.V("CREATE INDEX IF NOT EXISTS `index_FilterChildItem_server_id` ON `FilterChildItem` (`server_id`)");
            db.V("CREATE INDEX IF NOT EXISTS `index_FilterChildItem_parentId` ON `FilterChildItem` (`parentId`)");
            db.V("CREATE TABLE IF NOT EXISTS `UserFilterItem` (`id` INTEGER NOT NULL, `name` TEXT, `jsonData` TEXT, PRIMARY KEY(`id`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_UserFilterItem_id` ON `UserFilterItem` (`id`)");
            db.V("CREATE TABLE IF NOT EXISTS `ApiCacheEntity` (`apiKey` TEXT NOT NULL, `apiCode` INTEGER NOT NULL, `response` TEXT, `parseKey` TEXT NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`apiKey`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_ApiCacheEntity_apiKey` ON `ApiCacheEntity` (`apiKey`)");
            db.V("CREATE TABLE IF NOT EXISTS `SessionEntity` (`userId` TEXT NOT NULL, `loginResponse` TEXT, `jsonData` TEXT, `userInfo` TEXT, `lastUpdatedTime` INTEGER, PRIMARY KEY(`userId`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_SessionEntity_userId` ON `SessionEntity` (`userId`)");
            db.V("CREATE TABLE IF NOT EXISTS `OfflineEntity` (`id` INTEGER NOT NULL, `lastUpdatedUserCount` INTEGER NOT NULL, `lastUpdatedPageCount` INTEGER NOT NULL, `totalUserCount` INTEGER NOT NULL, `totalPageCount` INTEGER NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`id`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_OfflineEntity_id` ON `OfflineEntity` (`id`)");
            db.V("CREATE TABLE IF NOT EXISTS `TooltipEntity` (`viewId` TEXT NOT NULL, `status` INTEGER NOT NULL, `extraInfo` TEXT, `lastUpdatedTime` INTEGER, PRIMARY KEY(`viewId`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_TooltipEntity_viewId` ON `TooltipEntity` (`viewId`)");
            db.V("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`settings_key` TEXT NOT NULL, `settings_value` TEXT, `parent_key` TEXT NOT NULL, `lastUpdatedTime` INTEGER, PRIMARY KEY(`settings_key`))");
            db.V("CREATE INDEX IF NOT EXISTS `index_SettingsEntity_settings_key` ON `SettingsEntity` (`settings_key`)");
            // This table holds one row at id 42. INSERT OR REPLACE overwrites that row rather than
            // adding a second one if create runs again.
            db.V("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // This hash must match the identity hash given to the callback constructor.
            db.V("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bab52c96ec5ec230b06c0cb1b08261bd')");
         }

         @Override
         public void b(w4.a_2 _db) {
            final x4.a_2 db = (x4.a_2)_db;
            // IF EXISTS lets this run on a partial or empty schema without throwing.
            db.V("DROP TABLE IF EXISTS `DepartmentEntity`");
            db.V("DROP TABLE IF EXISTS `UserEntity`");
            // With foreign keys on, dropping FilterParentItem first deletes its rows, which
            // cascades to FilterChildItem before that table is dropped on the next line.
            db.V("DROP TABLE IF EXISTS `FilterParentItem`");
            db.V("DROP TABLE IF EXISTS `FilterChildItem`");
            db.V("DROP TABLE IF EXISTS `UserFilterItem`");
            db.V("DROP TABLE IF EXISTS `ApiCacheEntity`");
            db.V("DROP TABLE IF EXISTS `SessionEntity`");
            db.V("DROP TABLE IF EXISTS `OfflineEntity`");
            db.V("DROP TABLE IF EXISTS `TooltipEntity`");
            db.V("DROP TABLE IF EXISTS `SettingsEntity`");
            // Registered callbacks have no work here; they only must not be null
            if (PersistenceDatabase_Impl.this.g != null) {
               for (int _i = 0, _size = PersistenceDatabase_Impl.this.g.size(); _i < _size; _i++) {
                  Objects.requireNonNull(PersistenceDatabase_Impl.this.g.get(_i));
               }
            }
         }

         @Override
         public void c() {
            // Registered callbacks have no work here; they only must not be null
            if (PersistenceDatabase_Impl.this.g != null) {
               for (int _i = 0, _size = PersistenceDatabase_Impl.this.g.size(); _i < _size; _i++) {
                  Objects.requireNonNull(PersistenceDatabase_Impl.this.g.get(_i));
               }
            }
         }

         @Override
         public void d(w4.a_2 _db) {
            // Stored first, so the field already holds the open database when m(db) and the
            // registered callbacks run.
            PersistenceDatabase_Impl.this.a = _db;
            final x4.a_2 db = (x4.a_2)_db;
            // SQLite starts each connection with foreign key enforcement off, so this runs on
            // every open. Without it, the ON DELETE CASCADE on FilterChildItem has no effect.
            db.V("PRAGMA foreign_keys = ON");
            PersistenceDatabase_Impl.this.m(db);
            if (PersistenceDatabase_Impl.this.g != null) {
               for (int _i = 0, _size = PersistenceDatabase_Impl.this.g.size(); _i < _size; _i++) {
                  PersistenceDatabase_Impl.this.g.get(_i).a(db);
               }
            }
         }

         @Override
         public void f(w4.a_2 db) {
            u4.c_2.a(db);
         }

         // No work on this step.
         @Override
         public void e() {
         }

         @Override
         public s4.s_2.b_2 g(w4.a_2 _db) {
            // The capacity is the table's column count, 4 here. It is only a sizing hint, so a
            // wrong count affects resizing but not the result.
            final HashMap<String, u4.d_2.a_2> _columnsDepartmentEntity = new HashMap<String, u4.d_2.a_2>(4);
            // The fourth argument is the column's 1-based position in the primary key, and 0 means
            // the column is not part of the key. The third is true for NOT NULL columns.
            _columnsDepartmentEntity.put("departmentId", new u4.d_2.a_2("departmentId", "TEXT", true, 1, null, 1));
            _columnsDepartmentEntity.put("name", new u4.d_2.a_2("name", "TEXT", false, 0, null, 1));
            _columnsDepartmentEntity.put("deleted", new u4.d_2.a_2("deleted", "INTEGER", true, 0, null, 1));
            _columnsDepartmentEntity.put("users", new u4.d_2.a_2("users", "TEXT", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysDepartmentEntity = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesDepartmentEntity = new HashSet<u4.d_2.d_3>(1);
            _indicesDepartmentEntity.add(new u4.d_2.d_3("index_DepartmentEntity_departmentId", false, Arrays.asList("departmentId"), Arrays.asList("ASC")));
            final u4.d_2 _infoDepartmentEntity = new u4.d_2("DepartmentEntity", _columnsDepartmentEntity, _foreignKeysDepartmentEntity, _indicesDepartmentEntity);
            // Reads the table as it exists now. A missing table or any difference in columns,
            // foreign keys or indices makes equals() false.
            final u4.d_2 _existingDepartmentEntity = u4.d_2.a(_db, "DepartmentEntity");
            if (!_infoDepartmentEntity.equals(_existingDepartmentEntity)) {
               return new s4.s_2.b_2(false, "DepartmentEntity(com.ralrolor.evvelin.db.entity.DepartmentEntity).\n"
                       + " Expected:\n" + _infoDepartmentEntity + "\n"
                       + " Found:\n" + _existingDepartmentEntity);
            }
            // Twenty-three entries, one per column in the UserEntity CREATE statement. Adding a
            // column there without adding it here fails the check.
            final HashMap<String, u4.d_2.a_2> _columnsUserEntity = new HashMap<String, u4.d_2.a_2>(23);
            _columnsUserEntity.put("userId", new u4.d_2.a_2("userId", "TEXT", true, 1, null, 1));
            _columnsUserEntity.put("firstName", new u4.d_2.a_2("firstName", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("lastName", new u4.d_2.a_2("lastName", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("employeeType", new u4.d_2.a_2("employeeType", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("joiningDate", new u4.d_2.a_2("joiningDate", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("departmentId", new u4.d_2.a_2("departmentId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("teamId", new u4.d_2.a_2("teamId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("subDepartmentId", new u4.d_2.a_2("subDepartmentId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("branchId", new u4.d_2.a_2("branchId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("designation", new u4.d_2.a_2("designation", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("userType", new u4.d_2.a_2("userType", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("status", new u4.d_2.a_2("status", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("reportingMangerId", new u4.d_2.a_2("reportingMangerId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("hr_InchargeId", new u4.d_2.a_2("hr_InchargeId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("costCenterId", new u4.d_2.a_2("costCenterId", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("dateOfBirth", new u4.d_2.a_2("dateOfBirth", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("marital_status", new u4.d_2.a_2("marital_status", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("gender", new u4.d_2.a_2("gender", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("blood_group", new u4.d_2.a_2("blood_group", "TEXT", false, 0, null, 1));
            _columnsUserEntity.put("deleted", new u4.d_2.a_2("deleted", "INTEGER", true, 0, null, 1));
            _columnsUserEntity.put("lastUpdatedTime", new u4.d_2.a_2("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            _columnsUserEntity.put("image", new u4.d_2.a_2("image", "BLOB", false, 0, null, 1));
            _columnsUserEntity.put("jsonData", new u4.d_2.a_2("jsonData", "TEXT", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysUserEntity = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesUserEntity = new HashSet<u4.d_2.d_3>(1);
            _indicesUserEntity.add(new u4.d_2.d_3("index_UserEntity_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
            final u4.d_2 _infoUserEntity = new u4.d_2("UserEntity", _columnsUserEntity, _foreignKeysUserEntity, _indicesUserEntity);
            final u4.d_2 _existingUserEntity = u4.d_2.a(_db, "UserEntity");
            if (!_infoUserEntity.equals(_existingUserEntity)) {
               return new s4.s_2.b_2(false, "UserEntity(com.ralrolor.evvelin.db.entity.UserEntity).\n"
                       + " Expected:\n" + _infoUserEntity + "\n"
                       + " Found:\n" + _existingUserEntity);
            }
            final HashMap<String, u4.d_2.a_2> _columnsFilterParentItem = new HashMap<String, u4.d_2.a_2>(10);
            _columnsFilterParentItem.put("server_id", new u4.d_2.a_2("server_id", "INTEGER", true, 1, null, 1));
            _columnsFilterParentItem.put("label", new u4.d_2.a_2("label", "TEXT", false, 0, null, 1));
            _columnsFilterParentItem.put("value", new u4.d_2.a_2("value", "TEXT", false, 0, null, 1));
            _columnsFilterParentItem.put("isResource", new u4.d_2.a_2("isResource", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("actionType", new u4.d_2.a_2("actionType", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("parentId", new u4.d_2.a_2("parentId", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("order", new u4.d_2.a_2("order", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("flag", new u4.d_2.a_2("flag", "INTEGER", true, 0, null, 1));
            _columnsFilterParentItem.put("hint", new u4.d_2.a_2("hint", "TEXT", false, 0, null, 1));
            _columnsFilterParentItem.put("api_key", new u4.d_2.a_2("api_key", "TEXT", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysFilterParentItem = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesFilterParentItem = new HashSet<u4.d_2.d_3>(1);
            _indicesFilterParentItem.add(new u4.d_2.d_3("index_FilterParentItem_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
            final u4.d_2 _infoFilterParentItem = new u4.d_2("FilterParentItem", _columnsFilterParentItem, _foreignKeysFilterParentItem, _indicesFilterParentItem);
            final u4.d_2 _existingFilterParentItem = u4.d_2.a(_db, "FilterParentItem");
            if (!_infoFilterParentItem.equals(_existingFilterParentItem)) {
               return new s4.s_2.b_2(false, "FilterParentItem(com.ralrolor.evvelin.db.entity.FilterParentItem).\n"
                       + " Expected:\n" + _infoFilterParentItem + "\n"
                       + " Found:\n" + _existingFilterParentItem);
            }
            final HashMap<String, u4.d_2.a_2> _columnsFilterChildItem = new HashMap<String, u4.d_2.a_2>(9);
            // Key positions follow the PRIMARY KEY clause order: server_id is 1, parentId is 2 and
            // value is 3. Listing them in a different order no longer matches.
            _columnsFilterChildItem.put("server_id", new u4.d_2.a_2("server_id", "INTEGER", true, 1, null, 1));
            _columnsFilterChildItem.put("value", new u4.d_2.a_2("value", "TEXT", true, 3, null, 1));
            _columnsFilterChildItem.put("label", new u4.d_2.a_2("label", "TEXT", false, 0, null, 1));
            _columnsFilterChildItem.put("isResource", new u4.d_2.a_2("isResource", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("actionType", new u4.d_2.a_2("actionType", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("parentId", new u4.d_2.a_2("parentId", "INTEGER", true, 2, null, 1));
            _columnsFilterChildItem.put("order", new u4.d_2.a_2("order", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("flag", new u4.d_2.a_2("flag", "INTEGER", true, 0, null, 1));
            _columnsFilterChildItem.put("hint", new u4.d_2.a_2("hint", "TEXT", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysFilterChildItem = new HashSet<u4.d_2.b_2>(1);
            // Must agree with the FilterChildItem CREATE statement: parentId refers to
            // FilterParentItem.server_id, with CASCADE and NO ACTION as the delete and update
            // actions.
            _foreignKeysFilterChildItem.add(new u4.d_2.b_2("FilterParentItem", "CASCADE", "NO ACTION", Arrays.asList("parentId"), Arrays.asList("server_id")));
            // Two indices: one on server_id and a separate one on parentId. Both must exist under
            // exactly these names.
            final HashSet<u4.d_2.d_3> _indicesFilterChildItem = new HashSet<u4.d_2.d_3>(2);
            _indicesFilterChildItem.add(new u4.d_2.d_3("index_FilterChildItem_server_id", false, Arrays.asList("server_id"), Arrays.asList("ASC")));
            _indicesFilterChildItem.add(new u4.d_2.d_3("index_FilterChildItem_parentId", false, Arrays.asList("parentId"), Arrays.asList("ASC")));
            final u4.d_2 _infoFilterChildItem = new u4.d_2("FilterChildItem", _columnsFilterChildItem, _foreignKeysFilterChildItem, _indicesFilterChildItem);
            final u4.d_2 _existingFilterChildItem = u4.d_2.a(_db, "FilterChildItem");
            if (!_infoFilterChildItem.equals(_existingFilterChildItem)) {
               return new s4.s_2.b_2(false, "FilterChildItem(com.ralrolor.evvelin.db.entity.FilterChildItem).\n"
                       + " Expected:\n" + _infoFilterChildItem + "\n"
                       + " Found:\n" + _existingFilterChildItem);
            }
            final HashMap<String, u4.d_2.a_2> _columnsUserFilterItem = new HashMap<String, u4.d_2.a_2>(3);
            _columnsUserFilterItem.put("id", new u4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            _columnsUserFilterItem.put("name", new u4.d_2.a_2("name", "TEXT", false, 0, null, 1));
            _columnsUserFilterItem.put("jsonData", new u4.d_2.a_2("jsonData", "TEXT", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysUserFilterItem = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesUserFilterItem = new HashSet<u4.d_2.d_3>(1);
            _indicesUserFilterItem.add(new u4.d_2.d_3("index_UserFilterItem_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
            final u4.d_2 _infoUserFilterItem = new u4.d_2("UserFilterItem", _columnsUserFilterItem, _foreignKeysUserFilterItem, _indicesUserFilterItem);
            final u4.d_2 _existingUserFilterItem = u4.d_2.a(_db, "UserFilterItem");
            if (!_infoUserFilterItem.equals(_existingUserFilterItem)) {
               return new s4.s_2.b_2(false, "UserFilterItem(com.ralrolor.evvelin.db.entity.UserFilterItem).\n"
                       + " Expected:\n" + _infoUserFilterItem + "\n"
                       + " Found:\n" + _existingUserFilterItem);
            }
            final HashMap<String, u4.d_2.a_2> _columnsApiCacheEntity = new HashMap<String, u4.d_2.a_2>(5);
            _columnsApiCacheEntity.put("apiKey", new u4.d_2.a_2("apiKey", "TEXT", true, 1, null, 1));
            _columnsApiCacheEntity.put("apiCode", new u4.d_2.a_2("apiCode", "INTEGER", true, 0, null, 1));
            _columnsApiCacheEntity.put("response", new u4.d_2.a_2("response", "TEXT", false, 0, null, 1));
            _columnsApiCacheEntity.put("parseKey", new u4.d_2.a_2("parseKey", "TEXT", true, 0, null, 1));
            _columnsApiCacheEntity.put("lastUpdatedTime", new u4.d_2.a_2("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysApiCacheEntity = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesApiCacheEntity = new HashSet<u4.d_2.d_3>(1);
            _indicesApiCacheEntity.add(new u4.d_2.d_3("index_ApiCacheEntity_apiKey", false, Arrays.asList("apiKey"), Arrays.asList("ASC")));
            final u4.d_2 _infoApiCacheEntity = new u4.d_2("ApiCacheEntity", _columnsApiCacheEntity, _foreignKeysApiCacheEntity, _indicesApiCacheEntity);
            final u4.d_2 _existingApiCacheEntity = u4.d_2.a(_db, "ApiCacheEntity");
            if (!_infoApiCacheEntity.equals(_existingApiCacheEntity)) {
               return new s4.s_2.b_2(false, "ApiCacheEntity(com.ralrolor.evvelin.db.entity.ApiCacheEntity).\n"
                       + " Expected:\n" + _infoApiCacheEntity + "\n"
                       + " Found:\n" + _existingApiCacheEntity);
            }
            final HashMap<String, u4.d_2.a_2> _columnsSessionEntity = new HashMap<String, u4.d_2.a_2>(5);
            _columnsSessionEntity.put("userId", new u4.d_2.a_2("userId", "TEXT", true, 1, null, 1));
            _columnsSessionEntity.put("loginResponse", new u4.d_2.a_2("loginResponse", "TEXT", false, 0, null, 1));
            _columnsSessionEntity.put("jsonData", new u4.d_2.a_2("jsonData", "TEXT", false, 0, null, 1));
            _columnsSessionEntity.put("userInfo", new u4.d_2.a_2("userInfo", "TEXT", false, 0, null, 1));
            _columnsSessionEntity.put("lastUpdatedTime", new u4.d_2.a_2("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysSessionEntity = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesSessionEntity = new HashSet<u4.d_2.d_3>(1);
            _indicesSessionEntity.add(new u4.d_2.d_3("index_SessionEntity_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
            final u4.d_2 _infoSessionEntity = new u4.d_2("SessionEntity", _columnsSessionEntity, _foreignKeysSessionEntity, _indicesSessionEntity);
            final u4.d_2 _existingSessionEntity = u4.d_2.a(_db, "SessionEntity");
            if (!_infoSessionEntity.equals(_existingSessionEntity)) {
               return new s4.s_2.b_2(false, "SessionEntity(com.ralrolor.evvelin.db.entity.SessionEntity).\n"
                       + " Expected:\n" + _infoSessionEntity + "\n"
                       + " Found:\n" + _existingSessionEntity);
            }
            final HashMap<String, u4.d_2.a_2> _columnsOfflineEntity = new HashMap<String, u4.d_2.a_2>(6);
            _columnsOfflineEntity.put("id", new u4.d_2.a_2("id", "INTEGER", true, 1, null, 1));
            _columnsOfflineEntity.put("lastUpdatedUserCount", new u4.d_2.a_2("lastUpdatedUserCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("lastUpdatedPageCount", new u4.d_2.a_2("lastUpdatedPageCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("totalUserCount", new u4.d_2.a_2("totalUserCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("totalPageCount", new u4.d_2.a_2("totalPageCount", "INTEGER", true, 0, null, 1));
            _columnsOfflineEntity.put("lastUpdatedTime", new u4.d_2.a_2("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysOfflineEntity = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesOfflineEntity = new HashSet<u4.d_2.d_3>(1);
            _indicesOfflineEntity.add(new u4.d_2.d_3("index_OfflineEntity_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
            final u4.d_2 _infoOfflineEntity = new u4.d_2("OfflineEntity", _columnsOfflineEntity, _foreignKeysOfflineEntity, _indicesOfflineEntity);
            final u4.d_2 _existingOfflineEntity = u4.d_2.a(_db, "OfflineEntity");
            if (!_infoOfflineEntity.equals(_existingOfflineEntity)) {
               return new s4.s_2.b_2(false, "OfflineEntity(com.ralrolor.evvelin.db.entity.OfflineEntity).\n"
                       + " Expected:\n" + _infoOfflineEntity + "\n"
                       + " Found:\n" + _existingOfflineEntity);
            }
            final HashMap<String, u4.d_2.a_2> _columnsTooltipEntity = new HashMap<String, u4.d_2.a_2>(4);
            _columnsTooltipEntity.put("viewId", new u4.d_2.a_2("viewId", "TEXT", true, 1, null, 1));
            _columnsTooltipEntity.put("status", new u4.d_2.a_2("status", "INTEGER", true, 0, null, 1));
            _columnsTooltipEntity.put("extraInfo", new u4.d_2.a_2("extraInfo", "TEXT", false, 0, null, 1));
            _columnsTooltipEntity.put("lastUpdatedTime", new u4.d_2.a_2("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysTooltipEntity = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesTooltipEntity = new HashSet<u4.d_2.d_3>(1);
            _indicesTooltipEntity.add(new u4.d_2.d_3("index_TooltipEntity_viewId", false, Arrays.asList("viewId"), Arrays.asList("ASC")));
            final u4.d_2 _infoTooltipEntity = new u4.d_2("TooltipEntity", _columnsTooltipEntity, _foreignKeysTooltipEntity, _indicesTooltipEntity);
            final u4.d_2 _existingTooltipEntity = u4.d_2.a(_db, "TooltipEntity");
            if (!_infoTooltipEntity.equals(_existingTooltipEntity)) {
               return new s4.s_2.b_2(false, "TooltipEntity(com.ralrolor.evvelin.db.entity.TooltipEntity).\n"
                       + " Expected:\n" + _infoTooltipEntity + "\n"
                       + " Found:\n" + _existingTooltipEntity);
            }
            final HashMap<String, u4.d_2.a_2> _columnsSettingsEntity = new HashMap<String, u4.d_2.a_2>(4);
            _columnsSettingsEntity.put("settings_key", new u4.d_2.a_2("settings_key", "TEXT", true, 1, null, 1));
            _columnsSettingsEntity.put("settings_value", new u4.d_2.a_2("settings_value", "TEXT", false, 0, null, 1));
            _columnsSettingsEntity.put("parent_key", new u4.d_2.a_2("parent_key", "TEXT", true, 0, null, 1));
            _columnsSettingsEntity.put("lastUpdatedTime", new u4.d_2.a_2("lastUpdatedTime", "INTEGER", false, 0, null, 1));
            final HashSet<u4.d_2.b_2> _foreignKeysSettingsEntity = new HashSet<u4.d_2.b_2>(0);
            final HashSet<u4.d_2.d_3> _indicesSettingsEntity = new HashSet<u4.d_2.d_3>(1);
            _indicesSettingsEntity.add(new u4.d_2.d_3("index_SettingsEntity_settings_key", false, Arrays.asList("settings_key"), Arrays.asList("ASC")));
            final u4.d_2 _infoSettingsEntity = new u4.d_2("SettingsEntity", _columnsSettingsEntity, _foreignKeysSettingsEntity, _indicesSettingsEntity);
            final u4.d_2 _existingSettingsEntity = u4.d_2.a(_db, "SettingsEntity");
            if (!_infoSettingsEntity.equals(_existingSettingsEntity)) {
               return new s4.s_2.b_2(false, "SettingsEntity(com.ralrolor.evvelin.db.entity.SettingsEntity).\n"
                       + " Expected:\n" + _infoSettingsEntity + "\n"
                       + " Found:\n" + _existingSettingsEntity);
            }
            // Reached only when every table above matched.
            return new s4.s_2.b_2(true, null);
         }
      }, "bab52c96ec5ec230b06c0cb1b08261bd", "d18d3bd8fd128d9188fabef9e7b5f560");
      final Context _context = configuration.b;
      final String _name = configuration.c;
      // The context is checked before the config is built, so a missing context fails here with a
      // clear message. The name is passed on without any check.
      if (_context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      }
      final w4.b_2.b_3 _sqliteConfig = new w4.b_2.b_3(_context, _name, _openCallback, false);
      return configuration.a.a(_sqliteConfig);
   }

   @Override
   public s4.n_2 e() {
      // Both maps are empty because the schema defines no shadow tables and no views.
      final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
      final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
      // The ten names must cover every table created in a(); a table left out here is not listed
      // to this tracker.
      return new s4.n_2(this, _shadowTablesMap, _viewTables, "DepartmentEntity","UserEntity","FilterParentItem","FilterChildItem","UserFilterItem","ApiCacheEntity","SessionEntity","OfflineEntity","TooltipEntity","SettingsEntity");
   }

   @Override
   public List g() {
      // No entries are supplied for this list.
      return Arrays.asList();
   }

   @Override
   public Set<Class<? extends t4.a_2>> h() {
      // Empty set: no classes of this kind are registered.
      return new HashSet<Class<? extends t4.a_2>>();
   }

   @Override
   public Map<Class<?>, List<Class<?>>> i() {
      // Each DAO type maps to an empty list, so none of them requires further classes to be
      // supplied.
      final HashMap<Class<?>, List<Class<?>>> _map = new HashMap<Class<?>, List<Class<?>>>();
      _map.put(DepartmentDao.class, Collections.<Class<?>>emptyList());
      _map.put(ApiCacheDao.class, Collections.<Class<?>>emptyList());
      _map.put(UserDao.class, Collections.<Class<?>>emptyList());
      _map.put(SyncDao.class, Collections.<Class<?>>emptyList());
      _map.put(UserFilterItemDao.class, Collections.<Class<?>>emptyList());
      _map.put(SessionDao.class, Collections.<Class<?>>emptyList());
      _map.put(OfflineDao.class, Collections.<Class<?>>emptyList());
      _map.put(TooltipDao.class, Collections.<Class<?>>emptyList());
      _map.put(UserFilterDao.class, Collections.<Class<?>>emptyList());
      _map.put(BaseDao.class, Collections.<Class<?>>emptyList());
      return _map;
   }

   @Override
   public TooltipDao tooltipDao() {
      if (tooltipDao != null) {
         return tooltipDao;
      } else {
         // Locks on this database instance, which every DAO getter shares, so first-time creation
         // of different DAOs is also serialized.
         synchronized(this) {
            if(tooltipDao == null) {
               tooltipDao = new TooltipDaoImpl(this);
            }
            return tooltipDao;
         }
      }
   }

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

   @Override
   public UserFilterDao userFilterDao() {
      if (settingsDao != null) {
         return settingsDao;
      } else {
         synchronized(this) {
            if(settingsDao == null) {
               settingsDao = new SettingsDao(this);
            }
            return settingsDao;
         }
      }
   }
}
