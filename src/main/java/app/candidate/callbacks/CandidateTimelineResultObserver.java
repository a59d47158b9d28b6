/*
 * Reacts to LiveData results for the timeline fragment, choosing its behavior by observerType.
 * Type 0 forwards an error for the page before the pager's current one. Type 1 closes the progress
 * dialog and shows a reminder-sent snackbar. Every other type closes the dialog, passes the error
 * to the fragment, and shows an error message picked from the error code.
 */
package app.candidate.callbacks;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.fragment.CandidateTimelineFragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import snackbar.SnackbarHelper;
import app.utils.ViewBindings;

public final class CandidateTimelineResultObserver implements Observer {
    public final CandidateTimelineFragment fragment;
    public final int observerType;

    public CandidateTimelineResultObserver(CandidateTimelineFragment candidateTimelineFragment, int type) {
        this.observerType = type;
        this.fragment = candidateTimelineFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.observerType) {
            case 0:
                // Passes the previous page index, so page 3 reports page 2.
                fragment.handleError((ErrorResponse) obj, true, fragment.pager.page - 1);
                return;
            case 1: {
                Boolean sent = (Boolean) obj;
                Dialog dialog = fragment.progressDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                // Skipped when detached, because requireActivity would throw.
                if (fragment.isAdded()) {
                    SnackbarHelper.showSuccess(fragment.getActivity(), fragment.getString(R.string.reminder_sent_msg),
                            (ViewGroup) fragment.requireActivity().findViewById(android.R.id.content));
                }
                return;
            }
            default: {
                ErrorResponse response = (ErrorResponse) obj;
                Dialog dialog = fragment.progressDialog;
                if (dialog != null) {
                    dialog.cancel();
                }
                if (fragment.isAdded()) {
                    // Passes false and page 0, unlike type 0, which passes true and a real page.
                    fragment.handleError(response, false, 0);
                    ViewGroup group = (ViewGroup) fragment.requireActivity().findViewById(android.R.id.content);
                    // The default message stays as server_error when the response or its code is
                    // null.
                    String message = fragment.getString(evvelin.features.ats.R.string.server_error);
                    if (response != null) {
                        String errorCode = response.ErrorCode;
                        if (errorCode != null) {
                            // For example, "403" gives forbidden_error and "10001" gives
                            // network_error. Any other code falls through to the values lookup.
                            if (!errorCode.equals("403")) {
                                if (!errorCode.equals("10001")) {
                                    String values = response.getValues();
                                    // With values "errors.quota", the text after the first dot,
                                    // "quota", is looked up by name, and the server_error message
                                    // is the fallback.
                                    if (values != null && values.contains("errors.")) {
                                        // Localized message keyed by the part after the first dot
                                        message = ViewBindings.getStringByName(values.substring(values.indexOf(".") + 1),
                                                fragment.requireContext(), message);
                                    } else {
                                        message = fragment.getString(evvelin.features.ats.R.string.server_error);
                                    }
                                } else {
                                    message = fragment.getString(R.string.network_error);
                                }
                            } else {
                                message = fragment.getString(R.string.forbidden_error);
                            }
                        }
                    }
                    // Without a content view to attach a snackbar to, the message is shown as a
                    // toast instead.
                    if (group == null) {
                        SnackbarHelper.showErrorToast(fragment.getActivity(), message);
                    } else {
                        SnackbarHelper.showError(fragment.getActivity(), message, group);
                    }
                }
                return;
            }
        }
    }
}
