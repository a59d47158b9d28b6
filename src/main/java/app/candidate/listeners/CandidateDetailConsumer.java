package app.candidate.listeners;

import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

/**
 * Callback run against a CandidateDetailActivity supplied by the caller.
 */
public interface CandidateDetailConsumer {
    void handle(CandidateDetailActivity activity);
}
