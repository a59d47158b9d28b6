/*
 * Paged RecyclerView adapter that shows one row per Job and opens a job's details when
 * onChildAttached is called for a row. createItemViewHolder inflates the rows and records the
 * parent's context. bindItemViewHolder fills them with role and type, status icon and label,
 * applicant counts, a pluralised candidates label and a location. The showActions flag, false
 * until set, decides together with each job's status whether the candidate info block and
 * separator appear.
 */
package app.recruit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.index.fragment.RecruitFragment;
import com.heapanalytics.android.internal.HeapInternal;

import list.adapter.LoadMoreAdapter;
import app.job.JobHelpersKt;
import app.ui.recycler.ChildAttachListener;
import html.HtmlFormatter;

import evvelin.libraries.common.business.data.model.common.Branch;
import evvelin.libraries.common.business.data.model.recruit.Job;

import java.util.List;

public final class JobListAdapter extends LoadMoreAdapter<Job> implements ChildAttachListener {
    /**
     * Must be a RecruitFragment when non-null, because onChildAttached casts it and reads the
     * fragment's adapter, flags and intent extra.
     */
    public final JobListAdapter.JobClickListener listener;
    public Context context;

    public interface JobClickListener {
    }

    public JobListAdapter(Context context, List<Job> jobs, JobListAdapter.JobClickListener listener) {
        super(jobs);
        // Stores this adapter in the base class's itemClickListener field; onChildAttached is the
        // ChildAttachListener method it implements for that role.
        itemClickListener = this;
        this.context = context;
        this.listener = listener;
    }

    public boolean showActions;

    @Override
    public final void onChildAttached(RecyclerView parent, View view, int position) {
        if (listener != null) {
            RecruitFragment recruitFragment = (RecruitFragment) listener;
            // A fragment that is no longer attached to an activity has nothing to open details
            // from, so the event is ignored.
            if (recruitFragment.getActivity() != null) {
                // The item comes from the fragment's jobsAdapter at the given position, not from
                // this adapter's own list; a null item is skipped.
                Job item = recruitFragment.jobsAdapter.getItem(position);
                if (item != null) {
                    JobHelpersKt.openJobDetails(recruitFragment.viewApplicants, item, recruitFragment.getActivity(), recruitFragment.getIntentExtra("user_Id"), recruitFragment, recruitFragment.updateJobs, recruitFragment.viewAllJobs, recruitFragment.showStatusActions);
                }
            }
        }
    }

    @Override
    public final LoadMoreAdapter.ItemHolder createItemViewHolder(ViewGroup parent) {
        // Replaces the constructor's context with the RecyclerView's, so the labels bound later
        // resolve resources through the parent's context.
        View view = LayoutInflater.from(context = parent.getContext()).inflate(R.layout.list_item_job, parent, false);
        return new JobViewHolder(view);
    }

    @Override
    public final void bindItemViewHolder(ItemHolder holder, int position) {
        JobViewHolder viewHolder = (JobViewHolder) holder;
        Job job = getItem(position);
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.title, job.getTitle());
        if (job.getJobRole() != null) {
            // Role name and job type label are joined with a bar: role Designer gives "Designer |
            // " followed by the type label. With no role, the text is cleared so a recycled row
            // shows no old value.
            HeapInternal.suppress_android_widget_TextView_setText(viewHolder.roleAndJobType, String.format("%s | %s", job.getJobRole().getName(), JobHelpersKt.getJobTypeLabel(context, job.getJobType())));
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(viewHolder.roleAndJobType, "");
        }
        // Shown only when showActions is true and the status is not 1. In every other case the
        // block and the separator below are GONE and take no space.
        viewHolder.candidateInfo.setVisibility(!showActions || job.getStatus() == 1 ? View.GONE: View.VISIBLE);
        viewHolder.separator.setVisibility(!showActions || job.getStatus() == 1 ? View.GONE: View.VISIBLE);
        viewHolder.statusIcon.setImageResource(JobHelpersKt.getJobStatusIcon(job.getStatus()));
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.status, JobHelpersKt.getJobStatusLabel(context, job.getStatus()));
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.unreadCount, String.valueOf(job.getUnreadApplicantCount()));
        // INVISIBLE rather than GONE, so the count's space stays reserved and the row does not
        // shift when there are no unread applicants.
        viewHolder.unreadCount.setVisibility(job.getUnreadApplicantCount() > 0 ? View.VISIBLE : View.INVISIBLE);
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.totalCount, String.valueOf(job.getTotalApplicantCount()));
        // The total count picks the plural form: in English, a total of 1 selects the one form,
        // and 0 or 3 the other form.
        HeapInternal.suppress_android_widget_TextView_setText(viewHolder.candidatesPluralised, context.getResources().getQuantityString(R.plurals.candidates_count_beneath, Integer.parseInt(String.valueOf(job.getTotalApplicantCount()))));
        if (job.getBranch() != null) {
            TextView textView = viewHolder.location;
            // Shows the branch city when HtmlFormatter.isEmpty says it is not empty, otherwise the
            // branch name; with no branch, the text is cleared.
            boolean b = HtmlFormatter.isEmpty(job.getBranch().city);
            Branch branch = job.getBranch();
            HeapInternal.suppress_android_widget_TextView_setText(textView, !b ? branch.city : branch.name);
        } else {
            HeapInternal.suppress_android_widget_TextView_setText(viewHolder.location, "");
        }
    }

    public final class JobViewHolder extends LoadMoreAdapter<Job>.ItemHolder {
        public TextView title;
        public TextView roleAndJobType;
        public TextView status;
        public AppCompatImageView statusIcon;
        public TextView unreadCount;
        public TextView totalCount;
        public TextView location;
        public LinearLayout candidateInfo;
        public View separator;
        public TextView candidatesPluralised;

        /**
         * Looks up every child view once per inflated row; each id must exist in list_item_job or
         * its field holds null.
         */
        public JobViewHolder(View view) {
            super(view);
            this.title = (TextView) view.findViewById(R.id.job_title);
            this.roleAndJobType = (TextView) view.findViewById(R.id.role_and_job_type);
            this.status = (TextView) view.findViewById(R.id.job_status);
            this.statusIcon = (AppCompatImageView) view.findViewById(R.id.job_status_image);
            this.unreadCount = (TextView) view.findViewById(R.id.unread_applicant_count);
            this.totalCount = (TextView) view.findViewById(R.id.total_applicant_count);
            this.location = (TextView) view.findViewById(R.id.job_location);
            this.candidateInfo = (LinearLayout) view.findViewById(R.id.candidate_info);
            this.separator = view.findViewById(R.id.separator);
            this.candidatesPluralised = (TextView) view.findViewById(R.id.candidates_pluralised);
        }
    }
}
