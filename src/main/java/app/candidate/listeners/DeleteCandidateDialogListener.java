/*
 * Answers the confirmation dialog for deleting a candidate. On the positive button it dismisses
 * the dialog, shows progress and asks CandidateDetailActivity to run API action 1007.
 */
package app.candidate.listeners;

import android.app.Dialog;

import app.ui2.DialogHelper;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

import evvelin.libraries.common.business.data.model.recruit.Applicant;

public final class DeleteCandidateDialogListener implements DialogHelper.DialogCallback {

    public final CandidateDetailActivity candidateActivity;
    public final Applicant applicant;

    public DeleteCandidateDialogListener(CandidateDetailActivity candidateActivity,
                                         Applicant applicant) {
        this.candidateActivity = candidateActivity;
        this.applicant = applicant;
    }

    @Override
    public void onPositive2(Dialog dialog) {
        dialog.dismiss();
        candidateActivity.showProgress();
        // This listener passes applicant.getId() itself, whereas the block, delete-applicant and
        // delete-forever listeners pass the lead's id, so the two values are read from different
        // fields.
        candidateActivity.performApiAction(1007, R.string.delete_success,
                applicant.getId());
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
