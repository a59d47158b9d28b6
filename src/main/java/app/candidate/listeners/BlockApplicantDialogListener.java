/*
 * Answers the confirmation dialog for blocking an applicant; only the positive button does work,
 * by asking CandidateDetailActivity to run API action 1010 for the applicant's lead id.
 */
package app.candidate.listeners;

import android.app.Dialog;

import app.ui2.DialogHelper;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

import evvelin.libraries.common.business.data.model.recruit.Applicant;

public final class BlockApplicantDialogListener implements DialogHelper.DialogCallback {

    public final CandidateDetailActivity candidateActivity;
    public final Applicant applicant;

    public BlockApplicantDialogListener(CandidateDetailActivity candidateActivity,
                                        Applicant applicant) {
        this.candidateActivity = candidateActivity;
        this.applicant = applicant;
    }

    @Override
    public void onPositive2(Dialog dialog) {
        // The dialog is dismissed before the progress indicator appears. The negative button only
        // dismisses and cancel does nothing. applicant.getLead() must be non-null here.
        dialog.dismiss();
        candidateActivity.showProgress();
        candidateActivity.performApiAction(1010,
                R.string.block_success, applicant.getLead().id);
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
