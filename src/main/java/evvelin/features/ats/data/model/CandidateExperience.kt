/*
 * Holds experience length as separate whole-year and month counts.
 */
package evvelin.features.ats.data.model

data class CandidateExperience(val years: Int, val months: Int)
