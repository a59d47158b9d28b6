package app.data.dao;

import app.data.entity.SessionEvent;

public interface ApiCacheDao {
    public abstract void insert(final SessionEvent sessionEntity);

    public abstract SessionEvent getLatest();

    public abstract void deleteAll();

    public abstract int deleteByCode(final int codeToFilter);
}
