/*
 * Permission checks that combine a user's abilities with job ownership. The unscoped schedule and
 * update abilities grant access for any job. Their scoped variants grant it only when the user
 * owns one of the job's hiring panels.
 */
package evvelin.features.ats.ui.common.extension

import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.UserAbility
import evvelin.libraries.common.business.data.model.common.hasAbility
import evvelin.libraries.common.business.data.model.recruit.Job

fun User.canScheduleInterview(job: Job): Boolean {
    // Ownership is looked up before the ability checks, so the requisitions are scanned even when
    // the unscoped ability already grants access.
    val isHiringPanelOwner = job.isGivenUserHiringPanelOwner(id)
    return hasAbility(UserAbility.SCHEDULE_INTERVIEW) ||
        (hasAbility(UserAbility.SCOPED_SCHEDULE_INTERVIEW) && isHiringPanelOwner)
}

fun User.canUpdateApplicant(job: Job): Boolean {
    val isHiringPanelOwner = job.isGivenUserHiringPanelOwner(id)
    return hasAbility(UserAbility.UPDATE_APPLICANTS) ||
        (hasAbility(UserAbility.SCOPED_UPDATE_APPLICANTS) && isHiringPanelOwner)
}

fun User.canManageAts(): Boolean = hasAbility(UserAbility.MANAGE_ATS)
