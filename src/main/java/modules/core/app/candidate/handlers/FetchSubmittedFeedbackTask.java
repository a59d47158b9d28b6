/*
 * Runs the same two-step load as the submit screen, reusing its interview request and FormRequest,
 * but draws the questions as read-only views on the view screen. The interview's focus ids are
 * stored on the activity, which then marks and sorts the questions before they are drawn. The
 * recommendation options are shown with the saved decision, or 0 when there is none, and with a
 * final argument of true instead of the submit screen's false.
 */
package modules.core.app.candidate.handlers;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.work.Data;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateViewFeedbackActivity;

import java.util.List;

import app.api.dispatch.ApiCallback;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Interview;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;
import modules.core.app.candidate.model.FeedbackModel;
import modules.core.common.AppUtils;

/**
 * Loads the interview (api 1021) and its job's feedback form (api 1020), and shows the signed-in
 * interviewer's submitted feedback read-only: focus questions first, each with its answer, then
 * the decision and comment. With no saved feedback nothing is shown.
 */
public final class FetchSubmittedFeedbackTask implements ApiCallback<Interview, ErrorResponse> {
    public final CandidateViewFeedbackActivity activity;
    public final String interviewId;

    public FetchSubmittedFeedbackTask(CandidateViewFeedbackActivity activity, String interviewId) {
        this.activity = activity;
        this.interviewId = interviewId;
    }

    @Override
    public Data buildRequest() {
        return FetchFeedbackTask.interviewRequest(activity, interviewId);
    }

    @Override
    public Class<Interview> getResultClass() {
        return Interview.class;
    }

    @Override
    public Class<ErrorResponse> getErrorClass() {
        return ErrorResponse.class;
    }

    @Override
    public void onResult(boolean success, Interview interview, ErrorResponse error) {
        // Results that arrive after the screen closes are dropped; failures and empty replies go
        // to the activity's error handling.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!success || interview == null) {
            activity.handleError(error);
            return;
        }
        FetchFeedbackTask.FormRequest.load(activity, interview, form -> show(interview, form));
    }

    private void show(Interview interview, InterviewFeedbackForm form) {
        InterviewFeedback saved = interview.getFeedback();
        // Checked again after the form call, which completes separately; when there is no saved
        // feedback the method stops here and draws no scorecard at all.
        if (activity.isFinishing() || activity.isDestroyed() || saved == null) {
            return;
        }
        FeedbackModel feedback = new FeedbackModel(saved.getCustomFieldAttributes());
        // The focus ids are stored before marking and sorting; unlike the submit screen, this loop
        // does not set focus flags itself.
        activity.selectedIds = interview.getFocusableQuestionIdsList();
        List<InterviewFeedbackQuestion> questions = FetchFeedbackTask.questions(form);
        activity.markAndSortCompetencies(questions);
        ViewGroup container = activity.findViewById(R.id.competencies);
        for (InterviewFeedbackQuestion question : questions) {
            activity.addCompetencyView(container, question, question.isFocusable(), feedback);
            if (question.getQuestionType() == 14 && question.getChildQuestions() != null) {
                for (InterviewFeedbackQuestion child : question.getChildQuestions()) {
                    activity.addCompetencyView(container, child, child.isFocusable(), feedback);
                }
            }
            activity.addSpacer(container, 16);
        }
        ((TextView) activity.findViewById(R.id.feedback_comment)).setText(saved.getComments());
        activity.containers = FetchFeedbackTask.recommendationViews(activity);
        // A null decision is shown as 0, and true is passed where the submit screen passes false.
        AppUtils.updateRecommendationViews(saved.getDecision() == null ? 0 : saved.getDecision(), activity.containers, activity, true);
    }
}
