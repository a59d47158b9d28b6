package evvelin.libraries.common.business.data.model.recruit

/**
 * Returns the stage following the applicant's current stage in the job's interview process,
 * or null if there is none.
 */
fun Applicant.nextState(): JobStage? {
    this.stage?.let { stage ->
        job.interviewProcess?.stages?.let { stages ->
            val index = stages.indexOfFirst {
                // Stages are matched by category and position, not by object equality.
                it.categoryId == stage.categoryId && it.position == stage.position
            }
            // Null when the stage is not found or is already the last one.
            return if (index != -1 && index < stages.size - 1) {
                stages[index + 1]
            } else {
                null
            }
        }
    }
    // Reached when the applicant has no stage or the job has no stage list.
    return null
}
