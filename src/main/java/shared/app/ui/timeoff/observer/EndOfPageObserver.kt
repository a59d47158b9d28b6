package shared.app.ui.timeoff.observer

import androidx.lifecycle.Observer
import shared.app.ui.timeoff.adapter.TimeOffHistoryAdapter

/** Tells the adapter whether the last page of the list has loaded. */
class EndOfPageObserver(private val adapter: TimeOffHistoryAdapter) : Observer<Boolean?> {

    override fun onChanged(value: Boolean?) {
        adapter.endOfListReached = value
    }
}
