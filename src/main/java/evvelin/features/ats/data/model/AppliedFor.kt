/*
 * Pairs a job name with an integer status and the recruiter.
 */
package evvelin.features.ats.data.model

import evvelin.libraries.common.business.data.model.common.User

data class AppliedFor(
  val jobName: String,
  val status: Int,
  val recruiter: User
)
