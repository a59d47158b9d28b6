/*
 * Binds applicant rows for a paged RecyclerView list. Each row shows the lead's name, a title from
 * the lead's positions, an initials avatar with an image on top, a marker when the applicant is in
 * other jobs, and a status area chosen by the display status code. The status switch picks a
 * default (white) or inactive background style. It fills the state icon, state text and reason
 * views through small helper methods. Colors are resolved once in the constructor. The adapter is
 * also its own ChildAttachListener, and that callback starts the applicant's detail screen from
 * the hosting list activity.
 */
package app.candidate.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.recycler.ChildAttachListener;
import list.adapter.LoadMoreAdapter;

import com.ralrolor.androidbaselibrary.ui.CircleImageView;
import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidateDetailActivity;
import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity;

import evvelin.libraries.actions.ats.model.CandidateDetailArgs;
import evvelin.libraries.common.business.data.model.common.SourceEnum;
import evvelin.libraries.common.business.data.model.hris.Position;
import evvelin.libraries.common.business.data.model.recruit.Applicant;
import evvelin.libraries.common.business.data.model.recruit.Interview;

import java.util.List;

import kotlin.collections.CollectionsKt;
import java.util.Comparator;
import leads.LeadScoreHelper;
import avatar.AvatarColors;
import html.HtmlFormatter;
import util.InitialsHelper;
import androidx.core.content.ContextCompat;

public final class CandidateListAdapter extends LoadMoreAdapter<Applicant> implements ChildAttachListener {
    public CandidateClickListener clickListener;
    public int whiteColor;
    public int inactiveBgColor;
    public int blackColor;
    public int inactiveTextColor;
    public int darkGrayColor;
    public int greyColor;
    public int rejectedColor;
    public int offerAcceptedColor;
    public int favoriteColor;
    public int scheduleColor;
    /**
     * Together with canViewAllFeedback, this decides whether status 14 shows the interview's
     * rating and decision icon or only the completed text.
     */
    public String currentUserId;
    public boolean canViewAllFeedback;

    public CandidateListAdapter(Context context, List<Applicant> candidateList, CandidateClickListener clickHandler, String currentUserId, boolean canViewAllFeedback) {
        super(candidateList);
        // Sets the inherited itemClickListener to this adapter, which implements
        // ChildAttachListener.
        itemClickListener = this;
        this.currentUserId = currentUserId;
        this.canViewAllFeedback = canViewAllFeedback;
        this.clickListener = clickHandler;
        // All colors are looked up here once, so binding a row does no resource lookups.
        whiteColor = ContextCompat.getColor(context, android.R.color.white);
        inactiveBgColor = ContextCompat.getColor(context, R.color.candidate_inactive_bg);
        blackColor = ContextCompat.getColor(context, android.R.color.black);
        inactiveTextColor = ContextCompat.getColor(context, R.color.candiate_inactive_text_color);
        darkGrayColor = ContextCompat.getColor(context, android.R.color.darker_gray);
        greyColor = ContextCompat.getColor(context, R.color.grey_shade);
        rejectedColor = ContextCompat.getColor(context, R.color.candidate_rejected);
        offerAcceptedColor = ContextCompat.getColor(context, R.color.candidate_offer_accepted);
        favoriteColor = ContextCompat.getColor(context, R.color.candidate_favorite_color);
        scheduleColor = ContextCompat.getColor(context, R.color.candidate_schedule_color);
    }

    @Override
    public void onChildAttached(RecyclerView parent, View view, int position) {
        // Without a listener nothing happens. The listener must be a CandidatesListActivity,
        // because it is cast to that type and its candidateAdapter supplies the applicant at the
        // position. The detail screen is started for a result with request code 5.
        if (clickListener != null) {
            CandidatesListActivity activity = (CandidatesListActivity) clickListener;
            Applicant applicant = activity.candidateAdapter.getItem(position);
            activity.startActivityForResult(CandidateDetailActivity.createIntent(activity,
                    new CandidateDetailArgs(applicant.getId(), applicant.getName(),
                            2, SourceEnum.HOME_RECRUIT)), 5);
        }
    }

    @Override
    public final void bindItemViewHolder(ItemHolder itemHolder, int i) {
        // The cast holds because createItemViewHolder returns only CandidateViewHolder instances.
        CandidateViewHolder candidateViewHolder = (CandidateViewHolder) itemHolder;
        Applicant applicant = getItem(i);
        // A null item leaves the row's views as they were.
        if (applicant == null) {
            return;
        }
        candidateViewHolder.candidateNameView.setText(applicant.getLead().name);
        List positionList = applicant.getLead().positions;
        // The position ranked first by PositionSelector gives the title. A null position or title
        // becomes an empty title, which hides the company line.
        // Current positions rank first, then the latest start date (ISO dates sort as text); a position
        // without a start date ranks last.
        Position position = (Position) CollectionsKt.firstOrNull(CollectionsKt.sortedWith((List<Position>) positionList,
                Comparator.comparing((Position p) -> !Boolean.TRUE.equals(p.isCurrent()))
                        .thenComparing(Position::getStartDate, Comparator.nullsLast(Comparator.reverseOrder()))));
        String positionTitle;
        // Example: take a current position started 2019-03-01, a current position with no start
        // date, and a past position started 2021-05-01. The first one wins: a current position
        // beats a past one even with an older date, and a missing date ranks last among current
        // ones. An isCurrent of null counts as not current. An empty list gives null, and so an
        // empty title.
        if (position == null || (positionTitle = position.title) == null) {
            positionTitle = "";
        }

        // Visibility is set on every bind, so a reused row shows the company line only when this
        // applicant's title is non-empty according to HtmlFormatter.isEmpty.
        candidateViewHolder.companyView.setVisibility(HtmlFormatter.isEmpty(positionTitle) ? View.GONE : View.VISIBLE);
        candidateViewHolder.companyView.setText(positionTitle);

        // initialsBackground is the mutated drawable from the holder, so setting its color changes
        // only this row's initials circle.
        candidateViewHolder.initialsBackground.setColor(AvatarColors.Companion.getColor(applicant.getLead().name));
        candidateViewHolder.userInitials.setText(InitialsHelper.getInitials(applicant.getLead().name));
        // A lead without an avatar passes a null URL to the image view.
        candidateViewHolder.userImage.setImageUrl(applicant.getLead().avatar != null ? applicant.getLead().avatar.expiringUrls.medium : null);
        // isInOtherJobs() is unboxed here. The multi-job marker shows only when it is true.
        candidateViewHolder.multiJobContainer.setVisibility(!applicant.isInOtherJobs().booleanValue() ? View.GONE : View.VISIBLE);

        // Each code takes one of three shapes: inactive style with text only (2 to 7), default
        // style with text only (1, 8, 9, 10, 12, 16), or default style with the icon and state
        // views (11, 13, 14, 15). Codes outside 1 to 16 leave the background and status views
        // untouched.
        switch (applicant.getDisplayMeta().getStatus()) {
            case 1:
                applyDefaultStyle(candidateViewHolder);
                // showStatusText hides the icon and state text and sets only the reason line, so
                // these cases show a single colored label.
                showStatusText(candidateViewHolder, R.string.candidate_hired, greyColor);
                break;
            case 2:
                applyInactiveStyle(candidateViewHolder, R.string.candidate_blocked, greyColor);
                break;
            case 3:
                applyInactiveStyle(candidateViewHolder, R.string.candidate_deleted, greyColor);
                break;
            case 4:
                applyInactiveStyle(candidateViewHolder, R.string.candidate_rejected, rejectedColor);
                break;
            case 5:
                applyInactiveStyle(candidateViewHolder, R.string.candidate_moved_talentpool, rejectedColor);
                break;
            case 6:
                applyInactiveStyle(candidateViewHolder, R.string.candidate_moved_otherjob, darkGrayColor);
                break;
            case 7:
                applyInactiveStyle(candidateViewHolder, R.string.candidate_offer_drafted, darkGrayColor);
                break;
            case 8:
                applyDefaultStyle(candidateViewHolder);
                showStatusText(candidateViewHolder, R.string.candidate_offer_made, blackColor);
                break;
            case 9:
                applyDefaultStyle(candidateViewHolder);
                showStatusText(candidateViewHolder, R.string.candidate_offer_accepted, offerAcceptedColor);
                break;
            case 10:
                applyDefaultStyle(candidateViewHolder);
                showStatusText(candidateViewHolder, R.string.candidate_offer_declined, rejectedColor);
                break;
            case 11:
                applyDefaultStyle(candidateViewHolder);
                // The reason is cleared and the icon and text are made visible first. A favorite
                // count above zero then fills them with the favorite score, color and heart icon,
                // and the break inside the if skips the hiding that follows. A count of zero or
                // less hides both views again.
                candidateViewHolder.reasonView.setText("");
                showStatusViews(candidateViewHolder);
                if (applicant.getLead().favorite > 0) {
                    candidateViewHolder.stateTextView.setText(String.valueOf(LeadScoreHelper.getFavoriteScore(applicant.getLead())));
                    candidateViewHolder.stateTextView.setTextColor(favoriteColor);
                    candidateViewHolder.stateIcon.setImageResource(R.drawable.ic_favorite);
                    break;
                }
                candidateViewHolder.stateIcon.setVisibility(View.GONE);
                candidateViewHolder.stateTextView.setVisibility(View.GONE);
                break;
            case 12:
                applyDefaultStyle(candidateViewHolder);
                showStatusText(candidateViewHolder, R.string.candidate_interivew_cancelled, blackColor);
                break;
            case 13:
                // showStatus applies the default style itself, so there is no separate
                // applyDefaultStyle call before it.
                showStatus(candidateViewHolder, R.drawable.ic_schedule, R.string.candidate_interivew_scheduled, scheduleColor);
                break;
            case 14: {
                applyDefaultStyle(candidateViewHolder);
                showStatusViews(candidateViewHolder);
                candidateViewHolder.reasonView.setText("");
                // Find the interview that the display status refers to
                Interview matchedInterview = null;
                for (Interview interview : applicant.getInterviews()) {
                    // The first interview whose id equals the display meta's status value is
                    // taken. Any later duplicates are ignored.
                    if (interview.getId().equals(applicant.getDisplayMeta().getStatusVal())) {
                        matchedInterview = interview;
                        break;
                    }
                }
                // Nothing runs after the switch, so this return ends binding just as break would.
                if (matchedInterview == null) {
                    candidateViewHolder.stateIcon.setVisibility(View.GONE);
                    candidateViewHolder.stateTextView.setVisibility(View.GONE);
                    return;
                }
                if (matchedInterview.getHiringPanelMember() == null) {
                    candidateViewHolder.stateIcon.setVisibility(View.GONE);
                    candidateViewHolder.stateTextView.setVisibility(View.GONE);
                    break;
                }
                String panelMemberId = matchedInterview.getHiringPanelMember().id;
                // The rating and decision icon appear only when the current user is the
                // interview's panel member or may view all feedback. Any other user gets the
                // completed label instead, with the icon and state text hidden.
                if ((panelMemberId != null && panelMemberId.equals(currentUserId)) || canViewAllFeedback) {
                    candidateViewHolder.stateTextView.setText(matchedInterview.getFeedback().getRating());
                    int decision = matchedInterview.getFeedback().getDecision();
                    // Decisions 1 and 2 use the offer-accepted color, and 3 and 4 the rejected
                    // color. Any other value sets neither the icon nor the text color in this
                    // bind.
                    switch (decision) {
                        case 1:
                            candidateViewHolder.stateIcon.setImageResource(R.drawable.ic_strong_like);
                            candidateViewHolder.stateTextView.setTextColor(offerAcceptedColor);
                            break;
                        case 2:
                            candidateViewHolder.stateIcon.setImageResource(R.drawable.ic_like);
                            candidateViewHolder.stateTextView.setTextColor(offerAcceptedColor);
                            break;
                        case 3:
                            candidateViewHolder.stateIcon.setImageResource(R.drawable.ic_dislike);
                            candidateViewHolder.stateTextView.setTextColor(rejectedColor);
                            break;
                        case 4:
                            candidateViewHolder.stateIcon.setImageResource(R.drawable.ic_strong_dislike);
                            candidateViewHolder.stateTextView.setTextColor(rejectedColor);
                            break;
                        default:
                            break;
                    }
                } else {
                    showStatusText(candidateViewHolder, R.string.candidate_interview_completed, blackColor);
                }
                break;
            }
            case 15:
                showStatus(candidateViewHolder, R.drawable.ic_awaiting, R.string.candidate_interivew_awaiting, blackColor);
                break;
            case 16:
                applyDefaultStyle(candidateViewHolder);
                showStatusText(candidateViewHolder, R.string.no_show, blackColor);
                break;
            default:
                break;
        }
    }

    @Override
    public final ItemHolder createItemViewHolder(ViewGroup parent) {
        // Inflated with the parent's context and attachToRoot false, so the RecyclerView adds the
        // view itself.
        View itemView = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.list_item_candidate, parent, false);
        return new CandidateViewHolder(itemView);
    }

    /**
     * Only the background, the multi-job circle and the company text color are set here. The
     * status views are left to the caller.
     */
    public final void applyDefaultStyle(CandidateViewHolder holder) {
        holder.itemView.setBackgroundColor(whiteColor);
        holder.multiJobContainer.setBackgroundResource(R.drawable.circle_bg_image_not_loaded_white);
        holder.multiJobIcon.setFillColor(whiteColor);
        holder.companyView.setTextColor(darkGrayColor);
    }

    /**
     * Shows the icon with a blank state text and puts the status string and color in the reason
     * line.
     */
    public final void showStatus(CandidateViewHolder holder, int stateIconResource, int statusResourceId, int statusTextColor) {
        applyDefaultStyle(holder);
        showStatusViews(holder);
        holder.stateIcon.setImageResource(stateIconResource);
        holder.stateTextView.setText("");
        holder.reasonView.setText(statusResourceId);
        holder.reasonView.setTextColor(statusTextColor);
    }

    /**
     * The reason view's visibility is never changed here or in the other helpers, so it stays as
     * the layout defines it.
     */
    public final void showStatusText(CandidateViewHolder holder, int statusResourceId, int statusTextColor) {
        holder.stateIcon.setVisibility(View.GONE);
        holder.stateTextView.setVisibility(View.GONE);
        holder.reasonView.setText(statusResourceId);
        holder.reasonView.setTextColor(statusTextColor);
    }

    /**
     * Swaps in the inactive background and company color, then shows the status as text only.
     */
    public final void applyInactiveStyle(CandidateViewHolder holder, int statusResourceId, int statusTextColor) {
        holder.itemView.setBackgroundColor(inactiveBgColor);
        holder.multiJobContainer.setBackgroundResource(R.drawable.circle_bg_inactive);
        holder.multiJobIcon.setFillColor(inactiveBgColor);
        holder.companyView.setTextColor(inactiveTextColor);
        showStatusText(holder, statusResourceId, statusTextColor);
    }

    public final void showStatusViews(CandidateViewHolder holder) {
        holder.stateIcon.setVisibility(View.VISIBLE);
        holder.stateTextView.setVisibility(View.VISIBLE);
    }

    public final class CandidateViewHolder extends ItemHolder {
        public TextView userInitials;
        public TextView candidateNameView;
        public TextView companyView;
        public AppCompatImageView stateIcon;
        public TextView stateTextView;
        public TextView reasonView;
        public CircleImageView userImage;
        public FrameLayout multiJobContainer;
        public CircleImageView multiJobIcon;
        public GradientDrawable initialsBackground;

        public CandidateViewHolder(View itemView) {
            super(itemView);
            userInitials = (TextView) itemView.findViewById(R.id.user_image_text);
            candidateNameView = (TextView) itemView.findViewById(R.id.candidate_name);
            companyView = (TextView) itemView.findViewById(R.id.company);
            stateIcon = (AppCompatImageView) itemView.findViewById(R.id.state_icon);
            stateTextView = (TextView) itemView.findViewById(R.id.state_text);
            reasonView = (TextView) itemView.findViewById(R.id.reason);
            userImage = (CircleImageView) itemView.findViewById(R.id.user_image_icon);
            multiJobContainer = (FrameLayout) itemView.findViewById(R.id.multi_job_container);
            multiJobIcon = (CircleImageView) itemView.findViewById(R.id.multi_job);
            // mutate() gives this row its own copy of the background drawable state, so setColor
            // on one row does not recolor other rows that share the drawable.
            initialsBackground = (GradientDrawable) userInitials.getBackground().mutate();
            // The multi-job icon is loaded once when the holder is created, not on each bind.
            multiJobIcon.loadImage(null, R.drawable.ic_multi_job, R.drawable.ic_multi_job, null);
        }
    }

    /**
     * Has no methods. The adapter only checks the listener for null and casts it to
     * CandidatesListActivity.
     */
    public interface CandidateClickListener {

    }
}
