/*
 * Shows time-off balances in tabs: once the view exists it observes all stored balances from the
 * session DAO through TabDataObserver. setupTabs titles tabs by position, may preselect one named
 * in the launching intent and badges the second tab; findByType picks between the first two
 * balances.
 */
package com.ralrolor.evvelin.index.fragment

import android.os.Bundle
import android.view.View
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.db.PersistenceDatabase
import com.google.android.material.tabs.TabLayout
import app.filter.BaseFragment
import app.feature.main.data.entity.TimeOffBalance
import app.feature.main.timeoff.tabs.TimeoffTabs
import app.feature.main.timeoff.observer.TabBadgeObserver
import app.feature.main.timeoff.observer.TabDataObserver
import app.feature.main.badge.TimeOffBadge

class TimeoffFragment : BaseFragment() {

    companion object {
        private const val DEFAULT_TAB = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_timeoff
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // context is null once the fragment is detached, so nothing is looked up or observed then.
        context?.run {
            val timeOffDao = PersistenceDatabase.getInstance(requireActivity().applicationContext)
                .sessionDao()
            val allBalance = timeOffDao.allBalances()
            // The observer is bound to the fragment view lifecycle, so it receives updates only
            // while the fragment view lives.
            allBalance.observe(viewLifecycleOwner, TabDataObserver(this@TimeoffFragment,allBalance))
        }
    }

    fun setupTabs(tabLayout: TabLayout, timeoffTabs: TimeoffTabs) {
        // Read from the host activity's intent, so whoever starts the activity chooses the tab;
        // falls back to tab 0 when the extra is absent.
        val defaultTab =
            requireActivity().intent.getIntExtra("time_off_default_tab", DEFAULT_TAB)
        // An index beyond the tab count makes getTabAt return null, and then no tab is selected.
        if (view != null && N()) {
            requireView().findViewById<TabLayout>(R.id.tab_layout_time_off).let {
                val tab = it.getTabAt(defaultTab)
                tab?.select()
            }
        }
        for (position in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(position) ?: continue
            tab.text = timeoffTabs.titles[position]
            // Only position 1 gets a badge, observed for as long as the fragment view lives.
            if (position == 1) {
                val view = tab.view
                val timeOffBadge = TimeOffBadge(requireContext())
                val badgeNotificationCountObserver = TabBadgeObserver(this, timeOffBadge, view)
                timeOffBadge.observe("view1MyTeamTimeOff", viewLifecycleOwner, badgeNotificationCountObserver , requireContext())
            }
        }
    }

    /**
     * Checks only the first balance: with types [2, 4], type 2 returns the first and any other
     * type returns the second.
     */
    fun findByType(balances: List<TimeOffBalance>, type: Int): TimeOffBalance {
        return if(balances.get(0).type == type) balances.get(0) else balances.get(1)
    }

    var tabFlags: BooleanArray? = null
}
