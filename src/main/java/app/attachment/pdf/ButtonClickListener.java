/*
 * Click listener for a landing item that reports each click to Heap and then runs one of the
 * holder's callbacks: kind 0 runs the "more" callback, and any other kind runs the close-dialog
 * callback.
 */
package app.attachment.pdf;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class ButtonClickListener implements View.OnClickListener {

	public final int kind;
	public final LandingPageAdapter.LandingItemViewHolder holder;

	public void onClick(View view) {
		switch(this.kind) {
			case 0:
				LandingPageAdapter.LandingItemViewHolder holder = this.holder;
				// The capture runs before the callback, so the click is recorded even if the
				// callback throws.
				HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
				holder.getOnClickMore().invoke();
				return;

			default:
				LandingPageAdapter.LandingItemViewHolder holder1 = this.holder;
				HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
				holder1.getShowDialogOnCloseClicked().invoke();
		}

	}

	public ButtonClickListener(LandingPageAdapter.LandingItemViewHolder holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

}
