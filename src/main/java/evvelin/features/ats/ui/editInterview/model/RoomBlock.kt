/*
 * Groups a list of interview rooms under one block name.
 */
package evvelin.features.ats.ui.editInterview.model

data class RoomBlock(
    val blockName: String,
    val rooms: List<InterviewRoom>
)
