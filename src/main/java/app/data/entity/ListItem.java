/*
 * Wraps a UserFilter as a list entry: its id becomes itemId, its name the label, and the filter
 * itself is kept as source.
 */
package app.data.entity;

import app.apimodel.UserFilter;

public final class ListItem {
    public long itemId = 0;

    public String label;
    public UserFilter source;

    public ListItem() {

    }

    public ListItem(UserFilter userFilter) {
        this.itemId = userFilter.id;
        this.label = userFilter.name;
        this.source = userFilter;
    }
}
