package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateTasksFragment;

/**
 * Fragment-component injector for CandidateTasksFragment; CandidateTasksHiltBase casts the component to it.
 */
public interface TasksFragmentVisitor {
    public void injectCandidateTasksFragment(CandidateTasksFragment fragment);
}
