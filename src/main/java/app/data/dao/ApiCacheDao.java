package app.data.dao;

import androidx.lifecycle.LiveData;

import app.data.entity.SessionEvent;

public interface ApiCacheDao {
    public abstract void insert(final SessionEvent sessionEntity);

    public abstract SessionEvent getLatest();

    /** The stored response under apiKey (null while there is none), again each time the table changes. */
    public abstract LiveData<SessionEvent> getByKey(final String apiKey);

    public abstract void deleteAll();

    public abstract int deleteByCode(final int codeToFilter);
}
