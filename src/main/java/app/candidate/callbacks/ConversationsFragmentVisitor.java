package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;

/**
 * Fragment-component injector for CandidateConversationsFragment; CandidateConversationsHiltBase casts the component to it.
 */
public interface ConversationsFragmentVisitor {
    public void injectCandidateConversationsFragment(CandidateConversationsFragment fragment);
}
