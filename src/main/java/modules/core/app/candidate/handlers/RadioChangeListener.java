/*
 * Translates a radio group's checked id into the option it stands for and saves that option's id
 * as the question's answer.
 */
package modules.core.app.candidate.handlers;

import android.widget.RadioGroup;

import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;

import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;
import evvelin.libraries.common.business.data.model.recruit.PickListValue;

/**
 * Stores the chosen option's id as the single-choice answer (the buttons' ids are their
 * positions, each tagged with its option).
 */
public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final CandidateSubmitInterviewFeedbackActivity activity;
    private final RadioGroup group;
    private final InterviewFeedbackQuestion question;

    public RadioChangeListener(CandidateSubmitInterviewFeedbackActivity activity, RadioGroup group, InterviewFeedbackQuestion question) {
        this.activity = activity;
        this.group = group;
        this.question = question;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked id is used as a child index, so it must lie between 0 and the child count.
        // The -1 that RadioGroup sends when its selection is cleared, and any id outside that
        // range, are ignored; with three buttons, only 0, 1 and 2 save anything.
        if (checkedId < 0 || checkedId >= group.getChildCount()) {
            return;
        }
        // The tag must be a PickListValue set when the button was built; any other tag makes this
        // cast fail.
        PickListValue option = (PickListValue) group.getChildAt(checkedId).getTag();
        activity.saveAnswer(option.getId(), question);
    }
}
