package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateTasksFragment;

/**
 * Callback receiving the tasks fragment; implementors decide what to run against it.
 */
public interface TasksFragmentVisitor {
    public void visitTasks(CandidateTasksFragment fragment);
}
