/*
 * Wraps JobViewModel.getApplicantFilter as a suspending extension that hands the looked-up filter,
 * or null, to a callback.
 */
package db

import android.content.Context
import recruit.filter.ApplicantFilters.ApplicantFilter

suspend fun JobViewModel.getCandidateFilter(
    context: Context,
    jobId: String,
    statusTypes: ArrayList<ApplicantFilter>,
    block: (t: ApplicantFilter?) -> Void?
) {
    val candidateFilter = getApplicantFilter(context, jobId, statusTypes)
    block(candidateFilter)

}
