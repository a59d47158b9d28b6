/*
 * Immutable pair of long start and end bounds; PageCursor holds one as its bounds.
 */
package app.paging;

public final class Span {
    public final long end;
    public final long start;

    public Span(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
