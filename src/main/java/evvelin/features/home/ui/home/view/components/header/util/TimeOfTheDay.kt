/*
 * Names the five day bands that getTimeOfTheDay returns and maps each to a string resource.
 * MID_NIGHT covers the times no other band matches and shows the generic hello text instead of a
 * timed greeting.
 */
package evvelin.features.home.ui.home.view.components.header.util

import android.content.Context
import evvelin.features.home.R

enum class TimeOfTheDay {
    MORNING, AFTERNOON, EVENING, NIGHT, MID_NIGHT;

    fun getDisplayText(context: Context): String {
        return when (this) {
            MORNING -> context.getString(R.string.good_morning)

            AFTERNOON -> context.getString(R.string.good_afternoon)

            EVENING -> context.getString(R.string.good_evening)

            NIGHT -> context.getString(R.string.good_night)

            MID_NIGHT -> context.getString(R.string.hello)
        }
    }
}
