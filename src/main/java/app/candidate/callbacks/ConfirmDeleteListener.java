/*
 * Reacts to the buttons of a dialog that confirms deleting one conversation of an applicant. A
 * positive answer hands the work to DeleteConversationRequest. A negative answer only closes the
 * dialog, and cancelling does nothing.
 */
package app.candidate.callbacks;

import android.app.Dialog;

import app.ui2.DialogHelper;

import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import evvelin.libraries.common.business.data.model.recruit.Applicant;

public final class ConfirmDeleteListener implements DialogHelper.DialogCallback {

    public final CandidateConversationsFragment fragment;
    public final String conversationId;
    public final Applicant applicant;

    public ConfirmDeleteListener(CandidateConversationsFragment candidateConversationsFragment, String conversationId, Applicant applicant) {
        this.fragment = candidateConversationsFragment;
        this.conversationId = conversationId;
        this.applicant = applicant;
    }

    @Override
    public final void onPositive2(Dialog dialog) {
        dialog.dismiss();
        this.fragment.showProgress();
        // Progress is shown before queuing because DeleteConversationRequest.onResult dismisses
        // it, on success and on failure alike.
        APIRequestWorkerManager.enqueue(new DeleteConversationRequest(this.fragment, this.conversationId, this.applicant), this.fragment, (byte) 0);
    }

    @Override
    public final void onNegative2(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public final void onCancel(Dialog dialog) {
    }
}
