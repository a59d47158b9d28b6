/*
 * Shows the team calendar: on first creation it reads the stored balances once and places a
 * TeamCalendarFragment for their team id in the container.
 */
package com.ralrolor.evvelin.timeoff.activity

import android.os.Bundle
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.ralrolor.evvelin.timeoff.fragment.TeamCalendarFragment
import androidx.appcompat.app.AppCompatActivity

class MyTeamCalendarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.my_team_calendar_activity)
        // After recreation the fragment manager restores the fragment, so it is not added again.
        if (savedInstanceState == null) {
            val timeOffDao = PersistenceDatabase.getInstance(applicationContext)
                .sessionDao()

            val balanceLiveData = timeOffDao.allBalances()

            balanceLiveData.observe(this) { balances ->
                val teamId = balances?.details?.data?.profile?.teamId
                if (teamId != null) {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, TeamCalendarFragment(teamId))
                        .commit()
                }

                // Stops observing after the first emission, even if no team id was found.
                balanceLiveData.removeObservers(this)
            }
        }
    }
}
