/*
 * Turns the decline screen's current state and a comment into one API request, and hands the
 * outcome back to the same activity, which does the success and failure handling.
 */
package app.candidate.listeners;

import androidx.work.Data;

import app.api.dispatch.ApiCallback;

import com.ralrolor.evvelin.candidate.activity.CandidateOfferDeclineActivity;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;

import java.util.HashMap;

/**
 * Sends the offer decline (api 1033) with the chosen reason and the comment to the hiring panel.
 */
public final class OfferDeclineCommentCallback implements ApiCallback {

    public final CandidateOfferDeclineActivity activity;
    public final String comment;

    public OfferDeclineCommentCallback(CandidateOfferDeclineActivity activity, String comment) {
        this.activity = activity;
        this.comment = comment;
    }

    @Override
    public Data buildRequest() {
        // All ids and the reason are read from the activity when the request is built, not when
        // the callback is created, so selectedReason must be set by then; a null selectedReason
        // would throw here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("host", activity.getExtra("domain_name"));
        map.put("application_id", activity.applicantId);
        map.put("lead_id", activity.leadId);
        map.put("offer_id", activity.offerId);
        map.put("declineReasonId", activity.selectedReason.reasonId);
        map.put("commentToHiringPanelMember", comment);
        map.put("api_code", 1033);
        return new Data(map);
    }

    @Override
    public void onResult(boolean success, Object result, Object error) {
        if (success) {
            activity.onOfferDeclined();
        } else {
            activity.onOfferDeclineFailed((ErrorResponse) error);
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
