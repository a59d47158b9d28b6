/*
 * Holds a room's name, mail address and an availability flag.
 */
package evvelin.features.ats.ui.editInterview.model

data class InterviewRoom(
    val roomName: String,
    val roomMail: String,
    val isAvailable: Boolean
)
