package app.job

import evvelin.libraries.common.business.data.model.recruit.JobStage
import java.util.Comparator

/**
 * Orders job stages by category, then by position within a category.
 */
class JobStageComparator : Comparator<JobStage> {
    /**
     * A lower categoryId sorts first, and position only breaks ties within a category. Returns 0
     * only when both fields are equal.
     */
    override fun compare(stage: JobStage, stage1: JobStage): Int {
        return when {
            stage.categoryId > stage1.categoryId -> 1
            stage.categoryId < stage1.categoryId -> -1
            stage.position > stage1.position -> 1
            stage.position < stage1.position -> -1
            else -> 0
        }
    }
}
