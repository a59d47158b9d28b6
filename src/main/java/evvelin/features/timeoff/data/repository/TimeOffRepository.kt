/*
 * Converts typed time-off inputs into the text and flat values a remote data store takes, and
 * reads leave data back. A local data source holds cached leave requests, leave policies and
 * notify users. Many calls first look up the current user's id through UserRepository and format
 * LocalDate values with the ISO local date formatter before calling the remote store. Cached reads
 * go through BaseRepository's fetchDataFromDataSource, and policy loads also pass through one
 * shared SingleRunner. clearStore empties only the local side.
 */
package evvelin.features.timeoff.data.repository

import attachment.Attachment
import evvelin.features.timeoff.data.datasource.local.TimeOffLocalDataSource
import evvelin.features.timeoff.data.datasource.remote.TimeOffRemoteDataStore
import evvelin.features.timeoff.data.model.ComputeLeaveDaysResponse
import evvelin.features.timeoff.data.model.FutureBalanceForLeaveTypeEvents
import evvelin.features.timeoff.data.model.LeaveBalanceResponse
import evvelin.features.timeoff.data.model.LeaveRequestsResponse
import evvelin.features.timeoff.data.model.TimeOffStatementsResponse
import evvelin.features.timeoff.ui.history.model.LeaveRequestPage
import evvelin.libraries.common.business.common.util.kotlin.concurrencyhelpers.SingleRunner
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.core.BaseRepository
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.data.repository.user.UserRepository
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId

/**
 * Only the user repository is private. The two data sources are internal, so other code in the
 * module can reach them directly, without this class's date formatting or user-id lookup.
 */
class TimeOffRepository constructor(
    private val userRepository: UserRepository,
    internal val timeOffRemoteDataStore: TimeOffRemoteDataStore,
    internal val timeOffLocalDataSource: TimeOffLocalDataSource
) : BaseRepository() {

    /**
     * Only getLeavePolicy uses this runner. Each repository instance owns its own runner, so the
     * ordering it gives holds within one instance.
     */
    private val geLeavePolicySingleRunner: SingleRunner = SingleRunner()

    /**
     * Asks UserRepository for the current user on every call instead of keeping the id. The id is
     * sent as its toString text.
     */
    private suspend fun getUserID(): String {
        return userRepository.getCurrentUser(false).id.toString()
    }

    /**
     * startDateHalfDay and endDateHalfDay are sent as their decimal text, so 1 becomes "1". The
     * unavailable-from times are used only when the units are HOURS.
     */
    suspend fun applyLeaveRequest(
        leavePolicyID: String,
        leaveUnitsType: LeaveUnitsType,
        leaveTypeID: String?,
        startDate: LocalDate,
        startDateHalfDay: Int,
        isStartDatePartialDuration: Boolean,
        startDatePartialHours: Int,
        startDatePartialMinutes: Int,
        startDateUnavailableFromTime: LocalTime,
        endDate: LocalDate,
        endDateHalfDay: Int,
        isEndDatePartialDuration: Boolean,
        endDatePartialHours: Int,
        endDatePartialMinutes: Int,
        endDateUnavailableFromTime: LocalTime,
        optionalHolidays: List<Holiday>,
        note: String,
        notifyUsers: List<NotifyUser>,
        outOfOffice: Boolean,
        declineMeetings: Boolean,
        attachment: Attachment?
    ): LeaveRequest {

        val startDateText = FTDateUtils.formatLocalDate(
            startDate,
            FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
        )
        val endDateText = FTDateUtils.formatLocalDate(
            endDate,
            FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
        )

        // Each holiday contributes its startDate. Two optionalHolidays become "d1,d2", and no optionalHolidays
        // give an empty string.
        val holidaysString: String = optionalHolidays.joinToString(separator = ",") { it.startDate }
        // A NotifyUser may carry several emails. They are flattened, blank ones are dropped, and
        // the rest are joined by commas. Users with emails [e1, ""] and [e2] give "e1,e2", and no
        // users give an empty string.
        val usersList: List<List<String>> = notifyUsers.map { it.emails }
        val multiNotifyUsers: List<String> = usersList.flatten()
        val normalNotifyUser: List<String> = multiNotifyUsers.filter { it.isNotBlank() }


        val notifyGroupUser: String = normalNotifyUser.joinToString(separator = ",")
        // Both stay empty strings unless the units are HOURS. For any other units the
        // unavailable-from times are ignored and empty text is sent.
        var startTime = ""
        var endTime = ""
        if (leaveUnitsType == LeaveUnitsType.HOURS) {
            // The date and its unavailable-from time are placed in the device's default zone
            // before formatting, so the same inputs can give different text on devices set to
            // different zones.
            startTime = FTDateUtils.formatZonedDateTime(
                LocalDateTime.of(startDate, startDateUnavailableFromTime)
                    .atZone(ZoneId.systemDefault()),
                FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
            )

            endTime = FTDateUtils.formatZonedDateTime(
                LocalDateTime.of(endDate, endDateUnavailableFromTime)
                    .atZone(ZoneId.systemDefault()),
                FTDateTimeFormatters.ISON_DATE_TIME_FORMATTER
            )
        }

        // The arguments are positional and must match the remote method's order. The current
        // user's id comes first, and leaveUnitsType is sent as its value.
        return timeOffRemoteDataStore.applyLeaveRequest(
            getUserID(),
            leavePolicyID,
            leaveUnitsType.value,
            leaveTypeID,
            startDateText,
            startDateHalfDay.toString(),
            isStartDatePartialDuration,
            startDatePartialHours,
            startDatePartialMinutes,
            startTime,
            endDateText,
            endDateHalfDay.toString(),
            isEndDatePartialDuration,
            endDatePartialHours,
            endDatePartialMinutes,
            endTime,
            holidaysString,
            note,
            notifyGroupUser,
            outOfOffice,
            declineMeetings,
            attachment
        )
    }

    /**
     * Takes the same date, half-day, partial-duration and holiday inputs as applyLeaveRequest, but
     * no times, note, notify list or attachment. Its parameters put leaveTypeID before
     * leaveUnitsType, the reverse of applyLeaveRequest. The remote call still receives them in the
     * same order that apply sends them.
     */
    suspend fun computeLeaveDays(
        leavePolicyID: String,
        leaveTypeID: String?,
        leaveUnitsType: LeaveUnitsType,
        startDate: LocalDate,
        startDateHalfDay: Int,
        isStartDatePartialDuration: Boolean,
        startDatePartialHours: Int,
        startDatePartialMinutes: Int,
        endDate: LocalDate,
        endDateHalfDay: Int,
        isEndDatePartialDuration: Boolean,
        endDatePartialHours: Int,
        endDatePartialMinutes: Int,
        optionalHolidays: List<Holiday>
    ): ComputeLeaveDaysResponse {
        val startDateText = FTDateUtils.formatLocalDate(
            startDate,
            FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
        )

        val endDateText = FTDateUtils.formatLocalDate(
            endDate,
            FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
        )

        val holidaysString: String = optionalHolidays.joinToString(separator = ",") { it.startDate }

        return timeOffRemoteDataStore.computeLeaveDays(
            getUserID(),
            leavePolicyID,
            leaveUnitsType.value,
            leaveTypeID,
            startDateText,
            startDateHalfDay.toString(),
            isStartDatePartialDuration,
            startDatePartialHours,
            startDatePartialMinutes,
            endDateText,
            endDateHalfDay.toString(),
            isEndDatePartialDuration,
            endDatePartialHours,
            endDatePartialMinutes,
            holidaysString
        )
    }

    suspend fun forwardTimeOffRequest(
        leaveRequestId: String,
        message: String,
        forwardToUserId: String
    ) {
        // The current user's id is sent as the forwarding user, placed between message and
        // forwardToUserId.
        timeOffRemoteDataStore.forwardTimeOffRequest(
            leaveRequestId,
            message,
            getUserID(),
            forwardToUserId
        )
    }


    suspend fun getFutureBalanceForLeaveType(
        userId: String,
        date: LocalDate
    ): List<FutureBalanceForLeaveTypeEvents> {
        val formattedDate: String =
            FTDateUtils.formatLocalDate(date, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

        // Sends the current user's id as well as the given userId, and neither one replaces the
        // other.
        return timeOffRemoteDataStore
            .getFutureBalanceForLeaveType(getUserID(), userId, formattedDate)
    }

    /**
     * Unlike getLeaveBalanceWithEndDate, the end date is text passed through unchanged and no user
     * id is added. The caller must supply it already formatted.
     */
    suspend fun getLeaveBalance(endDate: String) = timeOffRemoteDataStore.getLeaveBalance(endDate)

    suspend fun getLeaveBalanceWithEndDate(endDate: LocalDate): LeaveBalanceResponse {
        return timeOffRemoteDataStore.getLeaveBalanceWithEndDate(
            getUserID(),
            endDate =
            FTDateUtils.formatLocalDate(
                endDate,
                FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER
            )
        )
    }

    /**
     * The remote response wraps the request, and only its leaveRequest field is returned.
     */
    suspend fun getLeaveRequest(id: String): LeaveRequest =
        timeOffRemoteDataStore.getLeaveRequest(id).leaveRequest

    /**
     * The user id is taken from the page itself, so the page decides whose requests are fetched.
     */
    suspend fun getLeaveRequestByPage(page: LeaveRequestPage): LeaveRequestsResponse =
        timeOffRemoteDataStore.getLeaveRequestByPage(page, page.userId)


    suspend fun getTimeOffStatements(
        leaveTypeID: String,
        endDate: LocalDate,
        page: Int
    ): TimeOffStatementsResponse {

        val formattedDate: String =
            FTDateUtils.formatLocalDate(endDate, FTDateTimeFormatters.ISO_LOCAL_DATE_FORMATTER)

        // The remote order is user id, date, leave type, page, which differs from this method's
        // parameter order.
        return timeOffRemoteDataStore.getTimeOffStatement(getUserID(), formattedDate, leaveTypeID, page)
    }

    suspend fun getTimeOffTypeCurrentUser() =
        timeOffRemoteDataStore.getTimeOffTypeForUser(getUserID(), "0")

    /**
     * The dates are passed on as the caller's text, unlike the LocalDate methods here that format
     * their dates themselves.
     */
    suspend fun getUsersTakingLeavesInRange(
        startDate: String,
        endDate: String,
        userId: String
    ): List<LeaveRequest> {
        // An empty user id falls back to the current user
        return timeOffRemoteDataStore.getUsersTakingLeavesInRange(
            startDate,
            endDate,
            if (userId.isEmpty()) getUserID() else userId
        )
    }

    /**
     * Clears only the local cache, and nothing is sent to the remote store.
     */
    override suspend fun clearStore() {
        timeOffLocalDataSource.clearStore()
    }

    suspend fun deleteLeaveRequest(id: String) =
        timeOffRemoteDataStore.deleteLeaveRequest(id)

    /**
     * forceFetch is handed to BaseRepository.fetchDataFromDataSource together with the local
     * reader, the local saver and the remote loader. The choice between cached and remote data is
     * made there.
     */
    suspend fun getAllMyLeaveRequests(forceFetch: Boolean): LeaveRequestsResponse {
        return fetchDataFromDataSource(
            forceFetch,
            timeOffLocalDataSource::getLeaveRequestResponse,
            timeOffLocalDataSource::saveLeaveRequestResponse,
            timeOffRemoteDataStore::getAllMyLeaveRequests
        )
    }

    suspend fun getLeavePolicy(isFetchFromRemote: Boolean, leavePolicyId: String): LeavePolicy {
        // Every policy load uses this one runner, whatever leavePolicyId is asked for, so loads of
        // different policies are ordered by the same runner.
        return geLeavePolicySingleRunner.afterPrevious {
            // The local read and save are tied to leavePolicyId. isFetchFromRemote is left to BaseRepository
            // to decide whether the local copy is used.
            fetchDataFromDataSource(
                isFetchFromRemote,
                { timeOffLocalDataSource.getLeavePolicy(leavePolicyId) },
                { leavePolicy ->
                    timeOffLocalDataSource.saveLeavePolicy(
                        leavePolicy
                    )
                },
                { timeOffRemoteDataStore.getLeavePolicy(leavePolicyId) }
            )
        }
    }

    suspend fun getLeaveTrends(timeOffTypeId: String) =
        timeOffRemoteDataStore.getLeaveTrends(timeOffTypeId)

    /**
     * Reads from the local source only, returning what storeLocalNotifyUsers saved there.
     */
    suspend fun getLocalNotifyUsers() = timeOffLocalDataSource.getNotifyUsers()

    suspend fun getTimeOffPendingRequest(requestId: String) =
        timeOffRemoteDataStore.getTimeOffPendingRequest(requestId)

    /**
     * Unlike getUsersTakingLeavesInRange, an empty userId is sent as it is, with no fallback to
     * the current user.
     */
    suspend fun getUsersOfGroupTakingLeavesInRange(
        startDate: String, endDate: String, userId: String
    ): List<LeaveRequest> {
        return timeOffRemoteDataStore.getUsersOfGroupTakingLeavesInRange(
            startDate, endDate, userId
        )
    }

    /**
     * Same pass-through as the group variant: userId and both date strings reach the remote store
     * unchanged.
     */
    suspend fun getUsersOfHRTakingLeavesInRange(
        startDate: String, endDate: String, userId: String
    ): List<LeaveRequest> {
        return timeOffRemoteDataStore.getUsersOfHRTakingLeavesInRange(startDate, endDate, userId)
    }

    /**
     * Writes only to the local source. applyLeaveRequest does not read this list and takes its
     * notify users as a parameter instead.
     */
    suspend fun storeLocalNotifyUsers(users: List<NotifyUser>) =
        timeOffLocalDataSource.storeNotifyUsers(users)


}
