/*
 * Handles the not-assessed button of a rating question. It resets the star bar to zero, shows the
 * not-assessed label and saves the answer "0" through the activity, the same string a rating
 * change to zero stars produces via String.valueOf.
 */
package modules.core.app.candidate.handlers;

import android.view.View;
import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;
import com.willy.ratingbar.ScaleRatingBar;

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;

/**
 * "Not assessed" on a rating: clears the stars and stores 0 for the question.
 */
public final class NotAssessedClickListener implements View.OnClickListener {
    private final CandidateSubmitInterviewFeedbackActivity activity;
    private final InterviewFeedbackQuestion question;
    private final ScaleRatingBar ratingBar;
    private final TextView ratingText;

    public NotAssessedClickListener(CandidateSubmitInterviewFeedbackActivity activity, InterviewFeedbackQuestion question,
                                    ScaleRatingBar ratingBar, TextView ratingText, View notAssessed) {
        this.activity = activity;
        this.question = question;
        this.ratingBar = ratingBar;
        this.ratingText = ratingText;
    }

    @Override
    public void onClick(View view) {
        ratingBar.setRating(0);
        ratingText.setText(R.string.rating_not_assesed);
        // Saved as text, so an unassessed rating is stored as the string "0" rather than removed
        // or left empty.
        activity.saveAnswer("0", question);
    }
}
