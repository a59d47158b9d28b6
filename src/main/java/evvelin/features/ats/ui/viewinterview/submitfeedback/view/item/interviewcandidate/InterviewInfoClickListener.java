/*
 * Routes clicks from an interview info item to one of its two static link handlers, chosen by an
 * int code fixed at construction.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view.item.interviewcandidate;

import android.view.View;

public final class InterviewInfoClickListener implements View.OnClickListener {
  public final int action;
  public final InterviewInfoItem item;

  public InterviewInfoClickListener(InterviewInfoItem interviewInfoItem, int action) {
    this.action = action;
    this.item = interviewInfoItem;
  }

  @Override
  public final void onClick(View view) {
    // Code 0 calls the integration-link handler; every other value calls the web-conference
    // handler.
    switch (this.action) {
      case 0:
        InterviewInfoItem.handleIntegrationLinkClick(this.item, view);
        return;
      default:
        InterviewInfoItem.handleWebConferenceLinkClick(this.item, view);
        return;
    }
  }
}
