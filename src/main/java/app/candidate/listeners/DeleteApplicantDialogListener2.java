/*
 * Dialog callback whose two buttons both dismiss, show progress and call performApiAction on the
 * candidate detail activity with the delete_success message. Positive passes code 1007 with the
 * applicant's own id; negative passes code 1013 with the id of the applicant's lead. Cancel does
 * nothing.
 */
package app.candidate.listeners;

import android.app.Dialog;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

import app.ui2.DialogHelper;
import evvelin.libraries.common.business.data.model.recruit.Applicant;

import java.util.Objects;

public final class DeleteApplicantDialogListener2 implements DialogHelper.DialogCallback {
    public final CandidateDetailActivity activity;
    public final Applicant applicant;

    @Override
    public final void onCancel(Dialog dialog) {

    }

    @Override
    public final void onPositive2(Dialog dialog) {
        dialog.dismiss();
        CandidateDetailActivity activity = this.activity;
        int defaultCode = CandidateDetailActivity.DEFAULT_CODE;
        activity.showProgress();
        CandidateDetailActivity detail = this.activity;
        Applicant applicant = this.applicant;
        Objects.requireNonNull(detail);
        // Code 1007 is paired with the applicant's own id.
        detail.performApiAction(1007, R.string.delete_success, applicant.getId());
    }

    @Override
    public final void onNegative2(Dialog dialog) {
        dialog.dismiss();
        CandidateDetailActivity activity = this.activity;
        int defaultCode = CandidateDetailActivity.DEFAULT_CODE;
        activity.showProgress();
        CandidateDetailActivity detail = this.activity;
        Applicant applicant = this.applicant;
        Objects.requireNonNull(detail);
        // Unlike the positive button, this passes the lead's id under code 1013, so the negative
        // button also starts an API action rather than only closing.
        detail.performApiAction(1013, R.string.delete_success, applicant.getLead().id);
    }

    public DeleteApplicantDialogListener2(CandidateDetailActivity activity, Applicant applicant) {
        this.activity = activity;
        this.applicant = applicant;
    }
}
