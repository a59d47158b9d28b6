/*
 * Click listener for a user card in the org chart layout. Every kind acts the same: it records the
 * click with Heap and then hands the stored user to the layout's onUserClick callback. When the
 * layout has no click listener, the click is only recorded.
 */
package app.attachment.pdf;

import android.view.View;

import com.ralrolor.evvelin.hris.adapter.OrgChartHorizontalStickLayout;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.common.User;

public final class UserCardClickListener implements View.OnClickListener {

	public final int kind;
	public final OrgChartHorizontalStickLayout layout;
	public final User user;

	public void onClick(View view) {
		OrgChartHorizontalStickLayout layout;
		User user;
		EmployeeListClickListener clickListener;
		switch(this.kind) {
			case 0:
				layout = this.layout;
				user = this.user;
				HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
				// The listener is read at click time, so one set on the layout after this object
				// was created still receives the click.
				clickListener = layout.clickListener;
				if (clickListener != null) {
					clickListener.onUserClick.invoke(user);
				}
				return;

			default:
				layout = this.layout;
				user = this.user;
				HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
				clickListener = layout.clickListener;
				if (clickListener != null) {
					clickListener.onUserClick.invoke(user);
				}
		}

	}

	/**
	 * The user is captured here, so a click always reports the user given at construction.
	 */
	public UserCardClickListener(OrgChartHorizontalStickLayout layout, User user, int kind) {
		this.kind = kind;
		this.layout = layout;
		this.user = user;
	}

}
