package app.candidate.callbacks;

import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;

/**
 * Callback receiving the conversations fragment; implementors decide what to run against it.
 */
public interface ConversationsFragmentVisitor {
    public void visitConversations(CandidateConversationsFragment fragment);
}
