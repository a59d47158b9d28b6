/*
 * Confirm dialog callback for moving an applicant: positive dismisses, shows the activity's
 * progress and calls moveToStage with the stored name and applicant; negative only dismisses, and
 * cancel does nothing.
 */
package app.candidate.listeners;

import android.app.Dialog;

import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;

import app.ui2.DialogHelper;
import evvelin.libraries.common.business.data.model.recruit.Applicant;

public final class ConfirmActionDialogListener implements DialogHelper.DialogCallback {
    public final CandidateDetailActivity activity;
    /**
     * Passed to moveToStage as its first argument, together with applicant.
     */
    public final String name;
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
        this.activity.moveToStage(this.name, this.applicant);
    }

    public ConfirmActionDialogListener(CandidateDetailActivity activity, String name, Applicant applicant) {
        this.activity = activity;
        this.name = name;
        this.applicant = applicant;
    }

    @Override
    public final void onNegative2(Dialog dialog) {
        dialog.dismiss();
    }
}
