package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;

/**
 * Callback receiving the interview fragment; implementors decide what to run against it.
 */
public interface InterviewFragmentVisitor {
    public void visitInterview(CandidateInterviewFragment fragment);
}
