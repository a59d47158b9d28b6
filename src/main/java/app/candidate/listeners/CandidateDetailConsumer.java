package app.candidate.listeners;

import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

/**
 * Activity-component injector for CandidateDetailActivity, called once by CandidateDetailInjector.
 */
public interface CandidateDetailConsumer {
    void injectCandidateDetailActivity(CandidateDetailActivity activity);
}
