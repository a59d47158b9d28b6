package modules.core.app.candidate.handlers;

import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;
import com.xeoh.android.checkboxgroup.CheckBoxGroup;

import java.util.ArrayList;

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;
import evvelin.libraries.common.business.data.model.recruit.PickListValue;

/**
 * Stores a multiple-choice answer as the checked option ids in option order, each followed by a
 * comma (e.g. "a,c,"), the form the screen reads back; with none checked the answer is dropped.
 */
public final class CheckboxChangeListener implements CheckBoxGroup.CheckedChangeListener<PickListValue> {
    private final CandidateSubmitInterviewFeedbackActivity activity;
    private final InterviewFeedbackQuestion question;

    public CheckboxChangeListener(CandidateSubmitInterviewFeedbackActivity activity, InterviewFeedbackQuestion question) {
        this.activity = activity;
        this.question = question;
    }

    @Override
    public void onCheckedChange(ArrayList<PickListValue> values) {
        StringBuilder ids = new StringBuilder();
        for (PickListValue option : question.getPicklistValues()) {
            if (values.contains(option)) {
                ids.append(option.getId()).append(",");
            }
        }
        if (ids.length() == 0) {
            activity.answers.remove(question.getColumnName());
        } else {
            activity.saveAnswer(ids.toString(), question);
        }
    }
}
