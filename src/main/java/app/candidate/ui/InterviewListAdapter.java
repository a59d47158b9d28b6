/*
 * Binds a paged list of interviews. Each row shows the stage, type, schedule time and duration,
 * who scheduled it, the interviewer and, for assessments, an integration icon with report details.
 * The interviewer area takes one of four layouts from two tests: whether an assessment result
 * exists and whether a panel member is set. The assessment area then shows either a report link
 * with score info or, for some result states, a reason label. Finally, the action and info views
 * go to InterviewButtonBinder with the colors resolved in the constructor and the callback. The
 * context must be an Activity, because report clicks cast it to one.
 */
package app.candidate.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import android.app.Activity;
import links.LinkLauncher;
import app.interview.DateFormatUtils;
import app.interview.InterviewActionListener;
import app.interview.InterviewButtonBinder;
import list.adapter.LoadMoreAdapter;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;

import evvelin.features.ats.ui.viewinterview.common.helper.util.AssessmentHelper;
import evvelin.libraries.common.business.data.model.recruit.Interview;

import java.util.List;

import avatar.AvatarColors;
import util.InitialsHelper;
import androidx.core.content.ContextCompat;

/**
 * 侯选人面试列表页
 */
public final class InterviewListAdapter extends LoadMoreAdapter<Interview> {
    public Context context;
    public int primaryTextColor;
    public int inactiveTextColor;
    public int hireColor;
    public int noHireColor;
    public InterviewActionListener callback;

    public InterviewListAdapter(Context context, List<Interview> interviewList, InterviewActionListener clickHandler) {
        super(interviewList);
        this.context = context;
        this.callback = clickHandler;
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
        inactiveTextColor = ContextCompat.getColor(context, R.color.timeline_interview_text_color_inactive);
        hireColor = ContextCompat.getColor(context, R.color.feedback_hire_color);
        noHireColor = ContextCompat.getColor(context, R.color.feedback_no_hire_color);
    }

    @Override
    public final void bindItemViewHolder(ItemHolder itemHolder, int i) {
        InterviewViewHolder viewHolder = (InterviewViewHolder) itemHolder;
        Interview interview = getItem(i);
        if (interview == null) {
            return;
        }
        // A missing stage shows "--" inside the stage-name format string.
        viewHolder.stageNameView.setText(context.getString(R.string.interview_stage_name, interview.getStage() != null ? interview.getStage().getName() : "--"));
        String interviewType;
        // Types 1 to 5 map to named strings. Any other value shows "-".
        switch (interview.getInterviewType()) {
            case 1:
                interviewType = context.getString(R.string.interview_type_onsite);
                break;
            case 2:
                interviewType = context.getString(R.string.interview_type_telephonic);
                break;
            case 3:
                interviewType = context.getString(R.string.interview_type_online);
                break;
            case 4:
                interviewType = context.getString(R.string.interview_type_assessment);
                break;
            case 5:
                interviewType = context.getString(R.string.interview_type_web_conference);
                break;
            default:
                interviewType = "-";
                break;
        }
        viewHolder.interviewTypeView.setText(context.getString(R.string.interview_type, interviewType));
        // The schedule time and the assessment's update time are both passed to DateFormatUtils
        // with the same UTC pattern ending in a literal Z.
        viewHolder.timingView.setText(context.getString(R.string.interview_timing, DateFormatUtils.formatDateTime(context, "yyyy-MM-dd'T'HH:mm:ss'Z'", interview.getScheduleTime(), true),
                DateFormatUtils.formatDuration(interview.getDuration())));
        viewHolder.scheduleInfoView.setText(context.getString(R.string.interview_schedule_info, interview.getScheduledBy() != null ? interview.getScheduledBy().name : "--"));

        // With a result and a panel member, the integration icon goes to assessmentInfoIcon and
        // bindInterviewerAvatar clears assessmentIcon. With a result but no member, the icon goes
        // to assessmentIcon and the info icon's image is cleared. showAssessmentIcon still makes
        // the info icon visible in both cases.
        if (interview.getAssessmentResult() != null) {
            if (interview.getHiringPanelMember() != null) {
                viewHolder.interviewerNameView.setVisibility(View.VISIBLE);
                bindInterviewer(viewHolder, interview);
                bindInterviewerAvatar(viewHolder, interview);
                viewHolder.interviewerNameView.setText(context.getString(R.string.interview_assignee, interview.getHiringPanelMember().name));
                showAssessmentIcon(viewHolder, interview, viewHolder.assessmentInfoIcon);
            } else {
                viewHolder.interviewerNameView.setVisibility(View.GONE);
                // The image, initials and background are reset so a recycled row shows no earlier
                // interviewer.
                viewHolder.interviewerImage.setImageResource(0);
                viewHolder.interviewerInitials.setText("");
                viewHolder.initialsBackground.setColor(Color.TRANSPARENT);

                showAssessmentIcon(viewHolder, interview, viewHolder.assessmentIcon);
                viewHolder.assessmentInfoIcon.setImageResource(0);
            }
        } else {
            viewHolder.interviewerNameView.setVisibility(View.VISIBLE);
            if (interview.getHiringPanelMember() != null) {
                bindInterviewer(viewHolder, interview);
                bindInterviewerAvatar(viewHolder, interview);
            } else {
                viewHolder.interviewerImage.setImageResource(0);
                viewHolder.interviewerInitials.setText("");
                viewHolder.initialsBackground.setColor(Color.TRANSPARENT);
                viewHolder.assessmentIcon.setImageResource(0);
            }
            // Without a panel member the name line reads "--" rather than the assignee format.
            String assignee = interview.getHiringPanelMember() != null ? context.getString(R.string.interview_assignee, interview.getHiringPanelMember().name) : "--";
            viewHolder.interviewerNameView.setText(assignee);
            viewHolder.assessmentInfoIcon.setImageResource(0);
            // Rows without an assessment result never show the info icon.
            viewHolder.assessmentInfoIcon.setVisibility(View.GONE);
        }

        // The tag and reason label are reset before the branch, so a reused row never keeps an
        // earlier report URL or reason.
        viewHolder.assessmentReportView.setTag(null);
        viewHolder.assessmentReasonLabel.setVisibility(View.GONE);

        if(interview.getShowAssessmentInfo()){
            // getShowAssessmentInfo() being true requires a non-null assessment result, since its
            // report URL, date, plagiarism value and score are read unchecked. The URL is stored
            // in the view's tag, and the click listener reads it back from the clicked view.
            viewHolder.assessmentReportView.setTag(interview.getAssessmentResult().getReportUrl());
            viewHolder.assessmentReportView.setOnClickListener(v -> LinkLauncher.openUrl((Activity) context, (String) v.getTag()));
            viewHolder.assessmentScoreInfoView.setText(context.getString(R.string.assessment_score_info, DateFormatUtils.formatDateTime(context, "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    interview.getAssessmentResult().getUpdatedAt(), true), String.valueOf(interview.getAssessmentResult().getMisc().getPlagiarism()),
                    interview.getAssessmentResult().getScore()));
            viewHolder.assessmentReportView.setVisibility(View.VISIBLE);
            viewHolder.assessmentScoreInfoView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.assessmentReportView.setVisibility(View.GONE);
            viewHolder.assessmentScoreInfoView.setVisibility(View.GONE);
            // The reason label appears only when all of these hold: a result exists, its status is
            // not 5, the interview status is not 4, and its integration is not code pairing. For
            // example, a result with status 5 keeps the label hidden.
            boolean showReason = interview.getAssessmentResult() != null && interview.getAssessmentResult().getStatus() != 5 && interview.getStatus() != 4
                    && !AssessmentHelper.INSTANCE.isAssessmentCodePairing(interview.getAssessmentResult().getIntegrationEnum());
            if (showReason) {
                viewHolder.assessmentReasonLabel.setVisibility(View.VISIBLE);
            }
        }

        // Runs for every row after all other views are set, with the constructor's colors and the
        // callback passed through unchanged.
        InterviewButtonBinder.bindInterviewActions(viewHolder.interviewInfoView, viewHolder.interviewActionView, interview, primaryTextColor, hireColor, noHireColor, inactiveTextColor, context, callback);
    }

    @Override
    public final ItemHolder createItemViewHolder(ViewGroup parent) {
        // Inflates with the adapter's context rather than the parent's, and with attachToRoot
        // false.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_candidate_interview, parent, false);
        return new InterviewViewHolder(itemView);
    }

    /**
     * assessmentInfoIcon is made visible whichever image view receives the integration image.
     */
    public final void showAssessmentIcon(InterviewViewHolder viewHolder, Interview interview, AppCompatImageView imageView) {
        viewHolder.assessmentInfoIcon.setVisibility(View.VISIBLE);
        imageView.setImageResource(AssessmentHelper.INSTANCE.getIntegrationImageResource(interview.getAssessmentResult().getIntegrationEnum()));
    }

    /**
     * Requires a non-null hiring panel member. Both callers check this first.
     */
    public final void bindInterviewer(InterviewViewHolder interviewViewHolder, Interview interview) {
        interviewViewHolder.interviewerInitials.setText(InitialsHelper.getInitials(interview.getHiringPanelMember().name));
        int intColor = AvatarColors.Companion.getColor(interview.getHiringPanelMember().name);
        interviewViewHolder.initialsBackground.setColor(intColor);
    }

    /**
     * A null avatar passes a null URL. assessmentIcon is cleared so a row with an interviewer
     * shows no integration image there.
     */
    public final void bindInterviewerAvatar(InterviewViewHolder interviewViewHolder, Interview interview) {
        String imageUrl = interview.getHiringPanelMember().avatar != null ?
                interview.getHiringPanelMember().avatar.expiringUrls.medium : null;
        interviewViewHolder.interviewerImage.setImageUrl(imageUrl);
        interviewViewHolder.assessmentIcon.setImageResource(0);
    }

    public final class InterviewViewHolder extends ItemHolder {
        public TextView interviewerInitials;
        public CircleImageView interviewerImage;
        public AppCompatImageView assessmentIcon;
        public AppCompatImageView assessmentInfoIcon;

        public TextView stageNameView;
        public TextView interviewTypeView;
        public TextView interviewerNameView;
        public TextView timingView;
        public TextView scheduleInfoView;
        public TextView assessmentReasonLabel;
        public TextView assessmentReportView;
        public TextView assessmentScoreInfoView;
        public TextView interviewActionView;
        public TextView interviewInfoView;

        public GradientDrawable initialsBackground;

        public InterviewViewHolder(View itemView) {
            super(itemView);
            interviewerInitials = (TextView) itemView.findViewById(R.id.interviewer_image_text);
            interviewerImage = (CircleImageView) itemView.findViewById(R.id.interviewer_image_icon);
            assessmentIcon = (AppCompatImageView) itemView.findViewById(R.id.assessment_icon);
            assessmentInfoIcon = (AppCompatImageView) itemView.findViewById(R.id.assessment_info_icon);

            stageNameView = (TextView) itemView.findViewById(R.id.stage_name);
            interviewTypeView = (TextView) itemView.findViewById(R.id.interview_type);
            interviewerNameView = (TextView) itemView.findViewById(R.id.interviewer_name);
            timingView = (TextView) itemView.findViewById(R.id.timing);
            scheduleInfoView = (TextView) itemView.findViewById(R.id.schedule_info);
            assessmentReasonLabel = (TextView) itemView.findViewById(R.id.assessment_reason_label);
            assessmentReportView = (TextView) itemView.findViewById(R.id.assessment_report);
            assessmentScoreInfoView = (TextView) itemView.findViewById(R.id.assessment_score_info);
            interviewActionView = (TextView) itemView.findViewById(R.id.interview_action);
            interviewInfoView = (TextView) itemView.findViewById(R.id.interview_info);

            // mutate() keeps setColor on this row's initials background from changing the shared
            // drawable state of other rows.
            initialsBackground = (GradientDrawable) interviewerInitials.getBackground().mutate();
        }
    }
}
