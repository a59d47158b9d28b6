/*
 * Saves the whole field content as the question's answer after each edit, so the stored answer
 * tracks the text on screen; the two earlier callbacks do nothing.
 */
package modules.core.app.candidate.handlers;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;

/**
 * Stores the typed text as the question's answer (a paragraph answer, or a rating's note).
 */
public final class ParagraphTextWatcher implements TextWatcher {
    private final CandidateSubmitInterviewFeedbackActivity activity;
    private final InterviewFeedbackQuestion question;

    public ParagraphTextWatcher(CandidateSubmitInterviewFeedbackActivity activity, InterviewFeedbackQuestion question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field is stored as an empty string; the answer is not removed, unlike the
        // checkbox listener when no option is checked.
        activity.saveAnswer(s.toString(), question);
    }
}
