package app.data.dao;

/**
 * Common type of the database's DAOs. It declares no queries of its own.
 */
public interface BaseDao {
}
