/*
 * Chains two api calls for the feedback submit screen. onResult receives the interview and starts
 * FormRequest, whose result comes back through a callback to show. show writes one scorecard input
 * per form question into the activity's container and restores the saved comment and decision.
 * Each step first checks that the activity is still alive, since a result can arrive after it has
 * closed. The static helpers are shared with the read-only view, so both screens build the same
 * interview request, question list and recommendation options.
 */
package modules.core.app.candidate.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.work.Data;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import app.api.dispatch.ApiCallback;
import evvelin.libraries.common.business.data.model.common.ErrorResponse;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.Interview;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedback;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackForm;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;
import evvelin.libraries.common.business.data.model.recruit.Job;
import modules.core.app.candidate.model.FeedbackModel;
import modules.core.common.AppUtils;
import ui.ErrorHandlingActivity;

/**
 * Loads the interview (api 1021), then the feedback form of its job (api 1020), and builds the
 * submit screen's scorecard from them: one input per question, prefilled with the signed-in
 * interviewer's saved answers, comment and decision.
 */
public final class FetchFeedbackTask implements ApiCallback<Interview, ErrorResponse> {
    /**
     * The screen being filled; show writes its recommendation and questionContainers fields.
     */
    public final CandidateSubmitInterviewFeedbackActivity activity;
    public final String interviewId;

    public FetchFeedbackTask(CandidateSubmitInterviewFeedbackActivity activity, String interviewId) {
        this.activity = activity;
        this.interviewId = interviewId;
    }

    @Override
    public Data buildRequest() {
        return interviewRequest(activity, interviewId);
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
        // A result can arrive after the screen has gone, and nothing is drawn then.
        if (activity.isActivityGone()) {
            return;
        }
        // A successful call with no body is handled like a failure and passed to the activity's
        // error handling with whatever error came back, which may be null.
        if (!success || interview == null) {
            activity.handleError(error);
            return;
        }
        // The form call starts only now because its form and job ids come from this interview's
        // applicant and job.
        FormRequest.load(activity, interview, form -> show(interview, form));
    }

    private void show(Interview interview, InterviewFeedbackForm form) {
        // Checked again because the form call is a second asynchronous step and can finish after
        // the screen closes.
        if (activity.isActivityGone()) {
            return;
        }
        InterviewFeedback saved = interview.getFeedback();
        // Without saved feedback, the model receives null instead of the interviewer's stored
        // answers.
        FeedbackModel feedback = new FeedbackModel(saved == null ? null : saved.getCustomFieldAttributes());
        List<String> focus = interview.getFocusableQuestionIdsList();
        ViewGroup container = activity.findViewById(R.id.competencies);
        for (InterviewFeedbackQuestion question : questions(form)) {
            // Each question's focus flag is set from the interview's focus id list before it is
            // added; the children of a section get the same treatment below.
            question.setFocusable(focus.contains(question.getId()));
            activity.addCompetencyQuestion(container, question, question.isFocusable(), feedback);
            // A section shows no input of its own: its questions follow it.
            if (question.getQuestionType() == 14 && question.getChildQuestions() != null) {
                for (InterviewFeedbackQuestion child : question.getChildQuestions()) {
                    child.setFocusable(focus.contains(child.getId()));
                    activity.addCompetencyQuestion(container, child, child.isFocusable(), feedback);
                }
            }
            // A spacer of 16 follows each top-level question together with all of its children.
            container.addView(activity.createSpacer(16));
        }
        if (saved != null) {
            ((EditText) activity.findViewById(R.id.feedback_comment)).setText(saved.getComments());
            // A null saved decision leaves the activity's current recommendation as it was.
            if (saved.getDecision() != null) {
                activity.recommendation = saved.getDecision();
            }
        }
        // Stores the option views on the activity and marks the current recommendation among them;
        // the last argument is false here and true on the read-only screen.
        activity.questionContainers = recommendationViews(activity);
        AppUtils.updateRecommendationViews(activity.recommendation, activity.questionContainers, activity, false);
    }

    /** The request for one interview (api 1021), on the domain the screen was started with. */
    static Data interviewRequest(ErrorHandlingActivity activity, String interviewId) {
        return new Data.Builder()
                .putString("host", activity.getExtra("domain_name"))
                .putString("interview_id", interviewId)
                .putString("parse_key", "interview")
                .putInt("api_code", 1021)
                .build();
    }

    /**
     * Returns a new list, empty when the form has no questions, so callers can mark or sort it
     * without changing the form's own list.
     */
    static List<InterviewFeedbackQuestion> questions(InterviewFeedbackForm form) {
        return form.getQuestions() == null ? new ArrayList<>() : new ArrayList<>(form.getQuestions());
    }

    /**
     * The recommendation options (tagged with their decision code); the neutral one shows only
     * when the caller says the company has neutral feedback.
     */
    static List<LinearLayout> recommendationViews(ErrorHandlingActivity activity) {
        ViewGroup group = activity.findViewById(R.id.recommendations);
        List<LinearLayout> options = new ArrayList<>();
        // Every child of the recommendations group is cast to LinearLayout, so that group must
        // hold only LinearLayouts.
        for (int i = 0; i < group.getChildCount(); i++) {
            options.add((LinearLayout) group.getChildAt(i));
        }
        // GONE rather than invisible, so the neutral option takes no space when the intent flag is
        // absent or false.
        activity.findViewById(R.id.recommendation_neutral).setVisibility(
                activity.getIntent().getBooleanExtra("hasNeutralInterviewFeedback", false) ? View.VISIBLE : View.GONE);
        return options;
    }

    /** Loads the feedback form of the interview's job (api 1020) and hands it on. */
    static final class FormRequest implements ApiCallback<InterviewFeedbackForm, ErrorResponse> {
        private final ErrorHandlingActivity activity;
        private final String formId;
        private final String jobId;
        private final Consumer<InterviewFeedbackForm> onLoaded;

        private FormRequest(ErrorHandlingActivity activity, String formId, String jobId, Consumer<InterviewFeedbackForm> onLoaded) {
            this.activity = activity;
            this.formId = formId;
            this.jobId = jobId;
            this.onLoaded = onLoaded;
        }

        /**
         * Any link from interview to form may be missing; a missing applicant, job or form gives a
         * null form id or job id in the request instead of an exception here.
         */
        static void load(ErrorHandlingActivity activity, Interview interview, Consumer<InterviewFeedbackForm> onLoaded) {
            Applicant applicant = interview.getApplicant();
            Job job = applicant == null ? null : applicant.getJob();
            InterviewFeedbackForm form = job == null ? null : job.getInterviewFeedbackForm();
            APIRequestWorkerManager.enqueue(new FormRequest(activity, form == null ? null : form.getId(),
                    job == null ? null : job.getId(), onLoaded), activity, (byte) 0);
        }

        @Override
        public Data buildRequest() {
            return new Data.Builder()
                    .putString("host", activity.getExtra("domain_name"))
                    .putString("form_id", formId)
                    .putString("job_id", jobId)
                    .putString("parse_key", "interview_feedback_form")
                    .putInt("api_code", 1020)
                    .build();
        }

        @Override
        public Class<InterviewFeedbackForm> getResultClass() {
            return InterviewFeedbackForm.class;
        }

        @Override
        public Class<ErrorResponse> getErrorClass() {
            return ErrorResponse.class;
        }

        @Override
        public void onResult(boolean success, InterviewFeedbackForm form, ErrorResponse error) {
            // Checks finishing and destroyed directly, so a result for a closing screen is dropped
            // before any callback runs.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (!success || form == null) {
                activity.handleError(error);
                return;
            }
            // Only a non-null form from a successful call reaches the callback; the failure path
            // never calls it, so show runs at most once per request.
            onLoaded.accept(form);
        }
    }
}
