/*
 * Runnable that calls notifyDataSetChanged on its adapter when run, for posting through a Handler.
 */
package app.timeline;

public final class NotifyRunnable implements Runnable {
    public final TimelineAdapter adapter;

    public NotifyRunnable(TimelineAdapter timelineAdapter) {
        this.adapter = timelineAdapter;
    }

    @Override
    public final void run() {
        this.adapter.notifyDataSetChanged();
    }
}
