/*
 * Loads the conversations of an applicant's lead, with scope all, and draws them into the
 * conversations fragment. buildRequest supplies the parameters, and the two class getters tell the
 * dispatcher how to parse success and error bodies. onResult stores the parsed list on the
 * fragment and rebuilds its rows. DeleteConversationRequest and UpdateConversationRequest rely on
 * the row order built here when they address a row by its list index.
 */
package app.candidate.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Data;

import app.api.dispatch.ApiCallback;
import app.recruit.model.CandidateActionData;
import app.recruit.model.LeadComment;
import app.recruit.model.LeadConversations;

import com.ralrolor.evvelin.candidate.fragment.CandidateConversationsFragment;

import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Applicant;


import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class ConversationsLoadRequest implements ApiCallback {

    public final CandidateConversationsFragment fragment;

    /**
     * Gives the applicant whose lead, job and application ids form the request; the same applicant
     * is passed to each row view.
     */
    public final CandidateActionData holder;

    public ConversationsLoadRequest(CandidateConversationsFragment candidateConversationsFragment, CandidateActionData candidateActionData) {
        this.fragment = candidateConversationsFragment;
        this.holder = candidateActionData;
    }

    @Override
    public final Class<LeadConversations> getResultClass() {
        return LeadConversations.class;
    }

    @Override
    public final Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public final void onResult(boolean success, Object result, Object error) {
        LeadConversations data = (LeadConversations) result;
        ErrorResponse errorResponse = (ErrorResponse) error;

        View view = this.fragment.getView();
        if (view != null) {
            // The pull-to-refresh spinner is stopped and the gesture turned off whatever the
            // outcome, so a failed load leaves no spinner running.
            SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this.fragment.getView()
                    .findViewById(evvelin.features.ats.R.id.swipe_refresh);
            swipeRefresh.setRefreshing(false);
            swipeRefresh.setEnabled(false);
        }
        if (success) {
            this.fragment.conversations = data.leadConversations;
            if (this.fragment.conversations != null) {
                // The list is reversed in place, so the last item returned becomes row 0; for
                // three items a, b, c the rows read c, b, a.
                Collections.reverse(this.fragment.conversations);
            }
            Applicant applicant = this.holder.applicant;
            List<LeadComment> conversations = this.fragment.conversations;
            // A null list and an empty list both end in the empty state.
            if (conversations != null && conversations.size() > 0) {
                if (this.fragment.getView() != null) {
                    ViewGroup container = (LinearLayout) this.fragment.getView()
                            .findViewById(com.ralrolor.evvelin.R.id.conversation_parent);
                    // Old rows are cleared first so that child i of the container matches
                    // fragment.conversations.get(i).
                    container.removeAllViews();
                    for (int i = 0; i < this.fragment.conversations.size(); i++) {
                        container.addView(this.fragment.createConversationView(i, this.fragment.conversations.get(i), applicant));
                    }
                }
            } else {
                this.fragment.showEmptyState();
            }
        } else {
            this.fragment.showError(this.fragment.getCandidateInfoParent(), errorResponse);
        }
    }

    @Override
    public final Data buildRequest() {
        // api_code is sent as 1016 alongside the host and the lead, job and application ids.
        String hostName = this.fragment.getActivityExtra("domain_name");
        String leadId = this.holder.applicant.getLead().id;
        String jobId = this.holder.applicant.getJob().getId();
        String applicantId = this.holder.applicant.getId();

        HashMap paramsMap = new HashMap();
        paramsMap.put("host", hostName);
        paramsMap.put("lead_id", leadId);
        paramsMap.put("job_id", jobId);
        paramsMap.put("scope", "all");

        paramsMap.put("application_id", applicantId);
        paramsMap.put("api_code", 1016);
        return new Data(paramsMap);
    }
}
