/*
 * Sends clicks to a DateDurationItem handler picked by kind. Kind 0 calls onDateClick, and any
 * other value calls onDurationClick with the clicked view.
 */
package evvelin.features.ats.ui.editInterview.view.items;

import android.view.View;

public final class DateDurationClickListener implements View.OnClickListener {
  // Selects which item handler receives the click.
  public final int kind;
  public final DateDurationItem view;

  public DateDurationClickListener(DateDurationItem view, int kind) {
    this.kind = kind;
    this.view = view;
  }

  @Override()
  public final void onClick(android.view.View it) {
    switch (kind) {
      case 0:
      DateDurationItem.onDateClick(view, it);
	    break;
	    // This is the default branch, so kinds 1 and 7 both reach onDurationClick.
	    default:
      DateDurationItem.onDurationClick(view, it);
	    break;
    }
  }
}
