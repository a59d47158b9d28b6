/*
 * Declares the reads and writes for filter list items. getFirst only delegates to getActiveFilter,
 * so both return the same row.
 */
package app.data.dao;

import app.data.entity.ListItem;

import java.util.List;

public interface UserFilterItemDao {
    ListItem getActiveFilter();

    void insertAll(List<ListItem> users);

    void deleteAll();

    int deleteByIds(List<String> listIds);

    default ListItem getFirst() {
        return getActiveFilter();
    }
}
