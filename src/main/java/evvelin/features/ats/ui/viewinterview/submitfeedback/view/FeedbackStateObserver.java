/*
 * Forwards observed values to static handlers on SubmitFeedbackFragment, chosen by an int code set
 * at construction. Code 0 treats each value as a SubmitFeedbackViewState; any other code treats it
 * as a SubmitFeedbackViewModel.Event.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view;

import androidx.lifecycle.Observer;

import evvelin.features.ats.ui.viewinterview.submitfeedback.model.SubmitFeedbackViewState;
import evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel.SubmitFeedbackViewModel;

public final class FeedbackStateObserver implements Observer {
  public final int action;
  public final SubmitFeedbackFragment fragment;

  public FeedbackStateObserver(SubmitFeedbackFragment feedbackFragment, int action) {
    this.action = action;
    this.fragment = feedbackFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    // The cast is the only type check. An observer built with the wrong code for its stream throws
    // ClassCastException on the first non-null value, while a null value passes through to the
    // handler.
    switch (this.action) {
      case 0:
        SubmitFeedbackFragment.onViewStateObserved(this.fragment, (SubmitFeedbackViewState) obj);
        return;
      default:
        SubmitFeedbackFragment.onEventObserved(this.fragment, (SubmitFeedbackViewModel.Event) obj);
        return;
    }
  }
}
