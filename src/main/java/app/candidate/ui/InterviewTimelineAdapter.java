/*
 * Binds interview activity entries on a timeline list, built on TimelineAdapter over ActivityItem.
 * The constructor resolves four text colours once from resources. bindInterview hands those
 * colours, with the context and the action listener, to InterviewButtonBinder so it can style the
 * info and action texts of a row. bindReason reveals a row's reason block and fills it with
 * HTML-formatted text. The inner view holder looks up every sub-view of an item layout once, so
 * the bind methods write straight to its fields.
 */
package app.candidate.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import app.interview.InterviewActionListener;
import app.interview.InterviewButtonBinder;
import app.recruit.model.ActivityItem;
import app.timeline.TimelineAdapter;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;

import evvelin.libraries.common.business.data.model.recruit.Interview;

import java.util.List;

import html.HtmlFormatter;
import androidx.core.content.ContextCompat;

public class InterviewTimelineAdapter extends TimelineAdapter<ActivityItem> {

    /**
     * Handed to InterviewButtonBinder on each bindInterview call.
     */
    public Context context;
    /**
     * Passed unchanged to InterviewButtonBinder with each interview bound.
     */
    public InterviewActionListener callback;

    /**
     * These are resolved colour ints, not resource ids; they are read once in the constructor so
     * binding never looks them up again.
     */
    public int primaryTextColor;
    public int inactiveTextColor;
    public int hireColor;
    public int noHireColor;

    public InterviewTimelineAdapter(Context context, List<ActivityItem> items,
                                    InterviewActionListener callback) {
        super(items);
        this.context = context;
        this.callback = callback;

        // ContextCompat.getColor resolves against the context as it is now, so a later theme
        // change is not reflected in these cached values.
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
        inactiveTextColor = ContextCompat.getColor(context, R.color.timeline_interview_text_color_inactive);
        hireColor = ContextCompat.getColor(context, R.color.feedback_hire_color);
        noHireColor = ContextCompat.getColor(context, R.color.feedback_no_hire_color);
    }

    /**
     * Needs a holder built from a layout that has interview_info and interview_action views; the
     * binder receives those two TextViews and every colour in one call.
     */
    public void bindInterview(InterviewViewHolder holder, Interview interview) {
        InterviewButtonBinder.bindInterviewActions(holder.interviewInfo, holder.interviewAction,
                interview, primaryTextColor, hireColor, noHireColor, inactiveTextColor,
                context, callback);
    }

    /**
     * Sets the reason block visible and renders the description through HtmlFormatter; a recycled
     * holder keeps the block visible until some other call hides it.
     */
    public void bindReason(InterviewViewHolder holder, String reasonDescription) {
        holder.reasonContainer.setVisibility(View.VISIBLE);
        holder.reasonDescription.setText(HtmlFormatter.format(reasonDescription));
    }


    /**
     * An inner class of both this adapter and TimelineAdapter, so a holder is created through an
     * adapter instance and shares the adapter's outer state.
     */
    public final class InterviewViewHolder extends TimelineAdapter<ActivityItem>.ItemViewHolder {
        public ViewGroup reasonContainer;
        public ViewGroup ratingContainer;
        public TextView activityDescription;
        public CircleImageView userImageIcon;
        public TextView userImageText;
        public TextView activityTime;
        public TextView candidateName;
        public TextView company;
        public AppCompatImageView stateIcon;
        public TextView stateText;
        public TextView reasonDescription;
        public LinearLayout interviewView;
        public CardView locationInfoHolder;
        public TextView interviewLocationAndDurationInfo;
        public TextView interviewerImageText;
        public CircleImageView interviewerImageIcon;
        public TextView interviewerName;
        public TextView interviewerDesignation;
        public TextView interviewAction;
        public TextView interviewInfo;
        public LinearLayout assessmentView;
        public TextView assessmentIntegrationName;
        public TextView assessmentTestName;
        public TextView assessmentReasonLabel;
        public TextView assessmentReport;
        public TextView assessmentScoreInfo;
        public AppCompatImageView assessmentImageIcon;
        public View assessmentSeparator;
        public CircleImageView assessmentInfoIcon;
        public GradientDrawable background;

        public InterviewViewHolder(View activityView) {
            super(activityView);
            // Each lookup casts to the type the layout is expected to hold: a view of another type
            // throws ClassCastException here, and an id absent from the layout leaves the field
            // null.
            reasonContainer = (ViewGroup) activityView.findViewById(R.id.reason_container);
            ratingContainer = (ViewGroup) activityView.findViewById(R.id.rating_container);
            activityDescription = (TextView) activityView.findViewById(R.id.activity_description);
            userImageIcon = (CircleImageView) activityView.findViewById(R.id.user_image_icon);
            userImageText = (TextView) activityView.findViewById(R.id.user_image_text);
            activityTime = (TextView) activityView.findViewById(R.id.activity_time);
            candidateName = (TextView) activityView.findViewById(R.id.candidate_name);
            company = (TextView) activityView.findViewById(R.id.company);
            stateIcon = (AppCompatImageView) activityView.findViewById(R.id.state_icon);
            stateText = (TextView) activityView.findViewById(R.id.state_text);
            reasonDescription = (TextView) activityView.findViewById(R.id.reason_description);
            interviewView = (LinearLayout) activityView.findViewById(R.id.interview_view);
            locationInfoHolder = (CardView) activityView.findViewById(R.id.location_info_holder);
            interviewLocationAndDurationInfo =
                    (TextView) activityView.findViewById(R.id.interview_location_and_duration_info);
            interviewerImageText = (TextView) activityView.findViewById(R.id.interviewer_image_text);
            interviewerImageIcon = (CircleImageView) activityView.findViewById(R.id.interviewer_image_icon);
            interviewerName = (TextView) activityView.findViewById(R.id.interviewer_name);
            interviewerDesignation = (TextView) activityView.findViewById(R.id.interviewer_designation);
            interviewAction = (TextView) activityView.findViewById(R.id.interview_action);
            interviewInfo = (TextView) activityView.findViewById(R.id.interview_info);

            // The assessment group is looked up from the same layout as the interview group, so
            // every holder carries fields for both.
            assessmentView = (LinearLayout) activityView.findViewById(R.id.assessment_view);
            assessmentIntegrationName =
                    (TextView) activityView.findViewById(R.id.assessment_integration_name);
            assessmentTestName = (TextView) activityView.findViewById(R.id.assessment_test_name);
            assessmentReasonLabel = (TextView) activityView.findViewById(R.id.assessment_reason_label);
            assessmentReport = (TextView) activityView.findViewById(R.id.assessment_report);
            assessmentScoreInfo = (TextView) activityView.findViewById(R.id.assessment_score_info);
            assessmentImageIcon = (AppCompatImageView) activityView.findViewById(R.id.assessment_image_icon);
            assessmentSeparator = activityView.findViewById(R.id.assessment_separator);
            assessmentInfoIcon = (CircleImageView) activityView.findViewById(R.id.assessment_info_icon);

            // Caches the initials view's background; the cast requires the layout to give
            // user_image_text a GradientDrawable background, and throws otherwise, while a missing
            // user_image_text view throws NullPointerException.
            background = (GradientDrawable) userImageText.getBackground();
        }

        @Override
        public void onClick(View v) {
            // Keeps TimelineAdapter's click handling unchanged.
            super.onClick(v);
        }
    }
}
