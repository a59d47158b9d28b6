/*
 * Dialog callback for leaving the submit screen. The positive answer closes the dialog and
 * performs the activity's default back action, the negative one only closes the dialog, and
 * cancelling does nothing.
 */
package modules.core.app.candidate.handlers;

import android.app.Dialog;

import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;

import app.ui2.DialogHelper;

/**
 * "Go back?" on the submit screen: yes leaves it (the entered feedback is dropped), no stays.
 */
public final class GoBackConfirmListener implements DialogHelper.DialogCallback {
    private final CandidateSubmitInterviewFeedbackActivity activity;

    public GoBackConfirmListener(CandidateSubmitInterviewFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive2(Dialog dialog) {
        dialog.dismiss();
        CandidateSubmitInterviewFeedbackActivity.callSuperOnBackPressed(activity);
    }

    @Override
    public void onNegative2(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * Nothing extra happens on cancel, and the screen stays open.
     */
    @Override
    public void onCancel(Dialog dialog) {
    }
}
