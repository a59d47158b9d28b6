/*
 * Carries the list of meeting rooms returned in one availability response.
 */
package evvelin.features.ats.data.model

import evvelin.libraries.common.business.data.model.common.MeetingRoom

data class MeetingRoomsAvailabilityResponse (
    val meetingRooms: List<MeetingRoom>
)
