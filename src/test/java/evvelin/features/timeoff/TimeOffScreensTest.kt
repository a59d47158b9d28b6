/*
 * Drives three screen view models (balances, holiday calendar, team approvals) with use cases
 * built from a TimeOffGraph and answered by StandInServer. Each view model gets its arguments
 * through a SavedStateHandle or a direct call, and its results are read from LiveData with
 * awaitValue, which pumps the main looper until a matching value arrives. The manager test first
 * makes a request as the employee through the use case, then lets the view model load and approve
 * it, and finally re-reads it from the server.
 */
package evvelin.features.timeoff

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestParam
import evvelin.features.timeoff.domain.usecase.ApplyLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveBalanceUseCase
import evvelin.features.timeoff.domain.usecase.GetLeavePolicyUseCase
import evvelin.features.timeoff.domain.usecase.GetLeaveRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetTimeOffPendingRequestUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersOfGroupTakingLeavesUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersOfHRTakingLeavesUseCase
import evvelin.features.timeoff.domain.usecase.GetUsersTakingLeavesUseCase
import evvelin.features.timeoff.ui.balances.model.TimeOffBalanceArgs
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel.TimeOffBalancesData
import evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel
import evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel.MyTeamTimeOffEvent
import evvelin.features.timeoff.ui.upcomingHolidays.model.Months
import evvelin.features.timeoff.ui.upcomingHolidays.model.TimeOffUpcomingHolidaysArgs
import evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel
import evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel.HolidaysListData
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.usecase.timeoff.ApproveLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.timeoff.RejectLeaveRequestUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetAccountUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserGroupsUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetCurrentUserUseCase
import evvelin.libraries.common.business.domain.usecase.user.GetSessionUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.temporal.TemporalAdjusters

/**
 * Time-off screens' view models (balances, holidays, team approvals) over the app's use cases and
 * Retrofit services, answered by the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TimeOffScreensTest {

    /**
     * Runs before every test, so each test sees only the server's seeded data.
     */
    @Before
    fun reset() {
        // Unlike the jobs tests, no fixed today is passed here, so the manager test computes its
        // leave date from LocalDate.now().
        StandInServer.reset(null)
    }

    /** Runs the main looper until the screen's data arrives (the use cases answer on the IO dispatcher). */
    private fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean = { true }): T {
        // The wait gives up after 15 seconds, so a screen that never posts data fails the test
        // instead of hanging it.
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            // Idling runs the main-thread tasks queued so far, which is how values posted from the
            // IO dispatcher reach the LiveData.
            shadowOf(Looper.getMainLooper()).idle()
            // The accept filter lets callers skip interim values such as Loading and wait for the
            // final state.
            value?.let { if (accept(it)) return it }
            // On timeout the exception message includes the last value seen, often a Loading or
            // error state.
            check(System.currentTimeMillis() < deadline) { "no value arrived; last: $value" }
            // The short sleep gives the IO threads time to finish before the looper is idled
            // again.
            Thread.sleep(10)
        }
    }

    // The balances screen groups types into frequent and other, each with the server's credits and usage
    @Test
    fun balancesScreenGroupsTypesByFrequency() {
        val g = TimeOffGraph("eve.engineer@acme.test", "Secret#3")
        // The view model reads its arguments from the SavedStateHandle under KEY_ARGS, so the key
        // must match what the screen expects.
        val vm = TimeOffBalanceViewModel(
            GetLeaveBalanceUseCase(g.timeOffRepository, g.io),
            GetLeavePolicyUseCase(g.timeOffRepository, g.io),
            GetAccountUseCase(g.sessionRepository, g.io),
            g.analytics,
            SavedStateHandle(mapOf(TimeOffBalanceArgs.KEY_ARGS to TimeOffBalanceArgs(SourceEnum.HOME_TIMEOFF, "Eve", "1", "3", true)))
        )
        // The cast fails the test if the screen ends in any state other than Data.
        val data = vm.leaveBalancesData.awaitValue() as TimeOffBalancesData.Data
        // Annual and Sick Leave are the frequent group, in that order.
        assertEquals(listOf("Annual Leave", "Sick Leave"), data.frequentLeaveBalances.map { it.leaveName })
        // Unpaid Leave lands in the other group.
        assertTrue(data.infrequentLeaveBalances.any { it.leaveName == "Unpaid Leave" })
        // The balance inside each item carries the server's credits unchanged.
        assertEquals(20.0, data.frequentLeaveBalances[0].leaveBalance.leaveCredits, 0.0)
        // An empty notice-period group is also expected.
        assertTrue(data.noticePeriodLeaveBalances.isEmpty())
    }

    // The holiday calendar is split by year and month, in date order
    @Test
    fun holidayCalendarIsGroupedByYearAndMonth() {
        val g = TimeOffGraph("eve.engineer@acme.test", "Secret#3")
        val vm = UpcomingHolidaysViewModel(
            GetLeavePolicyUseCase(g.timeOffRepository, g.io),
            SavedStateHandle(mapOf(TimeOffUpcomingHolidaysArgs.KEY_ARGS to TimeOffUpcomingHolidaysArgs(SourceEnum.HOME_TIMEOFF, "1"))),
            g.analytics
        )
        // The cast fails the test if the screen ends in any state other than Data.
        val years = (vm.holidaysListLiveData.awaitValue() as HolidaysListData.Data).holidaysListByYear
        // Years come in ascending order.
        assertEquals(listOf(2025, 2026), years.map { it.year })
        // Index 1 is the later year; its June bucket holds a single holiday.
        assertEquals(listOf("Founders Day"), years[1].holidays[Months.June]!!.map { it.name })
        // Only months that have holidays get a key, so the earlier year has four buckets.
        assertEquals(setOf(Months.January, Months.April, Months.June, Months.December), years[0].holidays.keys)
    }

    // A report's new request shows in the manager's pending list; a swipe approves it on the server
    @Test
    fun managerSeesAReportsPendingRequestAndApprovesIt() {
        val eve = TimeOffGraph("eve.engineer@acme.test", "Secret#3")
        // TemporalAdjusters.next always moves 1 to 7 days ahead, and plusWeeks(1) adds 7 more, so
        // the leave day is a Monday 8 to 14 days after today, always in the future and on a
        // weekday.
        val monday = LocalDate.now().with(TemporalAdjusters.next(DayOfWeek.MONDAY)).plusWeeks(1)
        // A single-day request with no half days; the cast after the call fails the test if the
        // server refuses it.
        val made = runBlocking {
            ApplyLeaveRequestUseCase(eve.timeOffRepository, eve.io)(
                ApplyLeaveRequestParam(
                    "1", LeaveUnitsType.DAYS, "1", monday, 0, false, 0, 0, LocalTime.NOON,
                    monday, 0, false, 0, 0, LocalTime.NOON, emptyList(), "", emptyList(), false, false, null
                )
            )
        }.let { (it as Result.Success).data }

        // A separate graph for the manager account, built after the employee's request exists.
        val m = TimeOffGraph("mark.manager@acme.test", "Secret#2")
        // The use cases are built on the manager's graph, so every load and decision runs as that
        // account.
        val vm = MyTeamTimeOffViewModel(
            m.app,
            GetSessionUseCase(m.io, m.sessionRepository),
            GetCurrentUserUseCase(m.userRepository, m.io),
            GetCurrentUserGroupsUseCase(m.io, m.userRepository),
            GetTimeOffPendingRequestUseCase(m.io, m.timeOffRepository),
            ApproveLeaveRequestUseCase(m.commonTimeOffRepository, m.io),
            RejectLeaveRequestUseCase(m.commonTimeOffRepository, m.io),
            GetUsersTakingLeavesUseCase(m.io, m.timeOffRepository),
            GetUsersOfGroupTakingLeavesUseCase(m.io, m.timeOffRepository),
            GetUsersOfHRTakingLeavesUseCase(m.io, m.timeOffRepository),
            m.analytics
        )
        // Loading is started explicitly; the pending LiveData stays without data until this call.
        vm.loadPendingTimeOffRequest()
        // Waits past Loading states; the cast fails if the load ends in an error state.
        val pending = vm.pendingRequestLiveData.awaitValue { it !is MyTeamTimeOffEvent.Loading } as MyTeamTimeOffEvent.PendingRequestData
        // The report's request appears with the requester's user id "3".
        assertTrue(pending.data.any { it.id == made.id && it.user.id.toString() == "3" })

        // An empty comment is accepted for an approval.
        vm.approveLeaveRequest(made.id, "")
        // The outcome arrives on its own LiveData, separate from the pending list.
        val done = vm.approveRejectLiveData.awaitValue { it !is MyTeamTimeOffEvent.Loading }
        // Success is reported as the feature's approve_success string, read from resources.
        assertEquals(m.app.getString(evvelin.features.timeoff.R.string.approve_success), (done as MyTeamTimeOffEvent.ApproveRejectData).data)
        // The status is re-read from the server, so the test checks the stored result rather than
        // only the screen's message.
        val onServer = runBlocking { GetLeaveRequestUseCase(m.timeOffRepository, m.io)(made.id) }
        assertEquals(LeaveRequest.STATUS_APPROVED, (onServer as Result.Success).data.status)
    }
}
