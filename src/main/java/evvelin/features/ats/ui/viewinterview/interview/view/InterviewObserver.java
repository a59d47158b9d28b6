/*
 * Routes both streams the interview screen observes through one Observer class. The type chosen at
 * construction decides whether each value goes to observeViewState as an InterviewViewState or to
 * observeEvent as an InterviewViewModel.Event.
 */
package evvelin.features.ats.ui.viewinterview.interview.view;

import androidx.lifecycle.Observer;

import evvelin.features.ats.ui.viewinterview.interview.model.InterviewViewState;
import evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel;

// Forwards view states (type 0) or events (other types) to the activity.
public final class InterviewObserver implements Observer {
    public final int type;

    public final InterviewActivity activity;

    public InterviewObserver(InterviewActivity interviewActivity, int type) {
        this.type = type;
        this.activity = interviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.type) {
            case 0:
                InterviewActivity.observeViewState(this.activity, (InterviewViewState) obj);
                return;
            // All non-zero types come here; a value that is not an Event throws
            // ClassCastException.
            default:
                InterviewActivity.observeEvent(this.activity, (InterviewViewModel.Event) obj);
                return;
        }
    }
}
