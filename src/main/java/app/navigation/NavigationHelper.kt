/*
 * Opens HomeActivity from any activity, turning a tab string into extras that choose its starting
 * tab and, for time off, the inner tab.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.index.activity.HomeActivity

object NavigationHelper {

    val navigator = HomeNavigator()

    class HomeNavigator {
        fun navigate(activity: Activity, tab: String?) {
            val intent = Intent(activity, HomeActivity::class.java).apply {
                // Matching is exact and case-sensitive, and a null or unknown tab adds no extras.
                // Both time-off keys open the same fragment and differ only by the inner index, 0
                // or 1.
                when(tab) {
                    "openTimeoff" -> {
                        putExtra("default_tab", R.id.timeOff_v2_fragment)
                        putExtra("time_off_default_tab", 0)
                    }
                    "OpenMyTeamTab" -> {
                        putExtra("default_tab", R.id.timeOff_v2_fragment)
                        putExtra("time_off_default_tab", 1)
                    }
                    "openJobList" -> {
                        putExtra("default_tab", R.id.recruit_fragment)
                    }
                    "openPeople" -> {
                        putExtra("default_tab", R.id.employee_fragment)
                    }
                    "openDashboard" -> {
                        putExtra("default_tab", R.id.dashboard_fragment)
                    }

                }
                // CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity forward instead of
                // stacking another copy.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            activity.startActivity(intent)
        }
    }
}
