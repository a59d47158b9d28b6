/*
 * Backs a RecyclerView with a list of items plus an optional trailing footer row whose look
 * follows a load state. Positions below items.size() get view type 1 and are inflated and bound as
 * interview timeline entries, which requires the concrete adapter to be an
 * InterviewTimelineAdapter; the extra position gets type 2 and a load-more footer. setLoadState
 * stores the state and posts a NotifyRunnable. getItemCount and the footer binding both read
 * loadState, so the footer exists whenever loadState differs from 1. Binding a timeline row first
 * hides every optional section and then reveals the ones chosen by the item's activity code.
 */
package app.timeline;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.candidate.ui.InterviewTimelineAdapter;
import androidx.core.content.ContextCompat;
import enums.IntEnums;
import avatar.AvatarColors;
import html.HtmlFormatter;
import util.InitialsHelper;
import app.interview.DateFormatUtils;
import android.app.Activity;
import links.LinkLauncher;
import app.recruit.model.ActivityItem;
import app.recruit.model.ActivityType;

import com.ralrolor.androidbaselibrary.httpclient.FDNetworkImageView;
import com.ralrolor.evvelin.R;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.features.ats.ui.viewinterview.common.helper.util.AssessmentHelper;
import evvelin.libraries.common.business.data.model.common.Avatar;
import evvelin.libraries.common.business.data.model.recruit.Interview;

import java.util.List;
import java.util.Objects;

public abstract class TimelineAdapter<T> extends RecyclerView.Adapter {
    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the adapter; that thread must have a Looper, as the main thread does, or
     * construction throws.
     */
    public Handler handler = new Handler();
    public List<T> items;
    /**
     * Controls both whether the footer row exists and how it looks; it starts at 1, the one value
     * for which no footer is counted.
     */
    public int loadState;

    /**
     * Base holder for every row; it registers itself as the row view's click and long-click
     * listener.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @Override
        public void onClick(View view) {
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            TimelineAdapter timelineAdapter = TimelineAdapter.this;
            RecyclerView parent = (RecyclerView) this.itemView.getParent();
            getAdapterPosition();
            Objects.requireNonNull(timelineAdapter);
        }

        public ItemViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        /**
         * Returning false leaves the long press unconsumed, so the view's default long-click
         * handling still runs.
         */
        @Override
        public final boolean onLongClick(View view) {
            TimelineAdapter timelineAdapter = TimelineAdapter.this;
            RecyclerView parent = (RecyclerView) this.itemView.getParent();
            getAdapterPosition();
            Objects.requireNonNull(timelineAdapter);
            return false;
        }
    }

    /**
     * Footer holder with a loading container, an all-results-loaded container and a message line,
     * toggled by onBindViewHolder according to the load state.
     */
    public final class LoadMoreViewHolder extends ItemViewHolder {
        public ViewGroup loadingView;
        public TextView messageView;
        public ViewGroup resultsLoadedView;

        public final class LoadMoreClickListener implements View.OnClickListener {
            @Override
            public final void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            }
        }

        public LoadMoreViewHolder(View view) {
            super(view);
            this.loadingView = (ViewGroup) view.findViewById(R.id.loading);
            // The loading id comes from the app's R class, while this id and the message id come
            // from the ats feature's R class.
            this.resultsLoadedView = (ViewGroup) view.findViewById(evvelin.features.ats.R.id.all_results_loaded);
            this.messageView = (TextView) view.findViewById(evvelin.features.ats.R.id.message);
            // Replaces the click listener that the ItemViewHolder constructor set, so footer taps
            // reach only LoadMoreClickListener; the long-click listener from the base constructor
            // stays.
            view.setOnClickListener(new LoadMoreClickListener());
        }
    }

    public TimelineAdapter(List<T> list) {
        // The list reference is kept rather than copied, so changes the caller makes to that list
        // appear at the next notify.
        this.items = list;
        this.loadState = 1;
    }

    @Override
    public final int getItemCount() {
        int size = this.items.size();
        // Example: 5 items with loadState 1 give 5 rows; with any other state they give 6, and the
        // sixth is the footer.
        return this.loadState != 1 ? size + 1 : size;
    }

    @Override
    public final int getItemViewType(int position) {
        // With 5 items, positions 0 to 4 are type 1, and position 5, the footer, is type 2.
        return position < this.items.size() ? 1 : 2;
    }

    public final void setLoadState(int state) {
        // getItemCount sees the new state at once, but the refresh runs on a later pass of the
        // handler's Looper rather than inside this call.
        this.loadState = state;
        this.handler.post(new NotifyRunnable(this));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatches on the holder's view type, which onCreateViewHolder also used to pick the
        // holder class, so the casts in each branch match the holders it created.
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        if (itemViewHolder.getItemViewType() == 1) {
            // Type 1 rows need this adapter to be an InterviewTimelineAdapter; any other subclass
            // fails this cast with ClassCastException.
            InterviewTimelineAdapter interviewAdapter = (InterviewTimelineAdapter) this;
            InterviewTimelineAdapter.InterviewViewHolder timelineHolder = (InterviewTimelineAdapter.InterviewViewHolder) itemViewHolder;
            int itemViewType = interviewAdapter.getItemViewType(position);
            String missingUrl = null;
            // item is non-null only when position lies inside items, since getItemViewType returns
            // 1 only there.
            ActivityItem item = (ActivityItem) (itemViewType == 1 ? interviewAdapter.items.get(position) : null);
            if (item != null) {
                // The activity code is looked up in ActivityType.BY_CODE to build the description,
                // which is then rendered from HTML below.
                String description = ActivityType.buildMessage(interviewAdapter.context, ActivityType.BY_CODE.get(item.activity), item);
                // activityTime is formatted with the quoted-Z timestamp pattern that is also used
                // for the schedule and assessment dates further down.
                HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.activityTime,
                        DateFormatUtils.formatDate(interviewAdapter.context, "yyyy-MM-dd'T'HH:mm:ss'Z'", item.activityTime, true));
                HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.activityDescription, HtmlFormatter.fromHtml(description));
                // Every optional section is hidden first, because a recycled holder may still show
                // sections from the item it displayed last; each branch below re-shows only what
                // its activity code needs.
                timelineHolder.reasonContainer.setVisibility(View.GONE);
                timelineHolder.ratingContainer.setVisibility(View.GONE);
                timelineHolder.stateIcon.setVisibility(View.GONE);
                timelineHolder.stateText.setVisibility(View.GONE);
                timelineHolder.interviewView.setVisibility(View.GONE);
                timelineHolder.locationInfoHolder.setVisibility(View.GONE);
                timelineHolder.assessmentView.setVisibility(View.GONE);
                int type = item.activity;
                // Codes 6 and 13 bind their reason only when rejectReason or snoozeReason is
                // non-empty according to HtmlFormatter.isEmpty.
                if (type == 6) {
                    if (!HtmlFormatter.isEmpty(item.misc.rejectReason)) {
                        interviewAdapter.bindReason(timelineHolder,
                                interviewAdapter.context.getString(R.string.label_reason, item.misc.rejectReason));
                    }
                } else if (type == 13) {
                    if (!HtmlFormatter.isEmpty(item.misc.snoozeReason)) {
                        interviewAdapter.bindReason(timelineHolder,
                                interviewAdapter.context.getString(R.string.label_reason, item.misc.snoozeReason));
                    }
                } else if (type == 603) {
                    // Code 603 binds declineReason with no emptiness check, unlike codes 6 and 13.
                    interviewAdapter.bindReason(timelineHolder,
                            interviewAdapter.context.getString(R.string.label_reason, item.misc.declineReason));
                } else if (type == 401 || type == 402) {
                    // Without an actor the rating container stays hidden, but the rating icon and
                    // value below are still shown for both codes.
                    if (item.actor != null) {
                        timelineHolder.ratingContainer.setVisibility(View.VISIBLE);
                        FDNetworkImageView actorAvatar = timelineHolder.userImageIcon;
                        Avatar avatar = item.actor.avatar;
                        // missingUrl is never reassigned, so an actor with no avatar gets a null
                        // image URL.
                        actorAvatar.setImageUrl(avatar != null ? avatar.expiringUrls.medium : missingUrl);
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.candidateName, item.actor.name);
                        timelineHolder.candidateName.setTextColor(ContextCompat.getColor(interviewAdapter.context, R.color.candidate_schedule_color));
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.company, item.actor.designation);
                        // The placeholder background color and the initials are both derived from
                        // the actor's name.
                        timelineHolder.background.setColor(AvatarColors.INSTANCE.colorFor(item.actor.name));
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.userImageText, InitialsHelper.initialsOf(item.actor.name));
                    }
                    timelineHolder.stateIcon.setImageResource(R.drawable.ic_favorite);
                    timelineHolder.stateText.setTextColor(ContextCompat.getColor(interviewAdapter.context, R.color.candidate_favorite_color));
                    HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.stateText,
                            String.valueOf(item.misc.getRating()));
                    timelineHolder.stateIcon.setVisibility(View.VISIBLE);
                    timelineHolder.stateText.setVisibility(View.VISIBLE);
                } else if (type == 501 || type == 502 || type == 503) {
                    AssessmentHelper helper;
                    // The assessment card is used when the interview has an assessment result
                    // whose integration is not code pairing. Every other case, including no result
                    // at all, takes the interview card in the else branch. helper is assigned
                    // inside this condition and is read only within this branch, where that
                    // assignment has run.
                    if (item.trackable.interview.getAssessmentResult() != null
                            && !(helper = AssessmentHelper.INSTANCE)
                            .isAssessmentCodePairing(item.trackable.interview.getAssessmentResult().getIntegrationEnum())) {
                        Interview interview = item.trackable.interview;
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.assessmentIntegrationName,
                                helper.getIntegrationName(interviewAdapter.context,
                                        interview.getAssessmentResult().getIntegrationEnum()));
                        timelineHolder.assessmentImageIcon.setImageResource(
                                helper.getIntegrationImageResource(interview.getAssessmentResult().getIntegrationEnum()));
                        // A null assessment name is replaced by empty text, so a recycled row
                        // can't keep a previous name.
                        if (interview.getAssessmentResult().getAssessment().getName() != null) {
                            HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.assessmentTestName,
                                    interview.getAssessmentResult().getAssessment().getName());
                        } else {
                            HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.assessmentTestName, "");
                        }
                        timelineHolder.assessmentView.setVisibility(View.VISIBLE);
                        // Both cards pass the interview to bindInterview after filling their own
                        // views.
                        interviewAdapter.bindInterview(timelineHolder, item.trackable.interview);
                        Interview assessedInterview = item.trackable.interview;
                        // The report tag and the reason label are reset before the
                        // showAssessmentInfo check, so neither carries over from a recycled row.
                        timelineHolder.assessmentReport.setTag(null);
                        timelineHolder.assessmentReasonLabel.setVisibility(View.GONE);
                        if (assessedInterview.getShowAssessmentInfo()) {
                            timelineHolder.assessmentReport.setTag(assessedInterview.getAssessmentResult().getReportUrl());
                            // The click reads the URL from the view's tag at click time, and the
                            // cast needs the adapter's context to be an Activity.
                            timelineHolder.assessmentReport.setOnClickListener(v -> LinkLauncher.openUrl((Activity) interviewAdapter.context, (String) v.getTag()));
                            TextView scoreInfoView = timelineHolder.assessmentScoreInfo;
                            Context context = interviewAdapter.context;
                            // assessment_score_info is filled with three arguments in this order:
                            // the formatted updatedAt, plagiarism as a string, and the score.
                            HeapInternal.suppress_android_widget_TextView_setText(scoreInfoView,
                                    context.getString(R.string.assessment_score_info,
                                            DateFormatUtils.formatDate(context, "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                                    assessedInterview.getAssessmentResult().getUpdatedAt(), true),
                                            String.valueOf(assessedInterview.getAssessmentResult().getMisc().getPlagiarism()),
                                            assessedInterview.getAssessmentResult().getScore()));
                            timelineHolder.assessmentSeparator.setVisibility(View.VISIBLE);
                            timelineHolder.assessmentReport.setVisibility(View.VISIBLE);
                            timelineHolder.assessmentScoreInfo.setVisibility(View.VISIBLE);
                        } else {
                            timelineHolder.assessmentSeparator.setVisibility(View.GONE);
                            timelineHolder.assessmentReport.setVisibility(View.GONE);
                            timelineHolder.assessmentScoreInfo.setVisibility(View.GONE);
                            // The reason label appears only when all three conditions hold: result
                            // status is not 5, interview status is not 4, and the integration is
                            // not code pairing.
                            if (assessedInterview.getAssessmentResult().getStatus() != 5 && assessedInterview.getStatus() != 4
                                    && !helper.isAssessmentCodePairing(assessedInterview.getAssessmentResult().getIntegrationEnum())) {
                                timelineHolder.assessmentReasonLabel.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // The interviewer avatar, name, designation, color and initials all come
                        // from getHiringPanelMember, which is dereferenced without a null check,
                        // so it must be non-null here; a missing avatar gives a null URL.
                        timelineHolder.interviewerImageIcon.setImageUrl(item.trackable.interview.getHiringPanelMember().avatar != null
                                ? item.trackable.interview.getHiringPanelMember().avatar.expiringUrls.medium
                                : null);
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.interviewerName,
                                item.trackable.interview.getHiringPanelMember().name);
                        timelineHolder.interviewerName.setTextColor(ContextCompat.getColor(interviewAdapter.context, R.color.candidate_schedule_color));
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.interviewerDesignation,
                                item.trackable.interview.getHiringPanelMember().designation);
                        timelineHolder.background.setColor(AvatarColors.INSTANCE.colorFor(item.trackable.interview.getHiringPanelMember().name));
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.interviewerImageText,
                                InitialsHelper.initialsOf(item.trackable.interview.getHiringPanelMember().name));
                        // Example output: "<date> (<duration>)", then a new line with the location
                        // label and the location, or "--" when getLocation returns null.
                        String schedule = DateFormatUtils.formatDate(interviewAdapter.context, "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                item.trackable.interview.getScheduleTime(), true) + " ("
                                + DateFormatUtils.formatDuration(item.trackable.interview.getDuration()) + ")";
                        HeapInternal.suppress_android_widget_TextView_setText(timelineHolder.interviewLocationAndDurationInfo,
                                String.format("%s\n%s %s", schedule,
                                        interviewAdapter.context.getString(R.string.label_location),
                                        item.trackable.interview.getLocation() != null ? item.trackable.interview.getLocation() : "--"));
                        timelineHolder.locationInfoHolder.setVisibility(View.VISIBLE);
                        timelineHolder.interviewView.setVisibility(View.VISIBLE);
                        // The integration icon shows on the interview card whenever a result
                        // exists, which in this branch means its integration is code pairing.
                        if (item.trackable.interview.getAssessmentResult() != null) {
                            int integrationImageResource = AssessmentHelper.INSTANCE.getIntegrationImageResource(
                                    item.trackable.interview.getAssessmentResult().getIntegrationEnum());
                            timelineHolder.assessmentInfoIcon.loadImage(null, integrationImageResource, integrationImageResource, null);
                            timelineHolder.assessmentInfoIcon.setVisibility(View.VISIBLE);
                        } else {
                            timelineHolder.assessmentInfoIcon.setVisibility(View.GONE);
                        }
                        interviewAdapter.bindInterview(timelineHolder, item.trackable.interview);
                        timelineHolder.interviewView.setVisibility(View.VISIBLE);
                    }
                    // Code 503 also binds the cancel reason, on top of whichever card was shown,
                    // when that reason is non-empty.
                    if (item.activity == 503 && !HtmlFormatter.isEmpty(item.trackable.interview.getCancelReason())) {
                        interviewAdapter.bindReason(timelineHolder,
                                interviewAdapter.context.getString(R.string.label_reason, item.trackable.interview.getCancelReason()));
                    }
                }
            }
        } else if (itemViewHolder.getItemViewType() == 2) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) itemViewHolder;
            // state is IntEnums.ordinal of loadState. With 0 the whole footer is hidden, with 1
            // only the loading view shows, with 2 the loaded container shows with no message, and
            // with 3 or 4 it shows with an error or a no-connection message.
            int state = IntEnums.ordinal(this.loadState);
            if (state != 0) {
                if (state == 1) {
                    loadMoreViewHolder.loadingView.setVisibility(View.VISIBLE);
                    loadMoreViewHolder.resultsLoadedView.setVisibility(View.GONE);
                    // The message is cleared in the states without errors, so text from an earlier
                    // error state doesn't stay on screen.
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreViewHolder.messageView, "");
                } else if (state == 2) {
                    loadMoreViewHolder.loadingView.setVisibility(View.GONE);
                    loadMoreViewHolder.resultsLoadedView.setVisibility(View.VISIBLE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreViewHolder.messageView, "");
                } else if (state == 3) {
                    loadMoreViewHolder.loadingView.setVisibility(View.GONE);
                    loadMoreViewHolder.resultsLoadedView.setVisibility(View.VISIBLE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreViewHolder.messageView,
                            loadMoreViewHolder.resultsLoadedView.getContext().getString(evvelin.features.ats.R.string.sorry_error_occurred));
                } else if (state == 4) {
                    loadMoreViewHolder.loadingView.setVisibility(View.GONE);
                    loadMoreViewHolder.resultsLoadedView.setVisibility(View.VISIBLE);
                    HeapInternal.suppress_android_widget_TextView_setText(loadMoreViewHolder.messageView,
                            loadMoreViewHolder.resultsLoadedView.getContext().getString(evvelin.features.ats.R.string.no_internet_connection));
                }
            } else {
                loadMoreViewHolder.loadingView.setVisibility(View.GONE);
                loadMoreViewHolder.resultsLoadedView.setVisibility(View.GONE);
                HeapInternal.suppress_android_widget_TextView_setText(loadMoreViewHolder.messageView, "");
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        InterviewTimelineAdapter.InterviewViewHolder interviewViewHolder;
        if (viewType == 1) {
            InterviewTimelineAdapter interviewTimelineAdapter = (InterviewTimelineAdapter) this;
            // Inflating with attachToRoot false lets the parent supply layout params while
            // RecyclerView attaches the row itself.
            interviewViewHolder = interviewTimelineAdapter.new InterviewViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_timeline, viewGroup, false));
        } else {
            interviewViewHolder = null;
        }
        if (viewType == 2) {
            return new LoadMoreViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(evvelin.features.ats.R.layout.list_item_load_more, viewGroup, false));
        }
        return interviewViewHolder;
    }
}
