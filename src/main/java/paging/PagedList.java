package paging;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows loaded page by page for a list screen. page is the next page to ask for: a reset asks for
 * page 1 and sets page to 2, so page - 1 is always the page just loaded. Each change is reported
 * to the listener, which redraws its adapter (the adapter holds items itself).
 */
public final class PagedList<T> {
    public final List<T> items = new ArrayList<>();
    public int page = 1;
    public final PagedListListener listener;

    public interface PagedListListener {
        void notifyAdapterChanged();
    }

    public PagedList(PagedListListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the page to request and moves page on by one.
     */
    public final int nextPage() {
        return page++;
    }

    /**
     * A reset replaces the rows, otherwise the page is appended.
     */
    public final void addPage(List<? extends T> rows, boolean reset) {
        if (reset) {
            items.clear();
        }
        if (rows != null) {
            items.addAll(rows);
        }
        listener.notifyAdapterChanged();
    }

    public final void remove(T item) {
        items.remove(item);
        listener.notifyAdapterChanged();
    }

    public final int size() {
        return items.size();
    }
}
