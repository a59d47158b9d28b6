/*
 * Reads and writes a two-level list kept in two tables: parent rows in FilterParentItem, held as
 * Workspace, and child rows in FilterChildItem, held as Preferences. Reads first load the parent
 * rows in ascending order and collect their server_id values. They then fetch the children whose
 * parentId is among those values in one batched IN query through loadChildItems, and pair each
 * parent with its children as a Section. getAll does this once inside a transaction, while
 * observeAll wraps the same steps in LiveData that recomputes when either table changes. Writes
 * insert into or clear each table separately, each in its own transaction.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.entity.Preferences;
import app.data.entity.Section;
import app.data.entity.Workspace;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FilterDaoImpl implements SyncDao {
    public final RoomDatabase db;
    /**
     * The two insert adapters and two clear queries are built once and reused on every call, so
     * their SQL is compiled once per helper.
     */
    public final FilterParentItemInsertAdapter parentItemInsertAdapter;
    public final FilterChildItemInsertAdapter childItemInsertAdapter;
    public final ClearParentItemsQuery clearParentItemsQuery;
    public final ClearChildItemsQuery clearChildItemsQuery;

    public FilterDaoImpl(RoomDatabase databaseConfig) {
        this.db = databaseConfig;
        this.parentItemInsertAdapter = new FilterParentItemInsertAdapter(databaseConfig);
        this.childItemInsertAdapter = new FilterChildItemInsertAdapter(databaseConfig);
        this.clearParentItemsQuery = new ClearParentItemsQuery(databaseConfig);
        new AtomicBoolean(false);
        this.clearChildItemsQuery = new ClearChildItemsQuery(databaseConfig);
        new AtomicBoolean(false);
    }

    @Override // app.data.dao.SyncDao
    public final List<Section> getAll() {
        // Columns are later read by position, so their order here, server_id first and api_key
        // last, must match the indexes 0 to 9 used below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `FilterParentItem`.`server_id` AS `server_id`, `FilterParentItem`.`label` AS `label`, `FilterParentItem`.`value` AS `value`, `FilterParentItem`.`isResource` AS `isResource`, `FilterParentItem`.`actionType` AS `actionType`, `FilterParentItem`.`parentId` AS `parentId`, `FilterParentItem`.`order` AS `order`, `FilterParentItem`.`flag` AS `flag`, `FilterParentItem`.`hint` AS `hint`, `FilterParentItem`.`api_key` AS `api_key` FROM FilterParentItem  ORDER BY `order` ASC ", 0);
        this.db.assertNotSuspendingTransaction();
        // The parent query and the child lookups in loadChildItems run in one transaction, so both
        // see the same state of the two tables.
        this.db.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.db, statement, true);
            try {
                // First pass: one empty list per distinct non-null server_id. For example, ids 7,
                // 7, 9 give two keys, 7 and 9, and both sections with id 7 end up sharing one
                // list.
                LongSparseArray<ArrayList<Preferences>> longSparseArray = new LongSparseArray<>();
                while (query.moveToNext()) {
                    if (!query.isNull(0)) {
                        long parentId = query.getLong(0);
                        if (longSparseArray.get(parentId, null) == null) {
                            longSparseArray.put(parentId, new ArrayList<>());
                        }
                    }
                }
                // Rewinds to before the first row so the second pass can read every parent again
                // once the children are loaded.
                query.moveToPosition(-1);
                // Fills the empty lists in place; the map keeps the same list objects, so the
                // sections built below see the children.
                loadChildItems(longSparseArray);
                ArrayList<Section> result = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    // A parent with a null server_id, or one absent from the map, gets a fresh
                    // empty list, so section.items is never null.
                    ArrayList<Preferences> childItems = !query.isNull(0) ? longSparseArray.get(query.getLong(0), null) : null;
                    if (childItems == null) {
                        childItems = new ArrayList<>();
                    }
                    // The header is null only when all ten columns of the row are NULL; otherwise
                    // each column is copied by position into the Workspace.
                    Workspace workspace = (query.isNull(0) && query.isNull(1) && query.isNull(2) && query.isNull(3) && query.isNull(4) && query.isNull(5) && query.isNull(6) && query.isNull(7) && query.isNull(8) && query.isNull(9)) ? null : new Workspace();
                    if (workspace != null) {
                        workspace.createdAt = query.getLong(0);
                        workspace.workspaceName = query.isNull(1) ? null : query.getString(1);
                        workspace.workspaceCode = query.isNull(2) ? null : query.getString(2);
                        // isResource is stored as an integer, and any non-zero value counts as
                        // true.
                        workspace.active = query.getInt(3) != 0;
                        workspace.memberCount = query.getInt(4);
                        workspace.updatedAt = query.getLong(5);
                        workspace.pageNumber = query.getInt(6);
                        workspace.totalPages = query.getInt(7);
                        workspace.sortKey = query.isNull(8) ? null : query.getString(8);
                        workspace.filterKey = query.isNull(9) ? null : query.getString(9);
                    }
                    Section section = new Section();
                    section.header = workspace;
                    section.items = childItems;
                    result.add(section);
                }
                // Marks the transaction successful before returning. endTransaction in the outer
                // finally still runs if reading throws, and in that case the transaction is not
                // marked successful.
                this.db.setTransactionSuccessful();
                return result;
            } finally {
                // The cursor is closed and the pooled query released before the transaction ends.
                query.close();
                statement.release();
            }
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // app.data.dao.SyncDao
    public final LiveData<List<Section>> observeAll() {
        // The query is acquired once and reused on every recompute, so it is released only in the
        // callable's finalize rather than after each call.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT `FilterParentItem`.`server_id` AS `server_id`, `FilterParentItem`.`label` AS `label`, `FilterParentItem`.`value` AS `value`, `FilterParentItem`.`isResource` AS `isResource`, `FilterParentItem`.`actionType` AS `actionType`, `FilterParentItem`.`parentId` AS `parentId`, `FilterParentItem`.`order` AS `order`, `FilterParentItem`.`flag` AS `flag`, `FilterParentItem`.`hint` AS `hint`, `FilterParentItem`.`api_key` AS `api_key` FROM FilterParentItem  ORDER BY `order` ASC ", 0);
        // Recomputes whenever FilterChildItem or FilterParentItem changes, since a change to
        // either table alters the sections.
        return this.db.getInvalidationTracker().createLiveData(new String[]{"FilterChildItem", "FilterParentItem"}, true, new Callable<List<Section>>() {

            @Override
            public final void finalize() {
                statement.release();
            }

            @Override // java.util.concurrent.Callable
            public List<Section> call() throws Exception {
                // The steps match getAll. The cursor is closed after each run, but the statement
                // is kept for the next one.
                FilterDaoImpl.this.db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(FilterDaoImpl.this.db, statement, true);
                    try {
                        LongSparseArray<ArrayList<Preferences>> longSparseArray = new LongSparseArray<>();
                        while (query.moveToNext()) {
                            if (!query.isNull(0)) {
                                long parentId = query.getLong(0);
                                if (longSparseArray.get(parentId, null) == null) {
                                    longSparseArray.put(parentId, new ArrayList<>());
                                }
                            }
                        }
                        query.moveToPosition(-1);
                        FilterDaoImpl.this.loadChildItems(longSparseArray);
                        ArrayList<Section> result = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            ArrayList<Preferences> childItems = !query.isNull(0) ? longSparseArray.get(query.getLong(0), null) : null;
                            if (childItems == null) {
                                childItems = new ArrayList<>();
                            }
                            Workspace workspace = (query.isNull(0) && query.isNull(1) && query.isNull(2) && query.isNull(3) && query.isNull(4) && query.isNull(5) && query.isNull(6) && query.isNull(7) && query.isNull(8) && query.isNull(9)) ? null : new Workspace();
                            if (workspace != null) {
                                workspace.createdAt = query.getLong(0);
                                workspace.workspaceName = query.isNull(1) ? null : query.getString(1);
                                workspace.workspaceCode = query.isNull(2) ? null : query.getString(2);
                                workspace.active = query.getInt(3) != 0;
                                workspace.memberCount = query.getInt(4);
                                workspace.updatedAt = query.getLong(5);
                                workspace.pageNumber = query.getInt(6);
                                workspace.totalPages = query.getInt(7);
                                workspace.sortKey = query.isNull(8) ? null : query.getString(8);
                                workspace.filterKey = query.isNull(9) ? null : query.getString(9);
                            }
                            Section section = new Section();
                            section.header = workspace;
                            section.items = childItems;
                            result.add(section);
                        }
                        FilterDaoImpl.this.db.setTransactionSuccessful();
                        return result;
                    } finally {
                        query.close();
                    }
                } finally {
                    FilterDaoImpl.this.db.endTransaction();
                }
            }
        });
    }

    @Override // app.data.dao.SyncDao
    public final void insertEntries(List<Workspace> list) {
        // Inserts all parents in one transaction. If one insert throws, setTransactionSuccessful
        // is never reached and the whole list is rolled back.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            this.parentItemInsertAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // app.data.dao.SyncDao
    public final List<Preferences> getByKey(String value) {
        // Returns the children of every parent whose value column equals the argument. A null
        // argument is bound as NULL, and since NULL = NULL is not true in SQL, it matches no rows.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT FilterChildItem.* FROM FilterChildItem INNER JOIN FilterParentItem ON FilterParentItem.server_id = FilterChildItem.parentId WHERE FilterParentItem.value=(?) ", 1);
        if (value == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value);
        }
        this.db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.db, statement, false);
        try {
            // Indexes are looked up by name here, unlike in loadChildItems, because SELECT
            // FilterChildItem.* leaves the column order to the table definition; a missing column
            // throws.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "server_id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "value");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "label");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "isResource");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "actionType");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "parentId");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "order");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "flag");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "hint");
            ArrayList<Preferences> result = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                result.add(readChildItem(query, columnIndexOrThrow, columnIndexOrThrow2, columnIndexOrThrow3, columnIndexOrThrow4, columnIndexOrThrow5, columnIndexOrThrow6, columnIndexOrThrow7, columnIndexOrThrow8, columnIndexOrThrow9));
            }
            return result;
        } finally {
            query.close();
            statement.release();
        }
    }

    @Override // app.data.dao.SyncDao
    public final void deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // Clears only FilterChildItem, while deleteStale clears the parents. The shared statement
        // is released in finally after the transaction ends, so it returns to the pool even when
        // the delete throws.
        SupportSQLiteStatement acquire = this.clearChildItemsQuery.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearChildItemsQuery.release(acquire);
        }
    }

    @Override // app.data.dao.SyncDao
    public final void deleteStale() {
        this.db.assertNotSuspendingTransaction();
        // Clears only FilterParentItem; children stay in place unless deleteAll is also called.
        SupportSQLiteStatement acquire = this.clearParentItemsQuery.acquire();
        this.db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.clearParentItemsQuery.release(acquire);
        }
    }

    @Override // app.data.dao.SyncDao
    public final void insertRecords(List<Preferences> list) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Children and parents are written independently. A child whose parentId matches no
            // parent is left out both by getAll's lookup and by getByKey's join.
            this.childItemInsertAdapter.insert(list);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Fills the lists stored in the map with the FilterChildItem rows whose parentId equals each
     * key; an empty map does nothing.
     */
    public final void loadChildItems(LongSparseArray<ArrayList<Preferences>> longSparseArray) {
        ArrayList<Preferences> childItems;
        if (!longSparseArray.isEmpty()) {
            // SQLite limits the number of bound arguments, so large key sets are loaded in chunks of 999
            if (longSparseArray.size() > 999) {
                // For 2100 keys the loop calls this method with chunks of 999, 999 and then the
                // remaining 102. Each chunk holds the same list objects as the full map, so rows
                // loaded for a chunk land in the caller's lists.
                LongSparseArray<ArrayList<Preferences>> chunk = new LongSparseArray<>(999);
                int size = longSparseArray.size();
                int index = 0;
                int chunkSize = 0;
                while (index < size) {
                    chunk.put(longSparseArray.keyAt(index), longSparseArray.valueAt(index));
                    index++;
                    chunkSize++;
                    if (chunkSize == 999) {
                        loadChildItems(chunk);
                        chunk = new LongSparseArray<>(999);
                        chunkSize = 0;
                    }
                }
                // Loads the last partial chunk; when the key count is an exact multiple of 999
                // nothing is left and the method just returns.
                if (chunkSize > 0) {
                    loadChildItems(chunk);
                    return;
                }
                return;
            }
            StringBuilder builder = new StringBuilder("SELECT `server_id`,`value`,`label`,`isResource`,`actionType`,`parentId`,`order`,`flag`,`hint` FROM `FilterChildItem` WHERE `parentId` IN (");
            int count = longSparseArray.size();
            // Writes one ? per key, so three keys give IN (?,?,?), and the keys are then bound in
            // map order starting at index 1.
            StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(builder.toString(), count + 0);
            int argIndex = 1;
            for (int keyIndex = 0; keyIndex < longSparseArray.size(); keyIndex++) {
                statement.bindLong(argIndex, longSparseArray.keyAt(keyIndex));
                argIndex++;
            }
            Cursor query = DBUtil.query(this.db, statement, false);
            try {
                // Rows are matched to lists by parentId, and if that column is absent the lists
                // stay empty. The other columns are read by position, in the order of the SELECT
                // built above.
                int columnIndex = CursorUtil.getColumnIndex(query, "parentId");
                if (columnIndex != -1) {
                    while (query.moveToNext()) {
                        // A row whose parentId is NULL or not among the keys is skipped.
                        if (!query.isNull(columnIndex) && (childItems = longSparseArray.get(query.getLong(columnIndex), null)) != null) {
                            Preferences preferences = new Preferences();
                            preferences.lastSyncTime = query.getLong(0);
                            preferences.theme = query.isNull(1) ? null : query.getString(1);
                            preferences.locale = query.isNull(2) ? null : query.getString(2);
                            preferences.enabled = query.getInt(3) != 0;
                            preferences.pageSize = query.getInt(4);
                            preferences.cacheExpiry = query.getLong(5);
                            preferences.retryCount = query.getInt(6);
                            preferences.timeoutSeconds = query.getInt(7);
                            preferences.timezone = query.isNull(8) ? null : query.getString(8);
                            childItems.add(preferences);
                        }
                    }
                }
            } finally {
                query.close();
            }
        }
    }

    /**
     * Builds one Preferences from the current row using indexes found by name. It maps columns the
     * same way FilterChildItemInsertAdapter binds them, so a written child reads back with the
     * same field values.
     */
    private static Preferences readChildItem(Cursor cursor, int serverIdIndex, int valueIndex, int labelIndex, int isResourceIndex, int actionTypeIndex, int parentIdIndex, int orderIndex, int flagIndex, int hintIndex) {
        Preferences preferences = new Preferences();
        preferences.lastSyncTime = cursor.getLong(serverIdIndex);
        preferences.theme = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
        preferences.locale = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
        preferences.enabled = cursor.getInt(isResourceIndex) != 0;
        preferences.pageSize = cursor.getInt(actionTypeIndex);
        preferences.cacheExpiry = cursor.getLong(parentIdIndex);
        preferences.retryCount = cursor.getInt(orderIndex);
        preferences.timeoutSeconds = cursor.getInt(flagIndex);
        preferences.timezone = cursor.isNull(hintIndex) ? null : cursor.getString(hintIndex);
        return preferences;
    }
}
