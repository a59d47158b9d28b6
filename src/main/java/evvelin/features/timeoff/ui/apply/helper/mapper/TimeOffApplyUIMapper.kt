/*
 * Builds the initial state of the time-off apply form on the injected IO dispatcher. It walks
 * forward from today to the first date the validator accepts and uses that date as both start and
 * end. From that date it derives the partial-day plan, using the policy's leave units and the
 * account's half-day setting. It also decides whether calendar sync can be offered and builds the
 * notify list with the user's reporting manager first. The form opens with no leave type, no note,
 * no attachment and no optional holidays.
 */
package evvelin.features.timeoff.ui.apply.helper.mapper

import evvelin.features.timeoff.ui.apply.helper.util.TimeOffApplyUtil
import evvelin.features.timeoff.ui.apply.helper.validator.TimeOffDateValidator
import evvelin.features.timeoff.ui.apply.model.Duration
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan.NoPartialDayPlan
import evvelin.features.timeoff.ui.apply.model.TimeOffApplyViewData
import evvelin.libraries.common.business.data.model.common.Account
import evvelin.libraries.common.business.data.model.common.AccountFeature
import evvelin.libraries.common.business.data.model.common.IntegratedApplication
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.data.model.common.hasFeature
import evvelin.libraries.common.business.data.model.timeoff.HalfSessionEnum
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.ui.view.fragments.multiuserselect.model.NotifyUser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.time.LocalDate

class TimeOffApplyUIMapper(@IoDispatcher private val dispatcher: CoroutineDispatcher) {

    suspend fun map(
        account: Account,
        loggedInUser: User,
        integratedApplications: List<IntegratedApplication>,
        leavePolicy: LeavePolicy,
        notifyUsers: List<NotifyUser>,
        leaveHalfDatesMap: Map<LocalDate, HalfSessionEnum>,
        dateValidator: TimeOffDateValidator,
    ): TimeOffApplyViewData = withContext(dispatcher) {

        // The default date is needed first because the partial-day plan is built for that
        // single-day range.
        val defaultLocalDate = getDefaultTimeOffStartDate(dateValidator)
        val partialDayPlan = getPartialDayPlan(
            account = account,
            workPolicy = leavePolicy,
            timeOffStartDate = defaultLocalDate,
            timeOffEndDate = defaultLocalDate,
            leaveHalfDatesMap = leaveHalfDatesMap
        )
        val isCalendarEnabled = isCalendarSyncEnabled(account, integratedApplications)

        // No leave type is picked yet, so notes are optional and an attachment is allowed, as
        // when the view model clears the type.
        TimeOffApplyViewData(
            leavePolicy = leavePolicy,
            startDate = defaultLocalDate,
            endDate = defaultLocalDate,
            optionalHolidays = listOf(),
            selectedOptionalHolidays = setOf(),
            partialDayPlan = partialDayPlan,
            leaveType = null,
            note = "",
            isMandateNotes = false,
            isAllowAttachment = true,
            isMandateAttachment = false,
            mandateAttachmentAfterDays = null,
            attachment = null,
            isCalendarSyncEnabled = isCalendarEnabled,
            isOutOfOfficeSelected = false,
            isDeclineMeetingsSelected = false,
            notifyUsers = getNotifyUsers(loggedInUser, notifyUsers),
        )
    }

    private fun getPartialDayPlan(
        account: Account,
        workPolicy: LeavePolicy,
        timeOffStartDate: LocalDate,
        timeOffEndDate: LocalDate,
        leaveHalfDatesMap: Map<LocalDate, HalfSessionEnum>
    ): PartialDayPlan {
        return when (workPolicy.leaveUnitsTypeEnum) {
            // Hourly policies must carry workday hours, workday minutes and a work calendar, or
            // the !! here throws.
            LeaveUnitsType.HOURS -> TimeOffApplyUtil.createInitialPartialHourlyPlan(
                startDate = timeOffStartDate,
                endDate = timeOffEndDate,
                workDayDuration = Duration(
                    workPolicy.workdayHours!!,
                    workPolicy.workdayMins!!
                ),
                workCalendar = workPolicy.workCalendar!!
            )

            // Day-based policies get a half-day plan only when the account allows half days. The
            // half-date map is passed through as the dates limited to half-day leave.
            LeaveUnitsType.DAYS -> if (account.halfDayLeaves.not()) NoPartialDayPlan else
                TimeOffApplyUtil.createInitialPartialHalfDayPlan(
                    startDate = timeOffStartDate,
                    endDate = timeOffEndDate,
                    datesWithOnlyHalfDayLeaves = leaveHalfDatesMap,
                )

            else -> NoPartialDayPlan
        }
    }

    private fun isCalendarSyncEnabled(
        account: Account,
        integratedApplications: List<IntegratedApplication>
    ): Boolean {
        // Sync is offered only when the account has the CALENDAR_SYNC feature and at least one
        // AUTHORIZED integration has id 20 or 21. An empty integration list gives false.
        return account.hasFeature(AccountFeature.CALENDAR_SYNC) && integratedApplications.any {
            it.getStatusEnum() == IntegratedApplication.Status.AUTHORIZED && (it.integration == 20L || it.integration == 21L)
        }
    }

    private fun getNotifyUsers(
        loggedInUser: User,
        notifyUsers: List<NotifyUser>
    ): List<NotifyUser> {
        // Managers in the given list are removed so that the reporting manager, when present, is
        // the only manager entry. That manager is inserted at index 0. A user with no reportingTo
        // gets no manager in the list.
        val users = notifyUsers.filterNot { it.isManager }.toMutableList()
        loggedInUser.reportingTo?.let {
            users.add(
                0,
                it.mapToNotifyUser()
            )
        }
        return users
    }

    private fun User.mapToNotifyUser(): NotifyUser {
        // Takes the first email flagged primary, then falls back to the plain email field, then to
        // an empty string.
        val primaryEmail =
            this.userEmails?.firstOrNull { it.primaryEmail }?.email ?: (this.email ?: "")

        // The reporting manager is always notified, so this entry is flagged as the manager.
        return NotifyUser(
            id = id,
            name = "$firstName $lastName",
            designation = designation ?: "",
            avatarUrl = avatar?.expiringUrls?.medium,
            avatarId = avatar?.id,
            primaryEmail = primaryEmail,
            emails = userEmails?.map { it.email } ?: listOf(),
            isManager = true,
        )
    }

    private fun getDefaultTimeOffStartDate(dateValidator: TimeOffDateValidator): LocalDate {
        var date = LocalDate.now()
        // Steps one day at a time, so if the validator rejects today and accepts tomorrow,
        // tomorrow becomes the default start and end.
        while (!dateValidator.validate(date)) {
            date = date.plusDays(1)
        }
        return date
    }

}
