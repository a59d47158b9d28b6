/*
 * Handles the server answer to changing one conversation's private flag and mirrors it in the
 * conversations fragment. buildRequest passes action through as the request code. onResult hides
 * progress, then on success updates the matching LeadComment and swaps its row for a freshly built
 * one; on failure it shows the error.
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

public final class UpdateConversationRequest implements ApiCallback {

    public final CandidateConversationsFragment fragment;

    public final String conversationId;

    /**
     * Sent as the request code and also decides the new flag in onResult.
     */
    public final int action;

    public final Applicant applicant;

    public UpdateConversationRequest(CandidateConversationsFragment candidateConversationsFragment, String conversationId, int action, Applicant applicant) {
        this.fragment = candidateConversationsFragment;
        this.conversationId = conversationId;
        this.action = action;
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
            // Action 1017 sets isPrivate to false; any other action sets it to true.
            boolean marked = this.action != 1017;
            Applicant applicant = this.applicant;
            // Linear search by commentId; with no match the method returns without a message and
            // nothing changes.
            for (int i = 0; i < this.fragment.conversations.size(); i++) {
                LeadComment conversation = this.fragment.conversations.get(i);
                if (conversationId.equals(conversation.commentId)) {
                    // The flag is set on the shared list entry before the row is rebuilt, so the
                    // new row reflects it, and the flag stays set even when there is no view.
                    conversation.isPrivate = marked;
                    if (this.fragment.getView() != null) {
                        ViewGroup container = (LinearLayout) this.fragment.getView()
                                .findViewById(com.ralrolor.evvelin.R.id.conversation_parent);
                        // Row index i lines up with list index i because ConversationsLoadRequest
                        // adds one row per entry in order; the new row is inserted back at i so
                        // that order is kept.
                        if (container.getChildCount() >= i) {
                            // Replace the row with one rebuilt from the updated conversation
                            container.removeViewAt(i);
                            container.addView(this.fragment.createConversationView(i, conversation, applicant), i);
                        }
                    }
                    this.fragment.dismissProgress();
                    SnackbarHelper.showSnackbar(this.fragment.getActivity(),
                            this.fragment.getString(com.ralrolor.evvelin.R.string.message_update),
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
        return ApiRequests.buildLeadConversationRequest(this.fragment.getActivityExtra("domain_name"), this.applicant.getLead().id, this.applicant.getJob().getId(), this.conversationId, this.action);
    }
}
