/*
 * Lets one View.OnClickListener class stand in for three click handlers of
 * CandidateRejectActivity: the type code fixed at construction picks, on each click, which static
 * handler receives the activity and the clicked view.
 */
package evvelin.features.ats.ui.viewinterview.candidatereject.view.activity;

import android.view.View;

// Routes a click to one of the activity's handlers, selected by type.
public final class CandidateRejectClickListener implements View.OnClickListener {
    public final int type;

    public final CandidateRejectActivity activity;

    public CandidateRejectClickListener(CandidateRejectActivity candidateRejectActivity, int type) {
        this.type = type;
        this.activity = candidateRejectActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                CandidateRejectActivity.onRejectReasonClicked(this.activity, view);
                return;
            case 1:
                CandidateRejectActivity.onSaveClicked(this.activity, view);
                return;
            // Every type other than 0 or 1 takes this branch, so an unknown code runs the toolbar
            // navigation handler rather than failing.
            default:
                CandidateRejectActivity.onToolbarNavigationClicked(this.activity, view);
                return;
        }
    }
}
