/*
 * Answers the confirmation dialog for permanently deleting an applicant; only the positive button
 * triggers work, through CandidateDetailActivity API action 1012.
 */
package app.candidate.listeners;

import android.app.Dialog;

import app.ui2.DialogHelper;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

import evvelin.libraries.common.business.data.model.recruit.Applicant;

public final class DeleteForeverDialogListener implements DialogHelper.DialogCallback {

    public final CandidateDetailActivity candidateActivity;
    public final Applicant applicant;

    public DeleteForeverDialogListener(CandidateDetailActivity candidateActivity,
                                       Applicant applicant) {
        this.candidateActivity = candidateActivity;
        this.applicant = applicant;
    }

    @Override
    public void onPositive2(Dialog dialog) {
        // Dismiss comes first, then showProgress, then the request for the lead's id with
        // delete_forever_success as the success message. getLead() must not be null.
        dialog.dismiss();
        candidateActivity.showProgress();
        candidateActivity.performApiAction(1012, R.string.delete_forever_success, applicant.getLead().id);
    }

    @Override
    public void onCancel(Dialog dialog) {
        // nothing to do
    }

    @Override
    public void onNegative2(Dialog dialog) {
        dialog.dismiss();
    }
}
