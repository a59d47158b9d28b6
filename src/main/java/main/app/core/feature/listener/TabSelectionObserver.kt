package main.app.core.feature.listener

import androidx.lifecycle.Observer
import com.google.android.material.tabs.TabLayout
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.timeoff.fragment.TeamCalendarFragment

/**
 * Selects the team calendar's tab at the posted position; a position it doesn't have selects nothing.
 */
class TabSelectionObserver(private val fragment: TeamCalendarFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        fragment.view?.findViewById<TabLayout>(R.id.tabs)?.getTabAt(value)?.select()
    }
}
