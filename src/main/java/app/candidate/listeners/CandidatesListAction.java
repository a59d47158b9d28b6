package app.candidate.listeners;

import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity;

/**
 * Activity-component injector for {@link CandidatesListActivity}; CandidatesListContextListener
 * casts the generated component to it and calls it once.
 */
public interface CandidatesListAction {
    void onListAction(CandidatesListActivity activity);
}
