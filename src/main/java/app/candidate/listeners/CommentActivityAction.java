/*
 * Declares the single call a component makes to fill a comment activity's dependencies.
 */
package app.candidate.listeners;

import com.ralrolor.evvelin.candidate.activity.CandidateConversationCommentActivity;

/**
 * Activity-component injector for {@link CandidateConversationCommentActivity}.
 */
public interface CommentActivityAction {
    void injectCandidateConversationCommentActivity(CandidateConversationCommentActivity activity);
}
