/*
 * Builds the reject request from the reject screen's selected reason and a comment. On reply it
 * closes any progress dialog, then either finishes the screen with a rejected result or shows the
 * error against the given root view. The activity is read for its ids and reason at build time and
 * called back with the result.
 */
package app.candidate.listeners;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.recruit.model.RejectReason;

import com.ralrolor.evvelin.candidate.activity.CandidateRejectActivity;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;

/**
 * Sends the candidate rejection (api 1029) with the chosen reason and the comment to the hiring
 * panel. The activity's progress dialog is closed when the call returns.
 */
public final class RejectCommentCallback implements ApiCallback {

    public final CandidateRejectActivity activity;
    public final CoordinatorLayout rootView;
    public final String comment;

    public RejectCommentCallback(CandidateRejectActivity activity, CoordinatorLayout rootView, String comment) {
        this.activity = activity;
        this.rootView = rootView;
        this.comment = comment;
    }

    @Override
    public Data buildRequest() {
        // selectedRejectReason must be set before the request is built; every reason field goes
        // into the map, with the int position widened to a long.
        RejectReason reason = activity.selectedRejectReason;
        HashMap<String, Object> map = new HashMap<>();
        map.put("host", activity.getIntent().getStringExtra("domain_name"));
        map.put("application_id", activity.applicantId);
        map.put("lead_id", activity.leadId);
        map.put("rejectReasonId", reason.reasonId);
        map.put("rejectReasonLabel", reason.label);
        map.put("rejectReasonName", reason.reasonName);
        map.put("rejectReasonDefault", reason.isDefault);
        map.put("position", (long) reason.position);
        map.put("commentToHiringPanelMember", comment);
        map.put("api_code", 1029);
        return new Data(map);
    }

    @Override
    public void onResult(boolean success, Object result, Object error) {
        // The dialog is dismissed first so that it closes on both success and failure; the null
        // and isShowing checks cover a reply that arrives when no dialog is showing.
        if (activity.dialog != null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        if (success) {
            CandidateRejectActivity.finishWithRejectedResult(activity);
        } else {
            activity.showError(rootView, (ErrorResponse) error);
        }
    }

    @Override
    public Class<String> getResultClass() {
        return String.class;
    }

    @Override
    public Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }
}
