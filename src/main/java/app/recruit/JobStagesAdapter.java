/*
 * Binds job stages as rows of a load-more list. Each row shows the stage name, a color bar from
 * the category color, and either a progress spinner while the stage is not ready or its candidate
 * count. Header stages also show their category name and a padding view. The adapter stores itself
 * in the inherited itemClickListener field. Its onChildAttached casts the listener to the stages
 * screen, reads the stage, filters and permission flags from it, and starts the candidate list for
 * that stage.
 */
package app.recruit;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrolor.evvelin.R;
import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity;
import com.ralrolor.evvelin.job.activity.JobStagesListActivity;
import com.heapanalytics.android.internal.HeapInternal;

import evvelin.libraries.common.business.data.model.recruit.JobStage;

import java.util.List;

import app.interview.RecruitCache;
import app.ui.recycler.ChildAttachListener;
import list.adapter.LoadMoreAdapter;
import app.utils.ViewBindings;
import recruit.NestedApplicantFilterDropdownAdapter;

public final class JobStagesAdapter extends LoadMoreAdapter<JobStage> implements ChildAttachListener {
    public List<JobStage> stages;
    public StageSelectionListener listener;

    public JobStagesAdapter(Context context, List<JobStage> stages, StageSelectionListener listener) {
        super(stages);
        // The adapter itself, as a ChildAttachListener, is what the inherited field holds.
        this.itemClickListener = this;
        this.stages = stages;
        this.listener = listener;
    }

    @Override
    public final ItemHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_job_stage, parent, false);
        return new StageHolder(view);
    }

    @Override
    public final void onChildAttached(RecyclerView rv, View view, int currentRVPos) {
        // Copied to a local so that the null check and the cast use the same reference.
        StageSelectionListener listener = this.listener;
        // The cast inside throws ClassCastException if the listener is any type other than
        // JobStagesListActivity.
        if (listener != null) {
            // The listener is the stages screen; open the candidate list of the chosen stage from it.
            JobStagesListActivity activity = (JobStagesListActivity) listener;
            // The stage is read from the screen's own stageAdapter at the attached position, not
            // from this adapter's stages list.
            if (activity.stageAdapter.getItemCount() >= currentRVPos) {
                JobStage stage = activity.stageAdapter.getItem(currentRVPos);
                // Only a loaded stage with at least one candidate opens the list. A stage still
                // loading, or with a count of 0, does nothing.
                if (stage != null && stage.isReady() && stage.getCandidatesCount() > 0) {
                    // Candidates and filters go into the shared RecruitCache instance, while the
                    // stage, job and permission flags travel as Intent extras.
                    RecruitCache.getInstance().applicantList = stage.getCandidates();
                    RecruitCache cache = RecruitCache.getInstance();
                    NestedApplicantFilterDropdownAdapter filterAdapter = activity.filterManager;
                    cache.applicantFilters = filterAdapter.filters;
                    // indexOf gives -1 when the selected filter is not in the list, and that -1 is
                    // sent unchanged as selectedFilterPos.
                    int selectedFilterPos = cache.applicantFilters.indexOf(filterAdapter.selectedFilter);
                    boolean canUpdateJobs = activity.updateJobs;
                    boolean canViewAllJobs = activity.viewAllJobs;
                    boolean canManageAts = activity.manageAts;
                    Intent intent = new Intent(activity, CandidatesListActivity.class);
                    intent.putExtra("stage", stage);
                    intent.putExtra("selectedFilterPos", selectedFilterPos);
                    intent.putExtra("update_jobs", canUpdateJobs);
                    intent.putExtra("view_all_jobs", canViewAllJobs);
                    intent.putExtra("manage_ats", canManageAts);
                    intent.putExtra("job", activity.job);
                    // Request code 5 comes back with the result to the stages screen. The fade
                    // animations replace the default transition.
                    activity.startActivityForResult(intent, 5);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        }
    }

    @Override
    public final void bindItemViewHolder(ItemHolder holder, int position) {
        StageHolder stageHolder = (StageHolder) holder;

        // A null entry leaves the row unbound.
        JobStage stage = getItem(position);
        if (stage == null) {
            return;
        }

        // Visibility is set in both branches, because holders are recycled between header and
        // non-header stages.
        if (stage.isHeader()) {
            stageHolder.categoryNameView.setVisibility(View.VISIBLE);
            HeapInternal.suppress_android_widget_TextView_setText(stageHolder.categoryNameView, stage.getCategoryName());
            stageHolder.paddingView.setVisibility(View.VISIBLE);
        } else {
            stageHolder.categoryNameView.setVisibility(View.GONE);
            stageHolder.paddingView.setVisibility(View.GONE);
        }

        // A stage that is not ready shows the spinner in place of the count. A ready stage with 12
        // candidates shows the text "12".
        if (!stage.isReady()) {
            stageHolder.progressView.setVisibility(View.VISIBLE);
            stageHolder.candidateCountView.setVisibility(View.GONE);
        } else {
            stageHolder.progressView.setVisibility(View.GONE);
            HeapInternal.suppress_android_widget_TextView_setText(stageHolder.candidateCountView, String.valueOf(stage.getCandidatesCount()));
            stageHolder.candidateCountView.setVisibility(View.VISIBLE);
        }
        HeapInternal.suppress_android_widget_TextView_setText(stageHolder.stageNameView, stage.getName());
        stageHolder.colorIndicator.setBackgroundColor(ViewBindings.parseColor(stage.getCategoryColor()));
    }

    // Implemented by the screen that shows the job stages.
    public interface StageSelectionListener {}

    /**
     * Caches the row's views once. The count's trailing arrow and the header click listener are
     * set here rather than on every bind.
     */
    public final class StageHolder extends ItemHolder {
        public View colorIndicator, paddingView;
        public TextView categoryNameView, stageNameView, candidateCountView;
        public ProgressBar progressView;
        public LinearLayout headerLayout;

        public StageHolder(View view) {
            super(view);

            headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);
            categoryNameView = (TextView) view.findViewById(R.id.category_name);
            colorIndicator = view.findViewById(R.id.stage_color_indicator);
            stageNameView = (TextView) view.findViewById(R.id.job_stage_name);
            paddingView = view.findViewById(R.id.dummy_padding_view);
            progressView = (ProgressBar) view.findViewById(R.id.progress);
            candidateCountView = (TextView) view.findViewById(R.id.candidate_count);
            candidateCountView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_more_selector, 0);
            headerLayout.setOnClickListener(HeaderClickListener.INSTANCE);
        }
    }
}
