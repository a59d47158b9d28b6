/*
 * Content of the Data state: the room blocks to list and a clear-field flag.
 */
package evvelin.features.ats.ui.editInterview.model

data class EditInterviewRoomsViewData(
    val blocks: List<RoomBlock>,
    val showClearField: Boolean
)
