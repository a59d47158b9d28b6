/*
 * Receives the filter picked for the stages screen and builds the stage list for it. It records
 * the filter on the manager, on the dropdown title and in currentFilterId. When the job has
 * stages, it sorts them in place, flags section headers and installs a new JobStagesAdapter. It
 * then asks the activity to load candidates for that filter. Returns null as the Function1 result.
 */
package jobinfo;

import com.ralrolor.evvelin.job.activity.JobStagesListActivity;

import evvelin.libraries.common.business.data.model.recruit.JobStage;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.job.JobStageComparator;
import app.recruit.JobStagesAdapter;
import kotlin.jvm.functions.Function1;
import recruit.filter.ApplicantFilters;
import support.CommonUtils;

public final class StagesLoadedHandler implements Function1 {

    public final JobStagesListActivity activity;

    public StagesLoadedHandler(JobStagesListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        JobStagesListActivity act = this.activity;
        ApplicantFilters.ApplicantFilter filter = (ApplicantFilters.ApplicantFilter) obj;

        act.filterManager.selectFilter(filter);
        act.setDropdownTitle(filter);
        String filterId = act.currentFilterId = filter.id;

        // A job with null stages leaves the screen unchanged apart from the filter selection.
        if (act.job.getInterviewProcess().getStages() != null) {
            List stages = act.job.getInterviewProcess().getStages();

            // The header pass below flags only a stage whose category id exceeds every earlier
            // one, so it relies on this sort order.
            Collections.sort(stages, new JobStageComparator());

            List stagesForCheck = act.job.getInterviewProcess().getStages();
            CommonUtils.requireNonNullParam(stagesForCheck, "stages");
            Iterator iterator = stagesForCheck.iterator();

            // Mark the first stage of each new category as a header
            int highestCategory = -1;
            while (iterator.hasNext()) {
                JobStage stage = (JobStage) iterator.next();
                // Example: category ids 1, 1, 2, 2, 3 flag the first, third and fifth stages.
                if (stage.getCategoryId() > highestCategory) {
                    stage.setHeader(true);
                    highestCategory = stage.getCategoryId();
                }
            }

            JobStagesAdapter adapter = new JobStagesAdapter(
                    act,
                    act.job.getInterviewProcess().getStages(),
                    act
            );
            act.stageAdapter = adapter;
            act.setAdapter(adapter);

            act.handleResult(1L, 10, false);
            act.refreshLayout.setEnabled(false);
            act.loadStageCandidates(act.job.getId(), filterId);
        }

        return null;
    }
}
