/*
 * Handles the server answer to deleting one conversation and mirrors it in the conversations
 * fragment. ConfirmDeleteListener queues it after showing progress. buildRequest builds the call
 * through ApiRequests with code 1019. onResult hides progress first, then either removes the
 * matching row and list entry or shows the error.
 */
package app.candidate.callbacks;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.api.dispatch.ApiRequests;
import app.recruit.model.LeadComment;

import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Applicant;

import snackbar.SnackbarHelper;

public final class DeleteConversationRequest implements ApiCallback {

    public final CandidateConversationsFragment fragment;

    /**
     * Matched against LeadComment.commentId; it must not be null, since onResult calls equals on
     * it.
     */
    public final String conversationId;

    public final Applicant applicant;

    public DeleteConversationRequest(CandidateConversationsFragment candidateConversationsFragment, String conversationId, Applicant applicant) {
        this.fragment = candidateConversationsFragment;
        this.conversationId = conversationId;
        this.applicant = applicant;
    }

    @Override
    public final Class<String> getResultClass() {
        return String.class;
    }

    @Override
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public final void onResult(boolean success, Object data, Object error) {
        String response = (String) data;
        ErrorResponse errorResponse = (ErrorResponse) error;

        this.fragment.dismissProgress();
        if (success) {
            String conversationId = this.conversationId;
            // Linear search for the first conversation with this id; when none matches, the method
            // returns without any message.
            for (int i = 0; i < this.fragment.conversations.size(); i++) {
                LeadComment conversation = this.fragment.conversations.get(i);
                if (conversationId.equals(conversation.commentId)) {
                    if (this.fragment.getView() != null) {
                        ViewGroup container = (LinearLayout) this.fragment.getView()
                                .findViewById(com.ralrolor.evvelin.R.id.conversation_parent);
                        // The row is removed at the same index as the list entry, which lines up
                        // because ConversationsLoadRequest adds one row per entry in list order.
                        // The list entry is only dropped inside this branch, so without a view the
                        // list is left as is.
                        if (container.getChildCount() >= i) {
                            container.removeViewAt(i);
                            this.fragment.conversations.remove(i);
                            // Deleting the last conversation switches the fragment to its empty
                            // state.
                            if (this.fragment.conversations.size() == 0) {
                                this.fragment.showEmptyState();
                            }
                        }
                    }
                    this.fragment.dismissProgress();
                    // The message depends on the deleted item: the comment flag picks the comment
                    // text, otherwise the email text is used.
                    SnackbarHelper.showSnackbar(this.fragment.getActivity(),
                            this.fragment.getString(conversation.comment ? com.ralrolor.evvelin.R.string.message_comment_delete
                            : com.ralrolor.evvelin.R.string.message_email_delete),
                            this.fragment.getCandidateInfoParent());
                    return;
                }
            }
            return;
        }
        this.fragment.showError(this.fragment.getCandidateInfoParent(), errorResponse);
    }

    @Override
    public final Data buildRequest() {
        return ApiRequests.buildLeadConversationRequest(this.fragment.getActivityExtra("domain_name"), this.applicant.getLead().id, this.applicant.getJob().getId(), this.conversationId, 1019);
    }
}
