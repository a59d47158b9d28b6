package shared.app.ui.timeoff.observer

import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment

/**
 * When a scroll of the history list comes to rest at its end (downwards in the history activity, to the right in the
 * strip elsewhere), the fragment says so once the last page has loaded.
 */
class TimeOffHistoryScrollListener(
    private val fragment: TimeOffHistoryFragment,
    private val vertical: Boolean
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val atEnd = if (vertical) !recyclerView.canScrollVertically(1) else !recyclerView.canScrollHorizontally(1)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && atEnd) {
            TimeOffHistoryFragment.showEndOfListToast(fragment, recyclerView)
        }
    }
}
