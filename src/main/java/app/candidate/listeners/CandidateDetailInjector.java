/*
 * Runs member injection for the candidate detail screen once a context is available, casting the
 * HiltActivityBase to CandidateDetailActivity and its generated component to
 * CandidateDetailConsumer.
 */
package app.candidate.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

public final class CandidateDetailInjector implements OnContextAvailableListener {

    public final HiltActivityBase activity;

    public CandidateDetailInjector(HiltActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltActivityBase base = activity;
        // Setting the flag before injecting keeps any later callback from injecting a second time.
        if (!base.injected) {
            base.injected = true;
            ((CandidateDetailConsumer) base.generatedComponent()).injectCandidateDetailActivity((CandidateDetailActivity) base);
        }
    }
}
