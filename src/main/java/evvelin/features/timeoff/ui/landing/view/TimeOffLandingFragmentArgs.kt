/*
 * Carries the landing screen's single navigation flag as a Parcelable, and getArgs rebuilds it
 * from a Bundle through the shared createArgsFromBundle helper.
 */
package evvelin.features.timeoff.ui.landing.view

import android.os.Bundle
import android.os.Parcelable
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.base.createArgsFromBundle
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeOffLandingFragmentArgs(
    val navigateToTeamTimeOff: Boolean,
) : Args<TimeOffLandingFragmentArgs>, Parcelable {

    companion object {

        fun getArgs(bundle: Bundle): TimeOffLandingFragmentArgs {
            return createArgsFromBundle(bundle)
        }
    }
}
