/*
 * Read-only view of a candidate's submitted interview feedback. onCreate takes the interview id
 * from the intent and queues a FetchSubmittedFeedbackTask that receives this activity.
 * addCompetencyView appends a header and a disabled, dimmed widget for each question type, reading
 * answers directly from a FeedbackModel. markAndSortCompetencies flags each competency as
 * focusable when its id, or any child's id, appears in selectedIds, then reorders the list with
 * CompetencyComparator, so selectedIds must be set before it runs.
 */
package com.ralrolor.evvelin.candidate.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.util.Pair;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import evvelin.libraries.analytics.core.Analytics;
import modules.core.app.candidate.handlers.CompetencyComparator;
import modules.core.app.candidate.handlers.DescriptionClickListener;
import modules.core.app.candidate.handlers.FetchSubmittedFeedbackTask;
import modules.core.app.candidate.model.FeedbackModel;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;
import evvelin.libraries.common.business.data.model.recruit.PickListValue;
import ui.ErrorHandlingActivity;
import modules.core.common.AppUtils;

/**
 * Read-only screen showing submitted interview feedback.
 */
public class CandidateViewFeedbackActivity extends ErrorHandlingActivity  {
    /**
     * Ids checked by markAndSortCompetencies; it must be non-null before that method runs on a
     * non-empty list.
     */
    public List<String> selectedIds;
    /**
     * Tint applied to radio buttons and check boxes on Lollipop and above.
     */
    public ColorStateList checkboxTint;

    public List<LinearLayout> containers;


    /**
     * Puts the same two extras as the submit screen's intent; onCreate reads back only
     * interviewId.
     */
    public static Intent newIntent(Context context, String interviewId, boolean hasFeedback) {
        Intent intent = new Intent(context, CandidateViewFeedbackActivity.class);
        intent.putExtra("interviewId", interviewId);
        intent.putExtra("hasNeutralInterviewFeedback", hasFeedback);
        return intent;
    }

    /**
     * Adds a full-width spacer to container, with heightDp converted from density-independent
     * pixels to pixels.
     */
    public final void addSpacer(ViewGroup container, int heightDp) {
        Space space = new Space(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this,
                                                                                                                   heightDp));
        space.setLayoutParams(params);
        container.addView(space);
    }

    /**
     * feedbackModel.details and its answers map must be non-null for types 4, 9, 10, 12 and 15,
     * which read them without checks. Type 14 hides the header's name and description, and other
     * types add only the header.
     */
    public final void addCompetencyView(ViewGroup container,
                              InterviewFeedbackQuestion question,
                              boolean compatencyIcon,
                              FeedbackModel feedbackModel) {
        String saved;
        View questionContainer = View.inflate(this, R.layout.item_feedback_competency_question, null);
        TextView competencyName = (TextView) questionContainer.findViewById(R.id.competency_name);
        TextView competencyDesc = (TextView) questionContainer.findViewById(R.id.competency_description);
        if (question.getQuestionType() == 14) {
            competencyName.setVisibility(View.GONE);
            competencyDesc.setVisibility(View.GONE);
        } else {
            competencyName.setText(question.getLabel());
            if (compatencyIcon) {
                competencyName.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_focus_selector, 0, 0, 0);
            }
            competencyDesc.setTag(new Pair<>(question.getLabel(),
                                            !AppUtils.isNullOrEmpty(question.getInstructions()) ?
                                                    question.getInstructions() :
                                                    getString(R.string.competency_hint_na)));
            competencyDesc.setOnClickListener(new DescriptionClickListener(this));

        }
        container.addView(questionContainer);
        switch (question.getQuestionType()) {
            case 4:
                // A missing answer sets null text, which shows as empty.
                TextView note = (TextView) View.inflate(this, R.layout.item_competency_paragraph, null);
                note.setText(feedbackModel.details.answers.get(question.getColumnName()));
                note.setAlpha(0.75f);
                container.addView(note);
                break;
            case 9:
                // Buttons are added directly to container rather than into a RadioGroup, and they
                // are disabled; a button is checked when the saved value equals its option id.
                for (int i = 0; i < question.getPicklistValues().size(); i++) {
                    PickListValue option = question.getPicklistValues().get(i);
                    RadioButton radioButton = new AppCompatRadioButton(this);
                    radioButton.setText(option.getLabel());
                    radioButton.setAlpha(0.75f);
                    radioButton.setEnabled(false);
                    saved = feedbackModel.details.answers.get(question.getColumnName());
                    if (saved != null && saved.equals(option.getId())) {
                        radioButton.setChecked(true);
                    }
                    if (AppUtils.isLollipopOrAbove()) {
                        radioButton.setButtonTintList(checkboxTint);
                    }
                    container.addView(radioButton);
                }
                break;
            case 10:
            case 12:
                View ratingBarContainer = View.inflate(this, R.layout.item_competency_rating, null);
                ViewGroup ratingBar = (ViewGroup) ratingBarContainer.findViewById(R.id.rating_bar);
                final TextView ratingText = (TextView) ratingBarContainer.findViewById(R.id.rating_text);
                LinearLayout noteContainer = (LinearLayout) ratingBarContainer.findViewById(R.id.note_parent);
                TextView noteTxt = (TextView) ratingBarContainer.findViewById(R.id.competency_comment_field);
                // This read is outside the try, so a null details or answers map is not caught
                // below.
                saved = feedbackModel.details.answers.get(question.getColumnName());

                // Zero, the default when nothing was saved, fills no star whose option value is 1
                // or more and leaves the not-assessed text in place.
                int ratingValue = 0;
                try {
                    ratingValue = (saved != null && !saved.isEmpty()) ? Integer.parseInt(saved) : ratingValue;
                    // Maps the first four options onto the first four rating_bar children. Each
                    // option whose value is at or below the rating gets a filled star, e.g. values
                    // 1-4 with rating 3 fill three. With fewer than four options only those are
                    // mapped, and an option whose value is not numeric is skipped.
                    for (int i = 0; i < 4 && i < question.getPicklistValues().size(); i++) {
                        int value;
                        try {
                            value = Integer.parseInt(question.getPicklistValues().get(i).getValue());
                        } catch (NumberFormatException e) {
                            continue;
                        }
                        if (value <= ratingValue) {
                            AppCompatImageView imageView =
                                    (AppCompatImageView) ratingBar.getChildAt(i);
                            imageView.setImageResource(R.drawable.ic_rating_filled_disabled);
                        }
                    }
                    // Labels are shown after a "| " prefix; the not-assessed text stays unless an
                    // option value equals the rating as a string, e.g. rating 2 picks the option
                    // valued "2".
                    ratingText.setText(String.format("| %s", getString(R.string.rating_not_assesed)));
                    for (int i = 0; i < question.getPicklistValues().size(); i++) {
                        PickListValue option = question.getPicklistValues().get(i);
                        if (String.valueOf(ratingValue).equals(option.getValue())) {
                            ratingText.setText(String.format("| %s", option.getLabel()));
                            break;
                        }
                    }
                    // The note block is made visible only when the first child question has an
                    // answer.
                    if (question.getChildQuestions() != null && question.getChildQuestions().size() > 0) {
                        String value = feedbackModel.details.answers.get(question.getChildQuestions().get(0).getColumnName());
                        if (value != null) {
                            noteContainer.setVisibility(View.VISIBLE);
                            noteTxt.setText(feedbackModel.details.answers.get(question.getChildQuestions().get(0).getColumnName()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ratingBar.setAlpha(0.75f);
                ratingText.setAlpha(0.75f);
                noteTxt.setAlpha(0.75f);
                container.addView(ratingBarContainer);
                break;
            case 15:
                List<String> selectedOptions = new ArrayList<>();
                // For example "a,b," splits to [a, b], since split drops trailing empty strings;
                // ids must match exactly, including any spaces.
                String savedOption = feedbackModel.details.answers.get(question.getColumnName());
                if (savedOption != null) {
                    selectedOptions = Arrays.asList(savedOption.split(","));
                }
                for(int i = 0; i < question.getPicklistValues().size(); i++){
                    PickListValue option = question.getPicklistValues().get(i);
                    CheckBox cb = new AppCompatCheckBox(this);
                    cb.setText(option.getLabel());
                    cb.setAlpha(0.75f);
                    cb.setEnabled(false);
                    if(selectedOptions.contains(option.getId())){
                        cb.setChecked(true);
                    }
                    if (AppUtils.isLollipopOrAbove()) {
                        cb.setButtonTintList(checkboxTint);
                    }
                    container.addView(cb);
                }
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id goes straight to the fetch task; when the extra is missing, getStringExtra
        // returns null and that null is passed on.
        String interviewId = getIntent().getStringExtra("interviewId");
        APIRequestWorkerManager.enqueue(new FetchSubmittedFeedbackTask(this, interviewId), this, (byte) 0);
        Context context = EvveLin.appContext;
        Analytics tracker = AppUtils.tracker;
        // Records a Feedback event; the requireNonNull that follows throws NullPointerException if
        // AppUtils.tracker is null.
        AppUtils.trackEvent("Feedback");
        Objects.requireNonNull(tracker);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_view_feedback;
    }

    /**
     * Does nothing, so recommendation taps have no effect on this read-only screen.
     */
    public void onRecommendationClicked(View view) {

    }

    /**
     * Sets each competency's focusable flag and sorts the list in place, so callers see the new
     * order in their own list.
     */
    public final void markAndSortCompetencies(List<InterviewFeedbackQuestion> competencies) {
        for (InterviewFeedbackQuestion competency : competencies) {
            boolean selected = false;
            if (selectedIds.contains(competency.getId())) {
                // A parent counts as selected when any of its child ids is selected; the loop
                // stops at the first match.
                selected = true;
            } else if (competency.getChildQuestions() != null && !competency.getChildQuestions().isEmpty()) {
                for (InterviewFeedbackQuestion childCompetency : competency.getChildQuestions()) {
                    if (selectedIds.contains(childCompetency.getId())) {
                        selected = true;
                        break;
                    }
                }
            }
            competency.setFocusable(selected);
        }
        // Sorting runs only after every competency has been marked, so any comparison of focusable
        // flags sees final values.
        Collections.sort(competencies, CompetencyComparator.INSTANCE);
    }
}
