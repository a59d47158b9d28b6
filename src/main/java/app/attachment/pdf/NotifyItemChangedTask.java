/*
 * Runnable that, when shouldNotify is set, tells the landing adapter that one row changed. The row
 * is either the stored position or the last row. When shouldNotify is false, running it does
 * nothing.
 */
package app.attachment.pdf;

public final class NotifyItemChangedTask implements Runnable {

	public final LandingPageAdapter adapter;
	public final boolean shouldNotify;
	public final boolean useLastIndex;
	public final int position;

	public void run() {
		LandingPageAdapter adapter = this.adapter;
		boolean shouldNotify = this.shouldNotify;
		boolean useLastIndex = this.useLastIndex;
		int position = this.position;
		// The last index is read when run, not when built, so it matches the item count at that
		// moment; it is -1 for an empty adapter.
		final int lastIndex = adapter.getItemCount() - 1;
		if (shouldNotify) {
			if (!useLastIndex) {
				adapter.notifyItemChanged(position);
			} else {
				adapter.notifyItemChanged(lastIndex);
			}
		}

	}

	public NotifyItemChangedTask(LandingPageAdapter adapter, boolean shouldNotify,
			boolean useLastIndex, int position) {
		this.adapter = adapter;
		this.shouldNotify = shouldNotify;
		this.useLastIndex = useLastIndex;
		this.position = position;
	}

}
