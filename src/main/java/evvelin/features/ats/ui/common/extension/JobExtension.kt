/*
 * Checks whether any of the job's requisitions lists an owner with the given user id. Null or
 * empty requisitions, or owner lists that are null, give false.
 */
package evvelin.features.ats.ui.common.extension

import evvelin.libraries.common.business.data.model.recruit.Job

fun Job.isGivenUserHiringPanelOwner(userID: String): Boolean {
    if (jobRequisitions.isNullOrEmpty()) return false
    jobRequisitions?.forEach {
        val result = it.hiringPanelOwners?.any { owner -> owner.userId == userID } ?: false
        if (result) return true
    }
    return false
}
