/*
 * Binds job search results to rows of a load-more list and opens job details from onChildAttached.
 * The constructor registers the adapter as its own itemClickListener. onChildAttached casts the
 * listener to JobSearchFragment, reads the job from that fragment's jobAdapter and passes the
 * fragment's permission flags to JobHelpersKt.openJobDetails. Row labels resolve strings through
 * context, which createItemViewHolder replaces with the parent's context.
 */
package search;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.search.fragment.JobSearchFragment;
import com.heapanalytics.android.internal.HeapInternal;

import app.job.JobHelpersKt;

import app.rating.RatingPrompt;

import app.ui.recycler.ChildAttachListener;

import list.adapter.LoadMoreAdapter;

import evvelin.libraries.common.business.data.model.recruit.Job;

import java.util.List;

import avatar.AvatarColors;
import html.HtmlFormatter;
import util.InitialsHelper;

public final class JobSearchAdapter extends LoadMoreAdapter<Job> implements ChildAttachListener {
    public Context context;
    public OnJobClickListener listener;

    public JobSearchAdapter(Context context, List<Job> jobs, OnJobClickListener onJobClickListener) {
        super(jobs);
        this.itemClickListener = this;
        this.context = context;
        this.listener = onJobClickListener;
    }

    /**
     * Does nothing when the listener is null. Otherwise it opens details and then increments the
     * rating count. The "user_Id" intent extra is passed along with the fragment's four permission
     * flags.
     */
    @Override
    public final void onChildAttached(RecyclerView recyclerView, View view, int pos) {
        OnJobClickListener listener = this.listener;
        if (listener != null) {
            JobSearchFragment jobSearchFragment = (JobSearchFragment)listener;

            Job item = (Job) jobSearchFragment.jobAdapter.getItem(pos);
            JobHelpersKt.openJobDetails(jobSearchFragment.canViewApplicants, item, jobSearchFragment.getActivity(), jobSearchFragment.getIntentExtra("user_Id"), jobSearchFragment, jobSearchFragment.canUpdateJobs, jobSearchFragment.canViewAllJobs, jobSearchFragment.canManageAts);
            RatingPrompt.incrementRatingCount();
        }
    }

    @Override
    public final LoadMoreAdapter.ItemHolder createItemViewHolder(ViewGroup parent) {
        // Replaces the constructor's context, so every later label lookup in bindItemViewHolder
        // uses the RecyclerView's context.
        this.context = parent.getContext();
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_search_job, parent, false);
        return new JobViewHolder(view);
    }

    @Override
    public final void bindItemViewHolder(LoadMoreAdapter<Job>.ItemHolder holder, final int pos) {
        JobViewHolder jobViewHolder = (JobViewHolder)holder;
        Job item = (Job) getItem(pos);
        // A null item returns before any view of the holder is touched.
        if (item == null) return;

        HeapInternal.suppress_android_widget_TextView_setText(jobViewHolder.titleView, item.getTitle());

        // For a role named Engineering, the text is "Engineering | " followed by the job type
        // label. A job with no role gets an empty string, which clears text left over from a
        // recycled row.
        if(item.getJobRole() != null) {
            HeapInternal.suppress_android_widget_TextView_setText(jobViewHolder.roleView,
                    item.getJobRole().getName() + " | " + JobHelpersKt.getJobTypeLabel(this.context, item.getJobType()));
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(jobViewHolder.roleView, "");
        }

        final AvatarColors avatarColors = AvatarColors.INSTANCE;
        // The circle's color and its initials both come from the job title, not from a person's
        // name.
        int color = avatarColors.getColor(item.getTitle());
        jobViewHolder.recruiterBackground.setColor(color);

        jobViewHolder.statusIcon.setImageResource(JobHelpersKt.getJobStatusIcon(item.getStatus()));
        HeapInternal.suppress_android_widget_TextView_setText(jobViewHolder.statusView, JobHelpersKt.getJobStatusLabel(this.context, item.getStatus()));

        // Shows the branch city when HtmlFormatter.isEmptyText reports it non-empty, and otherwise
        // the branch name. getBranch must not return null.
        CharSequence location = !HtmlFormatter.isEmptyText(item.getBranch().city) ? item.getBranch().city : item.getBranch().name;
        HeapInternal.suppress_android_widget_TextView_setText(jobViewHolder.locationView, location);

        HeapInternal.suppress_android_widget_TextView_setText(jobViewHolder.recruiterView, InitialsHelper.getInitials(item.getTitle()));
    }

    public interface OnJobClickListener {
    }

    /**
     * recruiterView's background is cast to GradientDrawable, so the layout must give that view a
     * GradientDrawable background.
     */
    public final class JobViewHolder extends LoadMoreAdapter<Job>.ItemHolder {
        public TextView titleView;
        public TextView roleView;
        public TextView statusView;
        public AppCompatImageView statusIcon;
        public TextView recruiterView;
        public GradientDrawable recruiterBackground;
        public TextView locationView;

        public JobViewHolder(View view) {
            super(view);
            this.titleView = (TextView)view.findViewById(R.id.job_title);
            this.roleView = (TextView)view.findViewById(R.id.role_and_job_type);
            this.statusView = (TextView)view.findViewById(R.id.job_status);
            this.statusIcon = (AppCompatImageView)view.findViewById(R.id.job_status_image);
            this.recruiterView = (TextView)view.findViewById(R.id.recruiter_text);
            this.locationView = (TextView)view.findViewById(R.id.job_location);
            this.recruiterBackground = (GradientDrawable)this.recruiterView.getBackground();
        }
    }
}
