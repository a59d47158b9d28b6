package shared.app.ui.timeoff.observer

import androidx.lifecycle.Observer
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment

/** With no leave requests at all the fragment shows its empty state, else the list. */
class TotalItemCountObserver(private val fragment: TimeOffHistoryFragment) : Observer<Long?> {

    override fun onChanged(value: Long?) {
        if (value != null && fragment.view != null) {
            fragment.setEmptyStateVisible(value == 0L)
        }
    }
}
