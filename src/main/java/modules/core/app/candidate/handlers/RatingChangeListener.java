package modules.core.app.candidate.handlers;

import android.widget.TextView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;
import com.willy.ratingbar.BaseRatingBar;

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;
import evvelin.libraries.common.business.data.model.recruit.PickListValue;

/**
 * Stores the stars given as the rating question's answer (the bar is tagged with its question)
 * and shows the label of the option with that value, or "not assessed".
 */
public final class RatingChangeListener implements BaseRatingBar.OnRatingChangeListener {
    private final CandidateSubmitInterviewFeedbackActivity activity;
    private final TextView ratingText;

    public RatingChangeListener(CandidateSubmitInterviewFeedbackActivity activity, TextView ratingText) {
        this.activity = activity;
        this.ratingText = ratingText;
    }

    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        InterviewFeedbackQuestion question = (InterviewFeedbackQuestion) ratingBar.getTag();
        String value = String.valueOf((int) rating);
        activity.saveAnswer(value, question);
        ratingText.setText(R.string.rating_not_assesed);
        for (PickListValue option : question.getPicklistValues()) {
            if (value.equals(option.getValue())) {
                ratingText.setText(option.getLabel());
                break;
            }
        }
    }
}
