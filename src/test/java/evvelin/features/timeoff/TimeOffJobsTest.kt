/*
 * Drives the time-off use cases end to end against StandInServer and checks the models they
 * return, and in places the text and colours the UI mappers produce from them. Each test builds a
 * TimeOffGraph for one account and calls use cases inside runBlocking. The ok() and serverError()
 * helpers unwrap each Result, so a wrong branch fails the test at once. The @Before hook resets
 * the server to a fixed today, which keeps date-based answers repeatable and stops requests made
 * in one test from reaching another. Manager tests create requests through eve() graphs first and
 * only then decide them through mark() graphs, so that order is required.
 */
package evvelin.features.timeoff

import android.net.ConnectivityManager
import android.net.Uri
import attachment.Attachment
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestParam
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.ComputeLeaveDaysParam
import evvelin.features.timeoff.domain.usecase.ComputeLeaveDaysUseCase
import evvelin.features.timeoff.domain.usecase.DeleteLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.ForwardRequestUseCase
import evvelin.features.timeoff.domain.usecase.ForwardRequestUseCaseParams
import evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCase
import evvelin.features.timeoff.domain.usecase.GetAllMyLeaveRequestsUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetCurrentUserLeavePolicyUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetFutureBalanceForLeaveTypeUseCase
import evvelin.features.timeoff.domain.usecase.GetFutureBalanceForLeaveTypeUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceWithEndDateUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceWithEndDateUseCaseParam
import evvelin.features.timeoff.domain.usecase.GetLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveTrendsUseCase
import evvelin.features.timeoff.domain.usecase.GetTimeOffPendingRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementParams
import evvelin.features.timeoff.domain.usecase.GetTimeOffStatementUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersOfGroupTakingLeavesUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersOfHRTakingLeavesUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersTakingLeavesUseCase
import evvelin.features.timeoff.domain.usecase.LeaveRequestByPageUseCase
import evvelin.features.timeoff.ui.apply.helper.parser.TimeOffApplyErrorParser
import evvelin.features.timeoff.ui.balances.helper.mapper.FutureBalanceSpecificLeaveTypeUIMapper
import evvelin.features.timeoff.ui.statement.mapper.StatementUIMapper
import evvelin.features.timeoff.ui.common.model.GetTimeOffLeaveRange
import evvelin.features.timeoff.ui.history.model.LeaveRequestPage
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveTrendsArgs
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetNotifyUsersUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.LocalDate
import java.time.LocalTime

/**
 * Time-off jobs through the app's use cases, repositories and Retrofit services,
 * answered by the stand-in server (today pinned to 2026-07-01).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeOffJobsTest {

    /**
     * Runs before every test, so each test starts from the server's seeded requests and balances
     * only.
     */
    @Before
    fun reset() {
        // Projections and "current balance" events start from this pinned today, so the expected
        // event dates and balances below depend on it.
        StandInServer.reset(LocalDate.of(2026, 7, 1))
    }

    /**
     * Builds a new TimeOffGraph on every call, so a test may call eve() more than once where it
     * needs a fresh graph for the same account.
     */
    private fun eve() = TimeOffGraph("eve.engineer@acme.test", "Secret#3")
    private fun mark() = TimeOffGraph("mark.manager@acme.test", "Secret#2")

    /**
     * Turns a failed use case into an AssertionError that carries the underlying exception, so the
     * test report shows the server or network cause.
     */
    private fun <T> Result<T>.ok(): T = when (this) {
        is Result.Success -> data
        is Result.Error -> throw AssertionError("use case failed", exception)
    }

    /**
     * Both casts throw ClassCastException if the call succeeded or failed with another exception
     * type, so a test using this helper also fails in those cases.
     */
    private fun Result<*>.serverError(): RetrofitRemoteDataStoreException.ServerException =
        (this as Result.Error).exception as RetrofitRemoteDataStoreException.ServerException

    /**
     * Fills the long positional constructor with fixed values (policy "1", DAYS units, no partial
     * hours, 9:00 times, no end-half choice, empty lists). Only the type, dates, start half, note
     * and attachment vary, and the argument order must match ApplyLeaveRequestParam exactly.
     */
    private fun applyParam(type: String?, start: LocalDate, end: LocalDate, startHalf: Int = 0, note: String = "", attachment: Attachment? = null) =
        ApplyLeaveRequestParam(
            "1", LeaveUnitsType.DAYS, type, start, startHalf, false, 0, 0, LocalTime.of(9, 0),
            end, 0, false, 0, 0, LocalTime.of(9, 0), emptyList(), note, emptyList(), false, false, attachment
        )

    /**
     * Returns the raw Result rather than unwrapping it, so callers can use ok() for expected
     * success or serverError() for an expected refusal.
     */
    private fun apply(g: TimeOffGraph, type: String?, start: LocalDate, end: LocalDate) = runBlocking {
        ApplyLeaveRequestUseCase(g.timeOffRepository, g.io)(applyParam(type, start, end))
    }

    /**
     * Reads through the given graph, so the account that fetches the request depends on which
     * graph is passed.
     */
    private fun request(g: TimeOffGraph, id: String): LeaveRequest =
        runBlocking { GetLeaveRequestUseCase(g.timeOffRepository, g.io)(id).ok() }

    /**
     * Loads the signed-in user's policy. The statement and future-balance mappers take it as their
     * second argument.
     */
    private fun policy(g: TimeOffGraph) =
        runBlocking { GetCurrentUserLeavePolicyUseCase(g.userRepository, g.timeOffRepository, g.io)(GetCurrentUserLeavePolicyUseCaseParam(true)).ok() }

    // Balances as of a chosen date count only the leave taken by then
    @Test
    fun balanceAsOfADateCountsLeaveTakenByThatDate() = runBlocking {
        // Credits stay at 20 on both dates; only leavesAvailed changes with the date, which shows
        // that the end date limits usage, not accrual.
        val g = eve()
        val useCase = GetLeaveBalanceWithEndDateUseCase(g.timeOffRepository, g.io)
        // single() throws if the balance list has no entry for type "1", or more than one, so the
        // lookup also checks that types are unique.
        suspend fun annualAvailed(on: LocalDate) =
            useCase(GetLeaveBalanceWithEndDateUseCaseParam(on)).ok().leaveBalance.single { it.leaveTypeId == "1" }
        // Before the seeded annual request nothing is counted as taken.
        assertEquals(0.0, annualAvailed(LocalDate.of(2025, 3, 1)).leavesAvailed, 0.0)
        val after = annualAvailed(LocalDate.of(2025, 3, 31))
        // After the seeded request its three days are counted.
        assertEquals(3.0, after.leavesAvailed, 0.0)
        assertEquals(20.0, after.leaveCredits, 0.0)
    }

    // The server counts the days (weekend, holiday and a half day out), the request is made and listed
    @Test
    fun computedDaysAreAppliedAndTheRequestIsListed() = runBlocking {
        val g = eve()
        val start = LocalDate.of(2026, 6, 12) // Fri, second half only; 15th is a holiday
        val end = LocalDate.of(2026, 6, 17)
        // A start-half value of 2 keeps only the Friday's second half (0.5), the weekend and the
        // holiday Monday add nothing, and Tuesday and Wednesday add 1 each: 0.5 + 1 + 1 = 2.5.
        val days = ComputeLeaveDaysUseCase(g.timeOffRepository, g.io)(
            ComputeLeaveDaysParam("1", LeaveUnitsType.DAYS, "1", start, 2, false, 0, 0, LocalTime.NOON, end, 0, false, 0, 0, LocalTime.NOON, emptyList())
        ).ok()
        assertEquals(2.5, days.leaveUnitsDouble, 0.0)

        // The temp file gives the Attachment a real Uri and byte length to upload; deleteOnExit
        // removes it after the JVM ends.
        val file = File.createTempFile("note", ".pdf").apply { writeText("doctor's note"); deleteOnExit() }
        val made = ApplyLeaveRequestUseCase(g.timeOffRepository, g.io)(
            applyParam("1", start, end, startHalf = 2, note = "Trip", attachment = Attachment("note.pdf", file.length(), "application/pdf", Uri.fromFile(file)))
        ).ok()
        // The stored request carries the same 2.5 units that the compute call returned for these
        // dates and halves.
        assertEquals(2.5, made.leaveUnits, 0.0)
        assertEquals(LeaveRequest.STATUS_PENDING, made.status)
        assertEquals("Trip", made.comments)
        assertEquals("note.pdf", made.attachment?.contentFileName)

        val mine = GetAllMyLeaveRequestsUseCase(g.timeOffRepository, g.io)(GetAllMyLeaveRequestsUseCaseParam(true)).ok()
        // The new request comes before the seeded request "1", so the list is ordered newest
        // first.
        assertEquals(listOf(made.id, "1"), mine.leaveRequests.map { it.id })
    }

    // A request without a type is refused, and the apply screen's parser recognises the type error
    @Test
    fun requestWithoutTypeIsRefusedAsATypeError() {
        val g = eve()
        // A null leave type reaches the server and comes back as an HTTP 422 server exception, not
        // as a local validation error.
        val refused = apply(g, null, LocalDate.of(2026, 9, 7), LocalDate.of(2026, 9, 7)).serverError()
        assertEquals(422, refused.httpStatusCode)
        // The parser reads the raw error body; the !! makes the test fail if the exception carries
        // no body.
        assertTrue(TimeOffApplyErrorParser(g.app).isTimeOffTypeError(refused.errorBody!!))

        // These dates overlap the seeded annual request counted in the balance test, and the
        // server refuses the overlap with the same status code.
        val overlapping = apply(g, "1", LocalDate.of(2025, 3, 5), LocalDate.of(2025, 3, 6)).serverError()
        assertEquals(422, overlapping.httpStatusCode)
    }

    // every job's requests fail as the app's network error (not a server error) when the device is offline
    @Test
    fun offlineDeviceGetsANetworkError() = runBlocking {
        val g = eve()
        // ConnectivityManager comes from the app context of this graph, so only this graph's
        // connectivity view is changed.
        val cm = g.app.getSystemService(ConnectivityManager::class.java)!!
        // An empty NetworkCapabilities instance has no transports or capabilities, so the active
        // network no longer reports a usable connection.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // The cast fails the test if the call succeeded while the device was offline.
        val failed = GetLeaveRequestUseCase(g.timeOffRepository, g.io)("1") as Result.Error
        assertTrue(failed.exception is RetrofitRemoteDataStoreException.NetworkException)
    }

    // People to notify are found by full name as typed (the app form-encodes the text for the Go library)
    @Test
    fun notifyPickerFindsPeopleByFullName() = runBlocking {
        val g = eve()
        // "Sam Support" contains a space, so the query must reach the server intact for the single
        // match, user "4", to be found.
        val found = GetNotifyUsersUseCase(g.io, g.userRepository)("Sam Support").ok()
        assertEquals(listOf("4"), found.map { it.id })
    }

    // The projection walks from today's balance through each later request to the chosen date
    @Test
    fun futureBalanceSubtractsLaterRequestsUpToTheChosenDate() = runBlocking {
        val g = eve()
        // A three-weekday annual request after today, which the projection must subtract.
        apply(g, "1", LocalDate.of(2026, 9, 7), LocalDate.of(2026, 9, 9)).ok()
        val events = GetFutureBalanceForLeaveTypeUseCase(g.timeOffRepository, g.io)(
            GetFutureBalanceForLeaveTypeUseCaseParam("1", LocalDate.of(2026, 12, 31))
        ).ok()
        // One event for today's balance, one at the request's start and one at the chosen end
        // date.
        assertEquals(listOf("2026-07-01", "2026-09-07", "2026-12-31"), events.map { it.date })
        // 20 credits, minus the 3-day request, gives 17, which stays unchanged through the end
        // date.
        assertEquals(listOf(20.0, 17.0, 17.0), events.map { it.leaveBalance.toDouble() })
        // the breakdown shows the leave as a deduction, in the rejected colour
        val leave = FutureBalanceSpecificLeaveTypeUIMapper(g.app, g.io).map(events, policy(g))[1]
        assertEquals("-3 days" to g.app.getColor(R.color.status_rejected), leave.eventCredited to leave.eventCreditedColor)
        // into the next policy year: today's balance first (2 days taken in March), the year's rest lapses and the new credit comes in
        apply(g, "1", LocalDate.of(2026, 3, 2), LocalDate.of(2026, 3, 3)).ok()
        // A two-day request in the next policy year, which puts a year boundary inside the
        // projection.
        apply(g, "1", LocalDate.of(2027, 1, 18), LocalDate.of(2027, 1, 19)).ok()
        val next = FutureBalanceSpecificLeaveTypeUIMapper(g.app, g.io).map(GetFutureBalanceForLeaveTypeUseCase(g.timeOffRepository, g.io)(
            GetFutureBalanceForLeaveTypeUseCaseParam("1", LocalDate.of(2027, 1, 20))).ok(), policy(g))
        // Worked through: the current balance is 18; minus the 3-day request gives 15; the year's
        // rest lapses (-15) to 0; the new credit (+20) gives 20; the next-year request (-2) gives
        // 18; and the estimate is 18. Current and estimated rows have no credited text, so they
        // print "null".
        assertEquals(listOf("Current balance 18 null", "Leave requested 15 -3 days", "Balance lapsed 0 -15 days",
            "Accrual credited 20 +20 days", "Leave requested 18 -2 days", "Estimated balance 18 null"),
            next.map { "${it.eventTitle} ${it.eventBalance} ${it.eventCredited}" })
        // an unlimited type (3, Unpaid Leave) has no balance to project: no events, which the screen shows as "Unlimited"
        val unlimited = GetFutureBalanceForLeaveTypeUseCase(g.timeOffRepository, g.io)(
            GetFutureBalanceForLeaveTypeUseCaseParam("3", LocalDate.of(2026, 12, 31))
        ).ok()
        // An empty list, not a zero balance, is what marks the type as unlimited here.
        assertTrue(unlimited.isEmpty())
    }

    // The user's own policy, its types and per-type rules
    @Test
    fun currentUserPolicyCarriesItsTypesRulesAndHolidays() = runBlocking {
        val g = eve()
        val policy = GetCurrentUserLeavePolicyUseCase(g.userRepository, g.timeOffRepository, g.io)(
            GetCurrentUserLeavePolicyUseCaseParam(true)
        ).ok()
        // The !! on the lists below makes the test fail if the policy arrives without types,
        // mappings or a holiday calendar.
        assertEquals("Standard Policy", policy.name)
        assertEquals(listOf("Annual Leave", "Sick Leave", "Unpaid Leave"), policy.leaveTypes!!.map { it.name })
        // Index 1 is "Sick Leave" by the order checked above; its mapping is matched by type id,
        // and single() fails if there is none or more than one.
        val sick = policy.leavePolicyTypeMappings!!.single { it.leaveTypeId == policy.leaveTypes!![1].id }
        // overflowDays is the per-type rule that the test checks for sick leave.
        assertEquals(2.0, sick.overflowDays!!, 0.0)
        assertTrue(policy.holidayCalendar!!.holidayList.any { it.name == "Founders Day" && it.startDate == "2026-06-15" })
    }

    // History pages newest first; cancelling a pending request marks it cancelled
    @Test
    fun historyPagesNewestFirstAndAPendingRequestCanBeCancelled() = runBlocking {
        val g = eve()
        // The new request becomes the newest entry in the history pages.
        val made = apply(g, "1", LocalDate.of(2026, 9, 7), LocalDate.of(2026, 9, 8)).ok()
        val byPage = LeaveRequestByPageUseCase(g.timeOffRepository, g.io)
        // Page 1 holds only the new request and meta reports two pages, so with these arguments
        // each page holds one request, newest first.
        val first = byPage(LeaveRequestPage("2026-12-31", "1", "1", "3")).ok()
        assertEquals(listOf(made.id), first.leaveRequests.map { it.id })
        assertEquals(2, first.meta.totalPages)
        assertEquals(listOf("1"), byPage(LeaveRequestPage("2026-12-31", "2", "1", "3")).ok().leaveRequests.map { it.id })

        // Deleting a pending request leaves it fetchable by id, with its status changed to
        // cancelled.
        DeleteLeaveRequestUseCase(g.timeOffRepository, g.io)(made.id).ok()
        assertEquals(LeaveRequest.STATUS_CANCELLED, request(g, made.id).status)
    }

    // The statement lists the chosen type's accrual and usage only
    @Test
    fun statementListsOnlyTheChosenTypesEvents() = runBlocking {
        val g = eve()
        // The request is made with type "2", the sick leave type.
        val sick = apply(g, "2", LocalDate.of(2026, 5, 4), LocalDate.of(2026, 5, 4)).ok() // sick leave is auto-approved
        assertEquals(LeaveRequest.STATUS_APPROVED, sick.status)
        val statement = GetTimeOffStatementUseCase(g.timeOffRepository, g.io)
        // The far-future end date includes every event up to then; the last argument asks for the
        // first page.
        val sickEvents = statement(GetTimeOffStatementParams("2", LocalDate.of(2099, 1, 1), 1)).ok().timeoffEvents
        // leaveTypeId is a Long here, and every event in the type-2 statement belongs to that
        // type.
        assertEquals(setOf(2L), sickEvents.map { it.leaveTypeId }.toSet())
        // single() fails unless exactly one usage event is present.
        val usage = sickEvents.single { it.eventableType == "LeaveRequest" }
        // eventableId is numeric, so it is turned into a string before it is compared with the
        // request's id.
        assertEquals(sick.id, usage.eventableId.toString())
        // The type's +10 credit minus the one-day leave leaves an available balance of 9.
        assertEquals(9.0, usage.availableBalanceCount!!, 0.0)
        // the leave reads as a deduction in the rejected colour, the type's assignment as the days it credited
        assertEquals(setOf("-1 day" to g.app.getColor(R.color.status_rejected), "+10 days" to g.app.getColor(R.color.status_approved)),
            StatementUIMapper(g.io, g.app).map(sickEvents, policy(g)).map { it.eventCredited to it.eventCreditedColor }.toSet())
        // The annual statement has no usage event, so the sick leave appears only under its own
        // type.
        assertTrue(statement(GetTimeOffStatementParams("1", LocalDate.of(2099, 1, 1), 1)).ok().timeoffEvents.none { it.eventableType == "LeaveRequest" })
        // an unlimited type (3, Unpaid Leave) credits no number and reads as unlimited, not as a balance of 0
        val unpaid = StatementUIMapper(g.io, g.app).map(statement(GetTimeOffStatementParams("3", LocalDate.of(2099, 1, 1), 1)).ok().timeoffEvents, policy(g))
        // The unpaid statement maps to a single row whose credit is "NA" and whose balance is the
        // unlimited text, not a number.
        assertEquals(listOf("NA" to g.app.getString(R.string.unlimited_balance)), unpaid.map { it.eventCredited to it.eventBalance })
    }

    // The manager opens a report's request, approves one and rejects another with a comment; a decided one stays decided;
    // the request's trends show the months of the requester's approved leave
    @Test
    fun managerApprovesAndRejectsAReportsRequests() = runBlocking {
        // Both requests are one-day annual leave made through separate eve() graphs before the
        // manager's graph is built.
        val first = apply(eve(), "1", LocalDate.of(2026, 9, 7), LocalDate.of(2026, 9, 7)).ok()
        val second = apply(eve(), "1", LocalDate.of(2026, 10, 5), LocalDate.of(2026, 10, 5)).ok()
        val m = mark()
        // The manager can read a report's request; its user id "3" is the requester's id, which
        // the trends call below takes.
        assertEquals("3", request(m, first.id).user.id.toString())

        // Approve and reject go through commonTimeOffRepository, while reads use
        // timeOffRepository.
        ApproveLeaveRequestUseCase(m.commonTimeOffRepository, m.io)(ApproveLeaveRequestUseCase.Param(first.id, "Enjoy")).ok()
        RejectLeaveRequestUseCase(m.commonTimeOffRepository, m.io)(RejectLeaveRequestUseCase.Param(second.id, "Busy week")).ok()
        // The manager's comment is stored as statusComments next to the new status.
        assertEquals(LeaveRequest.STATUS_APPROVED to "Enjoy", request(m, first.id).let { it.status to it.statusComments })
        assertEquals(LeaveRequest.STATUS_REJECTED to "Busy week", request(m, second.id).let { it.status to it.statusComments })
        // Trends are asked for the requester "3" with no second argument.
        val trends = GetLeaveTrendsUseCase(m.timeOffRepository, m.io)(LeaveTrendsArgs("3", null)).ok()
        // Only months with leave remain after the filter: the seeded 3 days and the approved
        // single day. The rejected request adds nothing.
        assertEquals(listOf(Triple(2025, 3, 3.0), Triple(2026, 9, 1.0)), trends.leaveTrends.filter { it.leaveUnits > 0 }.map { Triple(it.year, it.period, it.leaveUnits) })

        // Rejecting an already approved request is refused with 422, so a decided request keeps
        // its status.
        val again = RejectLeaveRequestUseCase(m.commonTimeOffRepository, m.io)(RejectLeaveRequestUseCase.Param(first.id, "")).serverError()
        assertEquals(422, again.httpStatusCode)
    }

    // Forwarding names the chosen approver as delegate and the forwarding manager as delegator
    @Test
    fun forwardedRequestIsDelegatedFromTheManagerToTheChosenApprover() = runBlocking {
        val made = apply(eve(), "1", LocalDate.of(2026, 9, 7), LocalDate.of(2026, 9, 7)).ok()
        val m = mark()
        // The arguments are the request id, the chosen approver's id "1" and the forwarding
        // comment.
        ForwardRequestUseCase(m.timeOffRepository, m.io)(ForwardRequestUseCaseParams(made.id, "1", "Please decide")).ok()
        val delegation = request(m, made.id).leaveRequestDelegation!!
        // delegatedTo is the chosen approver "1" and delegatedBy is the forwarding manager's own
        // id "2".
        assertEquals("1" to "2", delegation.delegatedTo.id to delegation.delegatedBy.id)
        assertEquals("Please decide", delegation.comments)
    }

    // The manager's pending list, and who is off by direct reports, by group and by HR in-charge
    @Test
    fun teamSeesPendingRequestsAndWhoIsOffByReportsGroupAndHr() = runBlocking {
        // A two-day request inside the range queried below, so it must appear in each who-is-off
        // list.
        val eves = apply(eve(), "1", LocalDate.of(2026, 9, 15), LocalDate.of(2026, 9, 16)).ok()
        val m = mark()
        // Pending requests since the given date include the seeded request "2" as well as the new
        // one.
        val pending = GetTimeOffPendingRequestUseCase(m.io, m.timeOffRepository)("2026-06-01").ok()
        assertEquals(setOf("2", eves.id), pending.map { it.id }.toSet())

        val september = GetTimeOffLeaveRange("2026-09-01", "2026-09-30")
        // The direct-reports list uses the manager's own graph, with no user id in the range.
        assertEquals(setOf("2", eves.id), GetUsersTakingLeavesUseCase(m.io, m.timeOffRepository)(september).ok().map { it.id }.toSet())
        // The group query for user "3" returns only the new request, not the seeded one.
        assertEquals(listOf(eves.id), GetUsersOfGroupTakingLeavesUseCase(m.io, m.timeOffRepository)(september.copy(userId = "3")).ok().map { it.id })
        // The HR in-charge query for user "1" returns both requests.
        assertEquals(setOf("2", eves.id), GetUsersOfHRTakingLeavesUseCase(m.io, m.timeOffRepository)(september.copy(userId = "1")).ok().map { it.id }.toSet())
        // A month with no approved or pending requests gives an empty list rather than an error.
        assertTrue(GetUsersTakingLeavesUseCase(m.io, m.timeOffRepository)(GetTimeOffLeaveRange("2026-10-01", "2026-10-31")).ok().isEmpty())
    }
}
