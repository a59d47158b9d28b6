/*
 * Handles the two buttons of the offer-decline screen, picked by mode: 0 asks the activity to
 * confirm before leaving, and any other value submits the decline. Submitting requires a selected
 * reason on the activity. With one, it opens a progress dialog and queues a background API request
 * carrying the trimmed comment text; without one, it only shows a snackbar prompt.
 */
package app.candidate.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateOfferDeclineActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.heapanalytics.android.internal.HeapInternal;

import snackbar.SnackbarHelper;
import app.ui2.DialogHelper;

public final class DeclineOfferClickListener implements View.OnClickListener {

    public final int mode;
    public final CandidateOfferDeclineActivity activity;

    public DeclineOfferClickListener(CandidateOfferDeclineActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                activity.confirmBeforeExit();
                break;
            }
            default: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                if (activity.selectedReason != null) {
                    // The progress dialog is stored on the activity before the request is queued.
                    // The comment may be empty after trimming, since only the reason is required.
                    // The activity layout must contain comment_field as an EditText and
                    // decline_parent as a CoordinatorLayout for these casts to succeed.
                    activity.progressDialog = (MaterialDialog) DialogHelper.getInstance().showProgressDialog(activity, R.string.dialog_progress);
                    String comment = ((EditText) activity.findViewById(R.id.comment_field)).getText().toString().trim();
                    APIRequestWorkerManager.enqueue(new OfferDeclineCommentCallback(activity, comment), activity, (byte) 0);
                } else {
                    CoordinatorLayout layout = (CoordinatorLayout) activity.findViewById(R.id.decline_parent);
                    SnackbarHelper.showSnackbar(activity, activity.getString(R.string.select_decline_reason), layout);
                }
                break;
            }
        }
    }

}
