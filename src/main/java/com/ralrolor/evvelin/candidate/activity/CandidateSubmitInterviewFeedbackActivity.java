/*
 * Interview feedback form for one interview. onCreate reads the interview id from the intent and
 * queues a FetchFeedbackTask that receives this activity. addCompetencyQuestion builds one widget
 * block per question, pre-filling it from a FeedbackModel and recording each pre-filled value in
 * the answers map through saveAnswer, keyed by column name; the listener attached to each widget
 * receives this activity and the question. onSubmitFeedbackClicked will not proceed until a
 * recommendation above zero is chosen, then serialises answers into answersJson and queues a
 * SubmitFeedbackTask that receives this activity. Back navigation asks for confirmation whenever a
 * recommendation or any answer exists.
 */
package com.ralrolor.evvelin.candidate.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.util.Pair;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.application.EvveLin;
import com.ralrolor.evvelin.worker.APIRequestWorkerManager;
import com.google.gson.Gson;
import com.willy.ratingbar.ScaleRatingBar;
import com.xeoh.android.checkboxgroup.CheckBoxGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import evvelin.libraries.analytics.core.Analytics;
import modules.core.app.candidate.handlers.CheckboxChangeListener;
import modules.core.app.candidate.handlers.CommentTouchListener;
import modules.core.app.candidate.handlers.DescriptionClickListener;
import modules.core.app.candidate.handlers.FetchFeedbackTask;
import modules.core.app.candidate.handlers.GoBackConfirmListener;
import modules.core.app.candidate.handlers.NotAssessedClickListener;
import modules.core.app.candidate.handlers.ParagraphTextWatcher;
import modules.core.app.candidate.handlers.RadioChangeListener;
import modules.core.app.candidate.handlers.RatingChangeListener;
import modules.core.app.candidate.handlers.ScrollRunnable;
import modules.core.app.candidate.handlers.SubmitFeedbackTask;
import modules.core.app.candidate.model.FeedbackModel;
import app.errors2.JsonUtils;
import evvelin.libraries.common.business.data.model.recruit.InterviewFeedbackQuestion;
import evvelin.libraries.common.business.data.model.recruit.PickListValue;
import ui.ErrorHandlingActivity;
import modules.core.common.AppUtils;
import app.ui2.DialogHelper;

/**
 * Screen for submitting interview feedback on a candidate.
 */
public class CandidateSubmitInterviewFeedbackActivity extends ErrorHandlingActivity {
    /**
     * Answers keyed by question column name with string values, e.g. a rating of 3 stored as "3";
     * this map is serialised into answersJson on submit, and whether it is empty decides if back
     * asks for confirmation.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * interviewId comes from the launching intent; answersJson and comment are set only after
     * submit passes validation.
     */
    public String interviewId, answersJson, comment;
    public ColorStateList checkboxTint;
    public Dialog progressDialog;
    public Animation slideInAnimation;
    public Animation slideOutAnimation;
    /**
     * recommendation stays 0 until a recommendation view is tapped, and any value of zero or less
     * blocks submit.
     */
    public int recommendation, currentIndex;
    public List<String> selectedOptions;
    public List<Integer> ratingValues;
    public List<LinearLayout> questionContainers;
    public int pageIndex;

    /**
     * Lets the go-back confirmation fall back to the default back behaviour.
     */
    public static void callSuperOnBackPressed(CandidateSubmitInterviewFeedbackActivity activity) {
        // superOnBackPressed is private, so outside classes can reach the default back behaviour,
        // which skips the confirmation, only through this static helper.
        activity.superOnBackPressed();
    }

    /**
     * Builds the launch intent; onCreate reads the interviewId extra back under the same key.
     */
    public static Intent newIntent(Context context, String interviewId, boolean hasFeedback) {
        Intent intent = new Intent(context, CandidateSubmitInterviewFeedbackActivity.class);
        intent.putExtra("interviewId", interviewId);
        intent.putExtra("hasNeutralInterviewFeedback", hasFeedback);
        return intent;
    }

    /**
     * Stops ancestors such as an enclosing ScrollView from intercepting events while a gesture is
     * on this view, so the view can scroll its own content, and lifts the block on ACTION_UP;
     * returning false leaves the event to the view's normal handling.
     */
    public static boolean disallowInterceptOnTouch(View view, MotionEvent event) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // ACTION_MASK strips the pointer-index bits, so multi-touch variants compare by action
        // alone.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }

    /**
     * Returns null when the feedback has no details, no answers map, or no entry for the
     * question's column; callers treat null as nothing saved.
     */
    public final String getSavedAnswer(InterviewFeedbackQuestion question, FeedbackModel feedback) {
        String answer = null;
        if (feedback.details != null && feedback.details.answers != null) {
            answer = feedback.details.answers.get(question.getColumnName());
        }
        return answer;
    }

    @Override
    public void onBackPressed() {
        Context context = EvveLin.appContext;
        Analytics tracker = AppUtils.tracker;
        // Records a Feedback event; the requireNonNull that follows throws NullPointerException if
        // AppUtils.tracker is null.
        AppUtils.trackEvent("Feedback");
        Objects.requireNonNull(tracker);

        // With no recommendation and no recorded answer the screen closes at once. Pre-filled
        // answers count too: a rating question stores a value while it is built whenever its
        // column name is set, so its presence alone makes the dialog appear.
        if (recommendation == 0 && answers.size() <= 0) {
            super.onBackPressed();
        } else {
            // The confirmation listener receives this activity so it can reach
            // callSuperOnBackPressed.
            DialogHelper.getInstance().showTitledTwoButtonDialog(this,
                              R.string.go_back_confirmation,
                              R.string.go_back_warning,
                              R.string.dialog_yes,
                              R.string.dialog_no,
                              new GoBackConfirmListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before queuing, because the fetch task is built with it.
        interviewId = getIntent().getStringExtra("interviewId");
        APIRequestWorkerManager.enqueue(new FetchFeedbackTask(this, interviewId), this, (byte) 0);
        Context context = EvveLin.appContext;
        Analytics tracker = AppUtils.tracker;
        AppUtils.trackEvent("Feedback");
        Objects.requireNonNull(tracker);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_candidate_interview_submit_feedback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onRecommendationClicked(View view) {
        // The tapped view's tag must be a numeric String, e.g. "4" gives recommendation 4; a
        // non-String tag throws ClassCastException and a non-numeric one throws
        // NumberFormatException.
        int score = Integer.parseInt((String) view.getTag());
        recommendation = recommendation = score;
        AppUtils.updateRecommendationViews(recommendation, questionContainers, this, false);
    }

    public void onSubmitFeedbackClicked(View view) {
        boolean isValid = true;
        TextView errorField = (TextView) findViewById(R.id.error_view_recommendation);
        // Zero is the unset default. A missing recommendation shows the error, drops focus from
        // the comment box and posts a ScrollRunnable to the scroll view's queue so that it runs
        // after pending layout.
        if (recommendation <= 0) {
            errorField.setVisibility(View.VISIBLE);
            EditText commentField = (EditText) findViewById(R.id.feedback_comment);
            commentField.clearFocus();
            ScrollView scrollView = (ScrollView) findViewById(R.id.scrollview);
            scrollView.post(new ScrollRunnable(scrollView));
            isValid = false;
        } else {
            errorField.setVisibility(View.GONE);
        }
        if (isValid) {
            // comment is captured before the progress dialog appears and before the task is
            // queued.
            comment = ((EditText) findViewById(R.id.feedback_comment)).getText().toString();
            ((EditText) findViewById(R.id.pass_on_notes)).getText().toString();
            // The dialog is held in a field, so it stays reachable after this method returns.
            progressDialog = DialogHelper.getInstance().showProgressDialog(this, R.string.dialog_progress);
            // Serialised against the app's JSON parsing (JsonUtils' static synchronized methods).
            // answersJson must be set before the submit task, which receives this activity, is
            // queued.
            synchronized (JsonUtils.class) {
                // Gson writes the map as a flat JSON object, e.g. an entry rating_col=3 becomes
                // {"rating_col":"3"}.
                answersJson = (new Gson()).toJson(answers);
            }
            APIRequestWorkerManager.enqueue(new SubmitFeedbackTask(this), this, (byte) 0);
            Context context = EvveLin.appContext;
            Analytics tracker = AppUtils.tracker;
            AppUtils.trackEvent("Feedback");
            Objects.requireNonNull(tracker);
        }
    }

    /**
     * Returns a full-width spacer whose height is given in dp and converted to pixels; the caller
     * must add it to a parent.
     */
    public final Space createSpacer(int height) {
        Space space = new Space(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(this,
                                                                                                     height));
        space.setLayoutParams(params);
        return space;
    }

    /**
     * True once finish() has been called or the activity is destroyed, letting callers check
     * before touching views.
     */
    public final boolean isActivityGone() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Appends a header block and a type-specific input to container, pre-filling from
     * feedbackModel and storing each pre-filled answer. Type 14 keeps the header but hides its
     * name and description; types other than 4, 9, 10, 12 and 15 get only the header.
     */
    public final void addCompetencyQuestion(ViewGroup container,
                               InterviewFeedbackQuestion question,
                               boolean comptencyIcon,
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
            if (comptencyIcon) {
                competencyName.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_focus_selector, 0, 0, 0);
            }
            // The tag pairs the label with the instructions, or with the not-available hint when
            // instructions are null or empty, for DescriptionClickListener to read from the view.
            competencyDesc.setTag(new Pair<>(question.getLabel(),
                                            !AppUtils.isNullOrEmpty(question.getInstructions()) ?
                                                    question.getInstructions() :
                                                    getString(R.string.competency_hint_na)));
            competencyDesc.setOnClickListener(new DescriptionClickListener(this));

        }
        container.addView(questionContainer);
        switch (question.getQuestionType()) {
            case 4:
                EditText questionComment = (EditText) View.inflate(this, R.layout.item_competency_paragraph_submit, null);
                // saveAnswer ignores null, so a question with no saved answer adds no entry here.
                saved = getSavedAnswer(question, feedbackModel);
                questionComment.setText(saved);
                saveAnswer(saved, question);
                questionComment.addTextChangedListener(new ParagraphTextWatcher(this, question));
                container.addView(questionComment);
                break;
            case 9:
                RadioGroup group = new RadioGroup(this);
                group.setOrientation(RadioGroup.VERTICAL);
                int i = 0;
                int checkedId = -1;
                for (; i < question.getPicklistValues().size(); i++) {
                    PickListValue option = question.getPicklistValues().get(i);
                    RadioButton radioButton = new AppCompatRadioButton(this);
                    // Ids are the option indices 0, 1, 2 and so on, so checkedId is the position
                    // of the saved option and group.check selects it by that position.
                    radioButton.setId(i);
                    radioButton.setText(option.getLabel());
                    if (AppUtils.isLollipopOrAbove()) {
                        radioButton.setButtonTintList(checkboxTint);
                    }
                    saved = getSavedAnswer(question, feedbackModel);
                    // Saved radio answers hold the option id; only a match is stored, so a saved
                    // id that matches no option records nothing and leaves every button unchecked.
                    if (saved != null && saved.equals(option.getId())) {
                        saveAnswer(option.getId(), question);
                        checkedId = i;
                    }
                    radioButton.setTag(option);
                    group.addView(radioButton);
                }
                if (checkedId != -1) {
                    group.check(checkedId);
                }
                // Attached after group.check, so the pre-selection does not reach the listener.
                group.setOnCheckedChangeListener(new RadioChangeListener(this, group, question));
                container.addView(group);
                break;
            case 10:
            case 12:
                View ratingBarContainer = View.inflate(this, R.layout.item_rating_bar, null);
                final ScaleRatingBar ratingBar = (ScaleRatingBar) ratingBarContainer.findViewById(R.id.rating_bar);
                final TextView ratingText = (TextView) ratingBarContainer.findViewById(R.id.rating_text);
                TextView ratingNote = (TextView) ratingBarContainer.findViewById(R.id.competency_comment_field);
                final View ratingNa = ratingBarContainer.findViewById(R.id.rating_not_assesed);
                ratingText.setText(R.string.rating_not_assesed);
                ratingNote.setOnTouchListener(CommentTouchListener.INSTANCE);
                ratingNa.setTag(question);
                ratingNa.setOnClickListener(
                        new NotAssessedClickListener(this, question, ratingBar, ratingText, ratingNa));
                // Only the first child question is used, as the note field for this rating; the
                // note is made visible only when child questions exist.
                if (question.getChildQuestions() != null && question.getChildQuestions().size() > 0) {
                    ratingNote.setVisibility(View.VISIBLE);
                    InterviewFeedbackQuestion noteQuestion = question.getChildQuestions().get(0);
                    saved = getSavedAnswer(noteQuestion, feedbackModel);
                    if (saved != null) {
                        ratingNote.setText(saved);
                        saveAnswer(saved, noteQuestion);
                    }
                    ratingNote.addTextChangedListener(new ParagraphTextWatcher(this, noteQuestion));
                }
                ratingBar.setEmptyDrawableRes(R.drawable.ic_rating_empty);
                ratingBar.setFilledDrawableRes(R.drawable.ic_rating_filled);
                ratingBar.setTag(question);
                saved = getSavedAnswer(question, feedbackModel);
                // A missing or empty saved value means rating 0; a non-numeric saved value throws
                // NumberFormatException here.
                int ratValue = 0;
                if (saved != null && !saved.isEmpty()) {
                    ratValue = Integer.parseInt(saved);
                }
                ratingBar.setRating(ratValue);
                // The rating is always stored, as "0" when nothing was saved, so it counts as an
                // answer for the back-press check.
                saveAnswer(String.valueOf(ratValue), question);
                // Finds the label by string match, e.g. rating 3 finds the option whose value is
                // "3"; with no match the not-assessed text stays.
                for (int j = 0; j < question.getPicklistValues().size(); j++) {
                    PickListValue option = question.getPicklistValues().get(j);
                    if (String.valueOf(ratValue).equals(option.getValue())) {
                        ratingText.setText(option.getLabel());
                        break;
                    }
                }
                // Attached after setRating, so the pre-fill does not reach the listener.
                ratingBar.setOnRatingChangeListener(new RatingChangeListener(this, ratingText));
                container.addView(ratingBarContainer);
                break;
            case 15:
                List<String> selectedOptions = new ArrayList<>();
                String savedOption = getSavedAnswer(question, feedbackModel);
                // The saved value is a comma-separated list of option ids, e.g. "a,b" gives [a,
                // b]; the list is only read, so its fixed size from Arrays.asList does not matter.
                if (savedOption != null) {
                    selectedOptions = Arrays.asList(savedOption.split(","));
                }
                Map<CheckBox, PickListValue> checkBoxMap = new HashMap<>();
                StringBuilder savedOptionCSV = new StringBuilder();
                for (int j = 0; j < question.getPicklistValues().size(); j++) {
                    PickListValue childOption = question.getPicklistValues().get(j);
                    CheckBox cb = new AppCompatCheckBox(this);
                    cb.setText(childOption.getLabel());
                    if (AppUtils.isLollipopOrAbove()) {
                        cb.setButtonTintList(checkboxTint);
                    }
                    cb.setTag(childOption);
                    if(selectedOptions.contains(childOption.getId())) {
                        cb.setChecked(true);
                        // The rebuilt CSV follows picklist order and keeps a trailing comma, e.g.
                        // "a,b,"; only ids matching a current option are kept.
                        savedOptionCSV.append(childOption.getId());
                        savedOptionCSV.append(",");
                    }
                    checkBoxMap.put(cb, childOption);
                    container.addView(cb);

                }
                if(savedOptionCSV.length() > 0){
                    saveAnswer(savedOptionCSV.toString(), question);
                }
                // The group is not kept in a field; checkBoxMap lets it map each box back to its
                // option for the listener.
                new CheckBoxGroup<>(checkBoxMap, new CheckboxChangeListener(this, question));
                break;
        }
    }

    /**
     * Skips null values, null questions and questions without a column name; a repeated column
     * overwrites the earlier value.
     */
    public final void saveAnswer(String value, InterviewFeedbackQuestion question) {
        if (value == null || question == null || question.getColumnName() == null) {
            return;
        }
        answers.put(question.getColumnName(), value);
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
