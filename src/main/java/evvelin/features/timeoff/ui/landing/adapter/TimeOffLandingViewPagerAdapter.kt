/*
 * Supplies the landing pager with a personal time-off page at position 0 and a team time-off page
 * at position 1, and hides the team page while teamTimeOffEnabled is false. Changing that flag
 * reports an insert or removal at position 1, so the pager and any attached tabs update.
 */
package evvelin.features.timeoff.ui.landing.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import evvelin.features.timeoff.ui.mytimeoff.view.MyTimeOffFragment
import evvelin.features.timeoff.ui.teamtimeoff.view.fragment.TeamTimeOffFragment

internal const val MY_TIME_OFF_POSITION = 0
internal const val TEAM_TIMEOFF_POSITION = 1

internal class TimeOffLandingViewPagerAdapter(fragment: Fragment) :
    FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            MY_TIME_OFF_POSITION -> MyTimeOffFragment()
            TEAM_TIMEOFF_POSITION -> TeamTimeOffFragment()
            else -> error("unknown position $position")
        }
    }

    var teamTimeOffEnabled: Boolean = true
        set(value) {
            val oldValue = field
            field = value
            // Notifies only on a real change, so assigning the same value again sends no extra
            // insert or removal.
            if (oldValue != value) {
                if (value) {
                    notifyItemInserted(TEAM_TIMEOFF_POSITION)
                } else {
                    notifyItemRemoved(TEAM_TIMEOFF_POSITION)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (teamTimeOffEnabled) 2 else 1
    }
}
