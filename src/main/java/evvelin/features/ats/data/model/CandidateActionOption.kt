/*
 * Describes one candidate action by numeric option, string id and inactive flag.
 */
package evvelin.features.ats.data.model

data class CandidateActionOption(
  val actionOption: Int,
  val actionId: String,
  val isInactive: Boolean
)
