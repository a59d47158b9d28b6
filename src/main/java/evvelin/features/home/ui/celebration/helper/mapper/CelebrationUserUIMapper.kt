/*
 * Turns one celebration entry into the user row shown in a celebration list. The widget name
 * chooses which date the helper formats and which date is kept on the row: date of birth for
 * birthdays, and joining date for anniversaries and new hires. The avatar fields and the email
 * come from the same user.
 */
package evvelin.features.home.ui.celebration.helper.mapper

import evvelin.features.home.data.model.CelebrationWidgetData
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper

import kotlinx.coroutines.CoroutineDispatcher

class CelebrationUserUIMapper(
    private val celebrationHelper: CelebrationHelper,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : EvveLinBaseMapper<CelebrationUserUIMapper.Input, WidgetUserUIModel>(dispatcher) {

    data class Input(
        val celebrationWidgetData: CelebrationWidgetData,
        val widgetName: Widget.Name
    )

    override suspend fun map(input: Input): WidgetUserUIModel {
        val user = input.celebrationWidgetData.user
        /**
         * A missing avatar or missing expiring urls leaves the url null instead of failing.
         */
        val avatarImageUrl = user.avatar?.expiringUrls?.medium
        /**
         * Any widget name other than the three celebration types throws IllegalArgumentException,
         * so callers must pass only those.
         */
        val data = when (input.widgetName) {
            Widget.Name.BIRTHDAY -> {
                celebrationHelper.formBirthdayDisplayDate(
                    date = user.personalDetail.dateOfBirthLocalDate
                )
            }
            Widget.Name.WORK_ANNIVERSARIES -> {
                celebrationHelper.formAnniversariesDisplayDate(
                    date = user.joiningLocalDate
                )
            }
            Widget.Name.NEW_HIRES -> {
                celebrationHelper.formNewHireDisplayDate(date = user.joiningLocalDate)
            }
            else -> throw IllegalArgumentException("Invalid Widget ${input.widgetName}")
        }
        /**
         * A null formatted date becomes an empty displayDate, and the helper picks the shown email
         * from the user's email list.
         */
        return WidgetUserUIModel(
            userId = user.id,
            userAvatarUrl = avatarImageUrl,
            avatarId = user.avatar?.id,
            firstName = user.firstName,
            lastName = user.lastName,
            userRole = user.designation,
            localDate = if (input.widgetName == Widget.Name.BIRTHDAY) {
                // Anniversaries and new hires both keep the joining date here, even though their
                // display texts come from different helper methods.
                user.personalDetail.dateOfBirthLocalDate
            } else user.joiningLocalDate,
            displayDate = data ?: "",
            userEmail = celebrationHelper.getDisplayEmail(user.userEmails)
        )
    }
}
