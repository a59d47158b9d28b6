/*
 * Describes one interviewer, with optional avatar fields and a flag for the current user's own
 * entry.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.model

data class Interviewer(val name:String, val avatarId: String?, val avatarUrl: String?, val isMine: Boolean, val role: String)
