/*
 * Immutable holder for one page of results: an Extent, a list of Section groups, a PageCursor and
 * a string token, all assigned once in the constructor.
 */
package app.paging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultPage {
    public static final int NONE = 0;
    public final Extent extent;
    public final PageCursor cursor;
    public final List<Section> items;
    public final String token;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    /**
     * Mutable counterpart with public fields that start as null extent and cursor, an empty item
     * list and an empty token.
     */
    public static final class Builder {
        public Extent extent = null;
        public ArrayList items = new ArrayList<>();
        public PageCursor cursor = null;
        public String token = "";
    }

    public ResultPage(Extent extent, List<Section> items, PageCursor cursor, String token) {
        this.extent = extent;
        // The list reference is stored as passed, so later changes by the caller show through this
        // page.
        this.items = items;
        this.cursor = cursor;
        this.token = token;
    }
}
