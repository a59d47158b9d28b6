/*
 * Builds the home screen's team time-off widget model from a leave-request response. Each request
 * becomes a row with the user's name, avatar and a label saying until when they are away.
 * getDuration makes that label by checking the request's end date against the current date and
 * reading the app's string resources. A show-more flag is set from the response's total count.
 */
package evvelin.features.home.ui.home.helper.mapper

import android.content.Context
import evvelin.features.home.R
import evvelin.features.home.data.model.MyTeamTimeOffWidgetDataResponse
import evvelin.features.home.ui.home.model.TeamLeaveRequestUIModel
import evvelin.features.home.ui.home.model.TeamTimeOffUIModel
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.displayNameWithoutMiddleName
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper
import evvelin.libraries.common.ui.helper.extension.kotlin.isBetween
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import evvelin.libraries.common.ui.helper.extension.kotlin.isTomorrow
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate

/**
 * Number of days after today within which an end date is shown with the EEEE formatter instead of
 * the dd_MMM one.
 */
private const val DAYS_DURATION = 6L
/**
 * The show-more flag is set only when the total is above this: a total of 6 gives true and 5 gives
 * false.
 */
private const val TIME_OFF_MIN_LIST = 5

class TeamTimeOffUIMapper(
    private val context: Context,
    @DefaultDispatcher dispatcher: CoroutineDispatcher,
) : EvveLinBaseMapper<MyTeamTimeOffWidgetDataResponse, TeamTimeOffUIModel>(dispatcher) {
    override suspend fun map(response: MyTeamTimeOffWidgetDataResponse): TeamTimeOffUIModel {
        // One row per widget entry, in response order. The avatar URL and avatar id are null when
        // the user has no avatar.
        val teamTimeOffList = response.homepageWidgetData.map {
            TeamLeaveRequestUIModel(
                id = it.leaveRequest.id.toLong(),
                userId = it.leaveRequest.user.id,
                userName = it.leaveRequest.user.displayNameWithoutMiddleName,
                userAvatarUrl = it.leaveRequest.user.avatar?.expiringUrls?.medium,
                avatarId = it.leaveRequest.user.avatar?.id,
                duration = getDuration(context, it.leaveRequest.endLocalDate),
            )
        }

        val showMoreCta = response.meta.total > TIME_OFF_MIN_LIST

        return TeamTimeOffUIModel(teamTimeOffList, showMoreCta)
    }

    /**
     * The checks run in order, so today wins over tomorrow and both win over the dated label. For
     * example, an end date three days ahead falls within the six-day window and gets
     * till_date_home with the EEEE-formatted date.
     */
    private fun getDuration(context: Context, date: LocalDate): String {
        return when {
            date.isToday() -> {
                context.getString(R.string.just_today)
            }

            date.isTomorrow() -> {
                context.getString(R.string.till_tomorrow)
            }

            else -> {
                val todayDate = LocalDate.now()
                val sixDays = LocalDate.now().plusDays(DAYS_DURATION)
                if (date.isBetween(todayDate, sixDays)) {
                    context.getString(
                        R.string.till_date_home,
                        FTDateUtils.formatLocalDate(date, FTDateTimeFormatters.EEEE_FORMATTER)
                    )
                } else {
                    // Dates for which isBetween is false use the dd_MMM formatter in the same
                    // till_date_home string.
                    context.getString(
                        R.string.till_date_home,
                        FTDateUtils.formatLocalDate(date, FTDateTimeFormatters.dd_MMM_FORMATTER)
                    )
                }
            }
        }
    }
}
