/*
 * Performs member injection for the comment screen the first time a context is available to a
 * HiltBaseActivity, casting it to CandidateConversationCommentActivity and its component to
 * CommentActivityAction.
 */
package app.candidate.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralrolor.evvelin.candidate.activity.CandidateConversationCommentActivity;

public final class CandidateConversationCommentInjector implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public CandidateConversationCommentInjector(HiltBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltBaseActivity base = activity;
        // The flag on the shared base turns later context callbacks into no-ops, so injection runs
        // at most once per instance.
        if (!base.injected) {
            base.injected = true;
            ((CommentActivityAction) base.generatedComponent()).injectCandidateConversationCommentActivity((CandidateConversationCommentActivity) base);
        }
    }
}
