/*
 * Text fields of a candidate's profile plus a structured years-and-months experience value.
 */
package evvelin.features.ats.data.model

data class CandidateProfile(
  val skillsAndExpertise: String,
  val tags: String,
  val location: String,
  val qualification: String,
  val previousEmployers: String,
  val lastPosition: String,
  val experience: CandidateExperience
)
