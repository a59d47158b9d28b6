/*
 * Maps the current `User` into home-header display data. It combines today's date, formatted into
 * a string resource, with the user's name, designation and optional avatar details.
 */
package evvelin.features.home.ui.home.helper.mapper

import android.content.Context
import evvelin.features.home.R
import evvelin.features.home.ui.home.model.HomeHeaderUIData
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.common.User
import evvelin.libraries.common.business.di.qualifier.DefaultDispatcher
import evvelin.libraries.common.core.ui.base.mapper.EvveLinBaseMapper
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate

class HomeHeaderUIMapper(
    private val context: Context,
    @DefaultDispatcher dispatcher: CoroutineDispatcher
) : EvveLinBaseMapper<User, HomeHeaderUIData>(dispatcher) {

    override suspend fun map(input: User): HomeHeaderUIData {

        // The date is read with `LocalDate.now()` on every `map` call, using the system clock and
        // zone. A stored result keeps showing the day it was mapped.
        val dateString = context.getString(
            R.string.home_header_display_date,
            FTDateUtils.formatLocalDate(LocalDate.now(), FTDateTimeFormatters.EEEE_dd_MMMM_FORMATTER)
        )

        // Safe calls mean a missing avatar, or missing URLs, give null for the URL. A missing
        // avatar also gives a null id.
        val avatarUrl = input.avatar?.expiringUrls?.medium
        val avatarId = input.avatar?.id

        return with(input) {
            // The full name joins the first and last names with one space, so an empty `lastName`
            // leaves a trailing space.
            HomeHeaderUIData(
                name = "$firstName $lastName",
                firstName = firstName,
                avatarId = avatarId,
                avatarUrl = avatarUrl,
                designation = designation,
                displayDate = dateString
            )
        }
    }


}
