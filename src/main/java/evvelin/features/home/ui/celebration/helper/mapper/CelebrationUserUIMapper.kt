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
         * Both avatar and its URLs may be null, so imageUrl and avatarName stay null rather than
         * failing.
         */
        val avatarImageUrl = user.avatar?.expiringUrls?.medium
        /**
         * Only the three celebration widgets are accepted here. Any other name throws
         * IllegalArgumentException, whereas CelebrationDetailMapper silently drops them.
         */
        val data = when (input.widgetName) {
            Widget.Name.BIRTHDAY -> {
                celebrationHelper.formBirthdayDisplayDate(
                    dob = user.personalDetail.dateOfBirthLocalDate
                )
            }
            Widget.Name.WORK_ANNIVERSARIES -> {
                celebrationHelper.formAnniversariesDisplayDate(
                    joiningDate = user.joiningLocalDate
                )
            }
            Widget.Name.NEW_HIRES -> {
                celebrationHelper.formNewHireDisplayDate(joiningDate = user.joiningLocalDate)
            }
            else -> throw IllegalArgumentException("Invalid Widget ${input.widgetName}")
        }
        /**
         * date follows the same rule as the helper above: date of birth for birthdays, joining
         * date otherwise. A null display string from the helper becomes an empty string.
         */
        return WidgetUserUIModel(
            id = user.id,
            imageUrl = avatarImageUrl,
            avatarName = user.avatar?.id,
            firstName = user.firstName,
            lastName = user.lastName,
            designation = user.designation,
            date = if (input.widgetName == Widget.Name.BIRTHDAY) {
                user.personalDetail.dateOfBirthLocalDate
            } else user.joiningLocalDate,
            celebrationDate = data ?: "",
            displayEmail = celebrationHelper.getDisplayEmail(user.userEmails)
        )
    }
}
