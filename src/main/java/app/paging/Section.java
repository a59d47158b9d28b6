/*
 * Holds a name and its entry list as final fields set in the constructor; the list reference is
 * kept as given, not copied, so the caller's later edits are visible.
 */
package app.paging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import paging.EventDropped;

/**
 * Named group of EventDropped entries within a ResultPage.
 */
public final class Section {
    public static final int NONE = 0;
    public final List<EventDropped> entries;
    public final String name;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Section(String name, List<EventDropped> entries) {
        this.name = name;
        this.entries = entries;
    }
}
