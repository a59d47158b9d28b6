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
}
