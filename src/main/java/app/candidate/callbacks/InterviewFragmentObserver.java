/*
 * Receives the outcome of sending a reminder from CandidateInterviewFragment, with type choosing
 * how the value is read. In both cases the fragment's progress dialog is cancelled first, then a
 * message is shown on the activity's content view.
 */
package app.candidate.callbacks;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.fragment.CandidateInterviewFragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import snackbar.SnackbarHelper;

public final class InterviewFragmentObserver implements Observer {

    /**
     * 0 means the value is the success result; any other number means it is an ErrorResponse.
     */
    public final int type;

    public final CandidateInterviewFragment fragment;

    public InterviewFragmentObserver(CandidateInterviewFragment candidateInterviewFragment, int type) {
        this.type = type;
        this.fragment = candidateInterviewFragment;
    }

    @Override
    public final void onChanged(Object data) {
        switch (this.type) {
            case 0:
                Boolean response = (Boolean) data;
                Dialog dialog = this.fragment.progressDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                // isAdded guards getString and requireActivity, which throw when the fragment is
                // not attached.
                if (this.fragment.isAdded()) {
                    SnackbarHelper.showContentSnackbar(this.fragment.getActivity(), this.fragment.getString(R.string.reminder_sent_msg), (ViewGroup) this.fragment.requireActivity().findViewById(android.R.id.content));
                }
                return;
            default:
                ErrorResponse errorResponse = (ErrorResponse) data;
                Dialog errordialog = this.fragment.progressDialog;
                if (errordialog != null) {
                    errordialog.cancel();
                }
                if (this.fragment.isAdded()) {
                    // The error is reported in two ways: as a snackbar and as a message placed in
                    // the content view.
                    this.fragment.showErrorSnackbar(errorResponse, false, 0);
                    this.fragment.showErrorMessage((ViewGroup) this.fragment.requireActivity().findViewById(android.R.id.content), errorResponse);
                }
                return;
        }
    }
}
