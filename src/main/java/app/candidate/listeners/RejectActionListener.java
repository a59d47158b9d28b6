package app.candidate.listeners;

import com.ralrolor.evvelin.candidate.activity.CandidateRejectActivity;

/**
 * Activity-component injector for {@link CandidateRejectActivity}; RejectActivityContextListener
 * casts the generated component to it and calls it once.
 */
public interface RejectActionListener {
    void onRejectAction(CandidateRejectActivity activity);
}
