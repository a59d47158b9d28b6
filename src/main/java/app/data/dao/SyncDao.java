/*
 * Declares reads and writes for sections, their preferences and workspaces: a LiveData and a
 * one-time list of Section, Preferences looked up by key, two bulk inserts and two deletes. The
 * default methods give callers other names, and each one only forwards to a single declared query.
 */
package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.entity.Preferences;
import app.data.entity.Section;
import app.data.entity.Workspace;

import java.util.List;

public interface SyncDao {
    public abstract LiveData<List<Section>> observeAll();

    public abstract List<Section> getAll();

    public abstract List<Preferences> getByKey(final String key);

    public abstract void insertRecords(final List<Preferences> sectionPreferences);

    public abstract void insertEntries(final List<Workspace> section);

    public abstract void deleteAll();

    public abstract void deleteStale();

    // The names the callers use for the queries above.
    default List<Preferences> findChildByAPIKey(String key) {
        return getByKey(key);
    }

    default LiveData<List<Section>> getFilterOptions() {
        return observeAll();
    }

    default void clearAllSettings() {
        deleteAll();
    }

    default void clearAllEntries() {
        // Forwards to deleteStale, whereas clearAllSettings forwards to deleteAll.
        deleteStale();
    }
}
