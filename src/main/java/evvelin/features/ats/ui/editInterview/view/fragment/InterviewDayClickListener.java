/*
 * Forwards view clicks to one of InterviewDayBottomSheet's static handlers, chosen by kind. Kind 0
 * goes to onTodayClick, 1 goes to onTomorrowClick, and every other value goes to
 * onSelectDateClick.
 */
package evvelin.features.ats.ui.editInterview.view.fragment;

import android.view.View;

public final class InterviewDayClickListener implements View.OnClickListener {
  // Selects which bottom sheet handler receives the click.
  public final int kind;
  public final InterviewDayBottomSheet fragment;

  public InterviewDayClickListener(InterviewDayBottomSheet fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override()
  public final void onClick(android.view.View it) {
    switch (kind) {
      case 0:
      InterviewDayBottomSheet.onTodayClick(fragment, it);
	    break;
	    case 1:
      InterviewDayBottomSheet.onTomorrowClick(fragment, it);
	    break;
	    // This is the catch-all, so an unexpected kind such as 5 still calls onSelectDateClick.
	    default:
      InterviewDayBottomSheet.onSelectDateClick(fragment, it);
	    break;
    }
  }
}
