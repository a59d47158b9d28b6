/*
 * Turns meeting rooms into building blocks for the edit-interview room picker, filtered by a
 * search query. map runs on the injected IO dispatcher, groups the matching rooms by building,
 * then emits one RoomBlock per building with available rooms listed first.
 */
package evvelin.features.ats.ui.editInterview.mapper

import evvelin.features.ats.ui.editInterview.model.EditInterviewRoomsViewData
import evvelin.features.ats.ui.editInterview.model.InterviewRoom
import evvelin.features.ats.ui.editInterview.model.RoomBlock
import evvelin.libraries.common.business.data.model.common.MeetingRoom
import evvelin.libraries.common.business.di.qualifier.IoDispatcher

import kotlinx.coroutines.CoroutineDispatcher

import kotlinx.coroutines.withContext

class EditInterviewRoomsMapper(@IoDispatcher private val dispatcher: CoroutineDispatcher) {


    suspend fun map(
        query: String,
        meetingRooms: List<MeetingRoom>
    ): EditInterviewRoomsViewData = withContext(dispatcher) {
        // linkedMapOf keeps the blocks in the order in which each building first appears among the
        // matching rooms.
        val blocks = linkedMapOf<String, MutableList<InterviewRoom>>()
        meetingRooms.forEach {
            // With a non-blank query, a room is skipped unless its resourceName or
            // generatedResourceName contains the query, ignoring case; a null name counts as no
            // match. A blank query keeps every room.
            if (query.isBlank().not() && it.resourceName?.contains(
                    query,
                    ignoreCase = true
                ) != true && it.generatedResourceName?.contains(
                    query,
                    ignoreCase = true
                ) != true
            ) {
                return@forEach
            } else {
                val room = InterviewRoom(
                    roomName = if (it.resourceName.isNullOrBlank()) it.generatedResourceName ?: ""
                    else it.resourceName ?: "",
                    roomMail = it.resourceEmail ?: "",
                    isAvailable = !it.busy
                )
                // Rooms with a null or blank buildingId share the block named Others.
                val blockName = if (it.buildingId.isNullOrBlank()) "Others"
                else it.buildingId!!

                val existingBlock = blocks[blockName]
                if (existingBlock == null) {
                    blocks[blockName] = mutableListOf(room)
                } else {
                    blocks[blockName] = existingBlock.toMutableList()
                        .apply {
                            this.add(room)
                        }
                }

            }
        }

        EditInterviewRoomsViewData(
            blocks = blocks.map {
                RoomBlock(
                    blockName = it.key,
                    rooms = it.value.sortedByDescending {
                        it.isAvailable
                    }
                )
            },
            showClearField = query.isBlank()
        )
    }
}
