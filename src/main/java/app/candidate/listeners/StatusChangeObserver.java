/*
 * Observer for a Boolean flag: on TRUE it replaces the activity's args with args.updateField(3),
 * observes the candidate again and posts FALSE back to the same live data; FALSE does nothing.
 */
package app.candidate.listeners;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

public final class StatusChangeObserver implements Observer {
    public final CandidateDetailActivity activity;
    public final MutableLiveData liveData;

    @Override
    public final void onChanged(Object o) {
        if ((Boolean) o) {
            CandidateDetailActivity activity = this.activity;
            activity.args = activity.args.updateField(3);
            this.activity.observeCandidate();
            // Posting FALSE resets the flag, and the callback that follows is a no-op.
            liveData.postValue(Boolean.FALSE);
        }
    }

    public StatusChangeObserver(CandidateDetailActivity activity, MutableLiveData liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }
}
