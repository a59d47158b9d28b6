/*
 * Extension helpers that read an interview's hiring panel and its schedule against the current
 * clock.
 */
package evvelin.features.ats.ui.common.extension

import evvelin.libraries.common.business.data.model.recruit.Interview
import java.time.ZonedDateTime

/**
 * The owner id comes first and is added only when non-blank. Child interviews then add each
 * non-null panel member id, blank ones included, and duplicates are kept.
 */
val Interview.hiringPanelMembersIds
    get(): List<String> {
        val membersID = mutableListOf<String>()
        val hiringPanelOwnerID = hiringPanelMember?.id
        if (!hiringPanelOwnerID.isNullOrBlank()) membersID.add(hiringPanelOwnerID!!)

        childInterviews?.apply {
            val secondInterviewersID =
                filter { it.hiringPanelMember?.id != null }.map { it.hiringPanelMember!!.id }
            membersID.addAll(secondInterviewersID)
        }
        return membersID.toList()
    }

fun Interview.isGivenUserInterviewer(userID: String) = hiringPanelMember?.id == userID

/**
 * Becomes true only once the current time passes the scheduled instant, so the exact scheduled
 * moment still counts as not started.
 */
fun Interview.isInterviewStartedOrCompleted() =
    ZonedDateTime.now().isAfter(this.scheduleTimeZonedDateTime)
