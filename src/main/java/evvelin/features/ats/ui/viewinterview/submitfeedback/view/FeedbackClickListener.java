/*
 * Routes a click to one of two static handlers on SubmitFeedbackFragment, chosen by an int code
 * fixed at construction, so one class serves two buttons.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view;

import android.view.View;

public final class FeedbackClickListener implements View.OnClickListener {
  public final int action;
  public final SubmitFeedbackFragment fragment;

  public FeedbackClickListener(SubmitFeedbackFragment feedbackFragment, int action) {
    this.action = action;
    this.fragment = feedbackFragment;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 selects the scorecard handler; every other value, such as 1 or a negative number,
    // goes to the notes handler.
    switch (this.action) {
      case 0:
        SubmitFeedbackFragment.onViewScorecardButtonClick(this.fragment, view);
        return;
      default:
        SubmitFeedbackFragment.onNotesButtonClick(this.fragment, view);
        return;
    }
  }
}
