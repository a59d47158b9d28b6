/*
 * Lets one androidx Observer class serve both streams the reject screen watches: the type fixed at
 * construction decides whether each emitted value is cast to RejectCandidateViewState or to
 * CandidateRejectViewModel.Event, and which static activity handler gets it.
 */
package evvelin.features.ats.ui.viewinterview.candidatereject.view.activity;

import androidx.lifecycle.Observer;

import evvelin.features.ats.ui.viewinterview.viewinterview.model.RejectCandidateViewState;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.CandidateRejectViewModel;

// Forwards view states (type 0) or events (other types) to the activity.
public final class CandidateRejectObserver implements Observer {
    public final int type;

    public final CandidateRejectActivity activity;

    public CandidateRejectObserver(CandidateRejectActivity candidateRejectActivity, int type) {
        this.type = type;
        this.activity = candidateRejectActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch(this.type) {
            case 0:
                CandidateRejectActivity.handleViewState(this.activity, (RejectCandidateViewState) obj);
                return;
            // Every non-zero type lands here; the cast throws ClassCastException if the value is
            // not an Event, so the type must match the stream the observer is attached to.
            default:
                CandidateRejectActivity.handleViewEvent(this.activity, (CandidateRejectViewModel.Event) obj);
                return;
        }
    }
}
