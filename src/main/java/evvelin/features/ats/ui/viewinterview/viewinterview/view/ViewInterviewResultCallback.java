/*
 * Routes results from several activity result launchers of one fragment through a single callback
 * type. Each instance is bound to a fragment and to a fixed id set at construction.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view;

import evvelin.features.ats.ui.viewinterview.viewinterview.contract.CandidateRejectContractData;
import evvelin.features.ats.ui.viewinterview.viewinterview.contract.ViewInterviewActionContractData;

import androidx.activity.result.ActivityResultCallback;

// Forwards an activity result to the fragment handler chosen by callbackId.
public final class ViewInterviewResultCallback implements ActivityResultCallback {
    public final int callbackId;
    public final ViewInterviewFragment fragment;

    @Override
    public final void onActivityResult(Object obj) {
        int i = this.callbackId;
        // Id 0 expects action contract data and id 1 expects reject contract data. Any other id,
        // such as 2, falls to the edit-saved branch and expects a Boolean. The payload type must
        // match the id, otherwise the cast throws ClassCastException.
        if (i == 0) {
            ViewInterviewFragment.forwardViewInterviewActionResult(this.fragment, (ViewInterviewActionContractData) obj);
        } else if (i != 1) {
            ViewInterviewFragment.forwardEditInterviewSaved(this.fragment, (Boolean) obj);
        } else {
            ViewInterviewFragment.forwardCandidateRejectResult(this.fragment, (CandidateRejectContractData) obj);
        }
    }

    public ViewInterviewResultCallback(ViewInterviewFragment viewInterviewFragment, int i) {
        this.callbackId = i;
        this.fragment = viewInterviewFragment;
    }
}
