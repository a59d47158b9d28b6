package shared.app.ui.timeoff.observer

import androidx.lifecycle.Observer
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment

/** Time off added elsewhere in the activity reloads the history. */
class AddTimeOffObserver(private val fragment: TimeOffHistoryFragment) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        if (value == true) {
            fragment.invalidateLeaveRequests()
        }
    }
}
