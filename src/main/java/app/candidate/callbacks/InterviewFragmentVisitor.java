package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;

/**
 * Fragment-component injector for CandidateInterviewFragment; CandidateInterviewHiltBase casts the component to it.
 */
public interface InterviewFragmentVisitor {
    public void injectCandidateInterviewFragment(CandidateInterviewFragment fragment);
}
