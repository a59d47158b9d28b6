package modules.core.app.candidate.handlers;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.work.Data;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;

import app.api.dispatch.ApiCallback;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;

/**
 * Submits the screen's feedback (api 1027): comment, pass-on notes, decision and the answers as
 * JSON. On success the screen hands back a message and asks its caller to refresh; on failure it
 * shows the error and stays.
 */
public final class SubmitFeedbackTask implements ApiCallback<String, ErrorResponse> {
    public final CandidateSubmitInterviewFeedbackActivity activity;

    public SubmitFeedbackTask(CandidateSubmitInterviewFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public Data buildRequest() {
        return new Data.Builder()
                .putString("host", activity.getExtra("domain_name"))
                .putString("interview_id", activity.interviewId)
                .putString("comments", activity.comment)
                .putString("pass_on_notes", ((EditText) activity.findViewById(R.id.pass_on_notes)).getText().toString())
                .putString("decision", String.valueOf(activity.recommendation))
                .putString("feedback_value", activity.answersJson)
                .putInt("api_code", 1027)
                .build();
    }

    @Override
    public Class<String> getResultClass() {
        return String.class;
    }

    @Override
    public Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public void onResult(boolean success, String result, ErrorResponse error) {
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
        }
        if (activity.isActivityGone()) {
            return;
        }
        if (success) {
            Intent data = new Intent();
            data.putExtra("messageToDisplay", activity.getString(R.string.interview_feedback_submitted_success_msg));
            data.putExtra("refreshTimeline", true);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else {
            activity.showError(null, error);
        }
    }
}
