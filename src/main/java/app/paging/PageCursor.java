/*
 * Wraps a Span as the fixed bounds of a page cursor, assigned once at construction.
 */
package app.paging;

public final class PageCursor {
    public final Span bounds;

    public PageCursor(Span span) {
        this.bounds = span;
    }
}
