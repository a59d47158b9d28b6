package app.data.dao;

/**
 * DAO for the OfflineEntity table, which tracks how far the offline user download has got.
 */
public interface OfflineDao {
    void clearOfflineEntities();
}
