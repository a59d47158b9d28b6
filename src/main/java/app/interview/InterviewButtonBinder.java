/*
 * Sets up a status label and an action button for one interview, styling and wiring them by the
 * interview's action type. bindInterviewActions first resets both views to grey defaults. It then
 * checks whether the signed-in user, read from the shared SessionManager, is among the panel
 * members that collectPanelMembers gathers from the interview and its nested child interviews.
 * That membership, and for type 7 whether the scheduled slot has ended, remaps some action types
 * before a switch picks text, colours and click handlers. Wherever a handler that reads the view
 * tag is attached, the tag must be set to the interview.
 */
package app.interview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.data.entity.SessionState;

import com.ralrolor.evvelin.R;

import evvelin.libraries.common.business.data.helper.util.Utils;
import evvelin.libraries.common.business.data.model.common.User;
import evvelin.libraries.common.business.data.model.recruit.Interview;
import evvelin.libraries.common.business.data.model.recruit.InterviewAssessmentResult;

import startup.SessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless helper; every member is static.
 */
public final class InterviewButtonBinder {
    /**
     * Walks the interview tree depth-first and appends each non-null panel member to the caller's
     * list, the interview's own member before its children's, in child order. Duplicates are kept,
     * and a null child list ends recursion on that branch.
     */
    public static final void collectPanelMembers(List<User> panelMemberIds, Interview interview) {
        if (interview.getHiringPanelMember() != null) {
            panelMemberIds.add(interview.getHiringPanelMember());
        }
        if (interview.getChildInterviews() != null) {
            for (Interview childInterview : interview.getChildInterviews()) {
                collectPanelMembers(panelMemberIds, childInterview);
            }
        }
    }

    /**
     * Each call fully reconfigures both views, so it can run again on views bound before. The
     * colour arguments are colour ints applied directly: placeholderColor is the default,
     * disabledColor greys out inactive states, and positiveColor or negativeColor colours a
     * submitted decision.
     */
    public static final void bindInterviewActions(TextView tvStatus, TextView btnActions, Interview interview, int placeholderColor, int positiveColor, int negativeColor, int disabledColor, Context context, InterviewActionListener listener) {
        int value;
        boolean isPanelMember = false;
        // Working copy of the type; the remapping below reads the unchanged value from the
        // interview again and only overwrites this copy.
        int actionType = interview.getActionType();
        // Reset the colours, backgrounds, drawables, tag and click listeners that only some cases
        // set, so those cases fall back to these defaults.
        btnActions.setTextColor(placeholderColor);
        btnActions.setBackgroundResource(R.drawable.rounded_rect_grey_small_radius);
        btnActions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        btnActions.setVisibility(View.VISIBLE);
        btnActions.setTag(null);
        btnActions.setOnClickListener(null);
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tvStatus.setTextColor(placeholderColor);
        tvStatus.setBackgroundResource(R.drawable.rounded_rect_grey_small_radius);
        tvStatus.setOnClickListener(null);
        // Keeps this default when no session response exists.
        String currentUserId = "";
        SessionState sessionState = SessionManager.getInstance().sessionData;
        if ((sessionState != null ? sessionState.sessionResponse : null) != null) {
            // Re-reads sessionData before dereferencing; once a response exists, its session, user
            // and id are dereferenced without checks.
            sessionState = SessionManager.getInstance().sessionData;
            currentUserId = (sessionState != null ? sessionState.sessionResponse : null).session.user.id;
        }
        List<User> panelMembers = new ArrayList<>();
        collectPanelMembers(panelMembers, interview);
        boolean hasNoDecision = false;
        // Linear search that stops at the first member whose id equals the current user's.
        Iterator<User> iterator = panelMembers.iterator();
        while (true) {
            if (iterator.hasNext()) {
                User member = iterator.next();
                if (currentUserId.equals(member.id)) {
                    isPanelMember = true;
                    break;
                }
            } else {
                break;
            }
        }
        // Remaps the type: 7 becomes 12 (view) unless the slot has ended and the user is off the
        // panel, 11 becomes 13 for non-panel users, and 0 always becomes 12. Other types pass
        // through unchanged.
        Integer interviewActionType = interview.getActionType();
        if (interviewActionType.intValue() == 7) {
            // Finish time is the schedule time plus the duration. The duration is milliseconds
            // turned into whole minutes. Example: 10:00 with
            // 5,400,000 ms finishes at 11:30.
            Date interviewDate = Utils.getDateFromStringRelativeToCurrentTimeZone(interview.getScheduleTime(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
            long duration = interview.getDuration();
            Calendar finishCalendar = Calendar.getInstance();
            finishCalendar.setTime(interviewDate);
            finishCalendar.add(Calendar.MINUTE, Long.valueOf(duration / 1000L / 60L).intValue());
            Date dateToCheck = finishCalendar.getTime();
            Date currentDate = new Date();
            boolean finished = dateToCheck.before(currentDate);
            // Switch to the "view interview" action unless the interview is over and the user is not on the panel
            if ((interviewDate.before(currentDate) && !finished) && !isPanelMember || !finished || isPanelMember) {
                actionType = 12;
            }
        } else if (interviewActionType.intValue() == 11) {
            // Panel members keep 11, a no-show label that still opens the interview on tap;
            // everyone else gets 13, a no-show label plus a view button.
            if (!isPanelMember) {
                actionType = 13;
            }
        } else if (interviewActionType.intValue() == 0) {
            actionType = 12;
        }
        // Every branch sets tvStatus visibility itself, because the reset block does not touch it;
        // a branch that skipped it would keep the view's earlier visibility.
        switch (actionType) {
            case 2:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.GONE);
                tvStatus.setText(R.string.action_feedback_submitted);
                break;
            case 3:
                tvStatus.setVisibility(View.GONE);
                btnActions.setVisibility(View.VISIBLE);
                btnActions.setTag(interview);
                // Kind 3 makes a tap call onSubmitFeedback with the tag's interview, so continuing
                // a draft uses the same callback as a new submission.
                btnActions.setOnClickListener(new InterviewTagClickListener(listener, 3));
                btnActions.setText(R.string.label_feedback_draft);
                break;
            case 5:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.GONE);
                tvStatus.setText(R.string.label_test_sent);
                break;
            case 6:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.GONE);
                tvStatus.setText(R.string.label_test_failed);
                break;
            // Reached only when the interview's type is 7, the slot has ended and the user is not
            // on the panel; no click handler is attached.
            case 7:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.GONE);
                tvStatus.setBackgroundResource(R.drawable.rounded_rect_inactive_grey_small_radius);
                tvStatus.setTextColor(disabledColor);
                tvStatus.setText(R.string.label_feedback_pending);
                break;
            case 8:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.GONE);
                tvStatus.setText(R.string.label_interview_declined);
                break;
            case 9:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.GONE);
                tvStatus.setText(R.string.label_interview_cancelled);
                tvStatus.setTextColor(disabledColor);
                break;
            case 10:
                tvStatus.setVisibility(View.GONE);
                btnActions.setVisibility(View.VISIBLE);
                btnActions.setText(R.string.remind_for_feedback);
                // This tag holds the id, not the interview; the handler uses the interview it
                // captured, so it does not read the tag on click.
                btnActions.setTag(interview.getId());
                btnActions.setOnClickListener(new InterviewActionClickListener(listener, interview, 2));
                break;
            case 4:
                // The status view becomes a Join button when a meeting URL exists. The assessment
                // result's online URL wins; a web-conference link is used only for WEB_CONFERENCE
                // interviews. An empty string counts as absent, and with neither URL the status
                // view is hidden.
                InterviewAssessmentResult assessmentResult = interview.getAssessmentResult();
                if (assessmentResult != null && assessmentResult.getOnlineInterviewUrl() != null && !assessmentResult.getOnlineInterviewUrl().isEmpty()) {
                    bindJoinButton(tvStatus, listener, assessmentResult.getOnlineInterviewUrl());
                } else if (interview.getTypeEnum() == Interview.Type.WEB_CONFERENCE && interview.getWebConferenceLink() != null && !interview.getWebConferenceLink().isEmpty()) {
                    bindJoinButton(tvStatus, listener, interview.getWebConferenceLink());
                } else {
                    tvStatus.setVisibility(View.GONE);
                }
                btnActions.setVisibility(View.VISIBLE);
                btnActions.setTextColor(Color.WHITE);
                btnActions.setBackgroundResource(R.drawable.rounded_rect_blue_small_radius);
                btnActions.setText(R.string.label_action_submit_feedback);
                btnActions.setTag(interview);
                // Kind 2 sends the tag's interview to onSubmitFeedback, so the setTag above is
                // required.
                btnActions.setOnClickListener(new InterviewTagClickListener(listener, 2));
                break;
            case 11:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.GONE);
                tvStatus.setText(R.string.no_show);
                tvStatus.setTextColor(disabledColor);
                // Both views open the interview on tap, though btnActions is hidden in this state;
                // kinds 0 and 1 both route to onViewInterview.
                tvStatus.setOnClickListener(new InterviewActionClickListener(listener, interview, 0));
                btnActions.setText(R.string.no_show);
                btnActions.setTextColor(disabledColor);
                btnActions.setOnClickListener(new InterviewActionClickListener(listener, interview, 1));
                break;
            case 12:
                tvStatus.setVisibility(View.GONE);
                btnActions.setVisibility(View.VISIBLE);
                btnActions.setTextColor(Color.WHITE);
                btnActions.setBackgroundResource(R.drawable.rounded_rect_blue_small_radius);
                btnActions.setText(R.string.label_action_view_interview);
                btnActions.setTag(interview);
                btnActions.setOnClickListener(new InterviewTagClickListener(listener, 1));
                break;
            case 13:
                tvStatus.setVisibility(View.VISIBLE);
                btnActions.setVisibility(View.VISIBLE);
                tvStatus.setBackgroundResource(R.drawable.rounded_rect_inactive_grey_small_radius);
                tvStatus.setText(R.string.no_show);
                tvStatus.setTextColor(disabledColor);
                btnActions.setTextColor(Color.WHITE);
                btnActions.setBackgroundResource(R.drawable.rounded_rect_blue_small_radius);
                btnActions.setText(R.string.label_action_view_interview);
                btnActions.setTag(interview);
                // Kind 0, like kind 1 in the view case above, makes InterviewTagClickListener open
                // the interview held in the tag.
                btnActions.setOnClickListener(new InterviewTagClickListener(listener, 0));
                break;
            case 1:
                tvStatus.setVisibility(View.GONE);
                btnActions.setVisibility(View.VISIBLE);
                // Decision codes 1 to 5 map to an icon; any other code gives icon 0, which the
                // check further down uses to disable the button.
                switch (interview.getFeedback().getDecision()) {
                    case 1:
                        value = R.drawable.ic_strong_like_selector;
                        break;
                    case 2:
                        value = R.drawable.ic_like_selector;
                        break;
                    case 3:
                        value = R.drawable.ic_dislike_selector;
                        break;
                    case 4:
                        value = R.drawable.ic_strong_dislike_selector;
                        break;
                    case 5:
                        value = R.drawable.ic_neutral_selector;
                        break;
                    default:
                        value = 0;
                        break;
                }
                btnActions.setCompoundDrawablesWithIntrinsicBounds(value, 0, 0, 0);
                String stringForDecisionValue;
                switch (interview.getFeedback().getDecision()) {
                    case 1:
                        stringForDecisionValue = context.getString(R.string.feedback_strong_hire);
                        break;
                    case 2:
                        stringForDecisionValue = context.getString(R.string.feedback_hire);
                        break;
                    case 3:
                        stringForDecisionValue = context.getString(R.string.feedback_no_hire);
                        break;
                    case 4:
                        stringForDecisionValue = context.getString(R.string.feedback_strong_no_hire);
                        break;
                    case 5:
                        stringForDecisionValue = context.getString(R.string.feedback_neutral);
                        break;
                    default:
                        stringForDecisionValue = context.getString(R.string.feedback_unknown);
                        break;
                }
                btnActions.setText(stringForDecisionValue);
                // Only 1 and 2 count as positive. Neutral (5) and unknown codes get negativeColor
                // first; for example, decision 5 shows the neutral icon in negativeColor.
                if (interview.getFeedback().getDecision().intValue() != 2 && interview.getFeedback().getDecision().intValue() != 1) {
                    btnActions.setTextColor(negativeColor);
                } else {
                    btnActions.setTextColor(positiveColor);
                }
                // Icon 0 marks an unrecognised decision: the text turns disabledColor and the
                // FeedbackClickListener is built read-only, so taps are ignored. Example: decision
                // 9 shows the unknown label, greyed, and a tap does nothing.
                if (value == 0) {
                    hasNoDecision = true;
                }
                boolean disabled = hasNoDecision;
                if (disabled) {
                    btnActions.setTextColor(disabledColor);
                }
                btnActions.setTag(interview);
                btnActions.setOnClickListener(new FeedbackClickListener(listener, disabled));
                break;
            default:
                tvStatus.setVisibility(View.GONE);
                btnActions.setVisibility(View.VISIBLE);
                btnActions.setTextColor(Color.WHITE);
                btnActions.setBackgroundResource(R.drawable.rounded_rect_blue_small_radius);
                btnActions.setText(R.string.interview_view);
                // No tag is set here, so it stays null from the reset. Kind 3 falls to the default
                // branch of InterviewActionClickListener and opens the captured interview.
                btnActions.setOnClickListener(new InterviewActionClickListener(listener, interview, 3));
                break;
        }
    }

    /**
     * Turns the status view into a blue Join button with a video icon. The lambda captures the URL
     * and checks the listener at click time, so a null listener leaves the button inert.
     */
    public static final void bindJoinButton(TextView tvStatus, InterviewActionListener listener, String url) {
        tvStatus.setVisibility(View.VISIBLE);
        tvStatus.setText(R.string.join);
        tvStatus.setTextColor(Color.WHITE);
        tvStatus.setBackgroundResource(R.drawable.rounded_rect_blue_small_radius);
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video, 0, 0, 0);
        tvStatus.setOnClickListener(v -> { if (listener != null) listener.onJoinMeeting(url); });
    }
}
