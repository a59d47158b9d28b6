package shared.app.ui.timeoff.observer

import android.view.View
import androidx.lifecycle.Observer
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.timeoff.fragment.NoInternetErrorFragment
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment
import shared.app.ui.timeoff.adapter.TimeOffHistoryAdapter
import state.LoadMoreState

/**
 * Follows the loading of the history pages: a failed first page hides the list and shows the no-internet error in its
 * place; a loaded page takes that error away again.
 */
class NetworkStateObserver(
    private val fragment: TimeOffHistoryFragment,
    private val adapter: TimeOffHistoryAdapter
) : Observer<LoadMoreState?> {

    override fun onChanged(value: LoadMoreState?) {
        when (value?.status) {
            LoadMoreState.LOADED -> TimeOffHistoryFragment.removeNoInternetFragment(fragment)
            LoadMoreState.FAILED -> if (adapter.itemCount == 0 && fragment.isAdded
                && fragment.childFragmentManager.findFragmentByTag("NoInternetErrorFragment") == null) {
                fragment.setViewsVisibility(View.GONE)
                fragment.childFragmentManager.beginTransaction()
                    .add(R.id.time_off_history_error, NoInternetErrorFragment(), "NoInternetErrorFragment")
                    .commit()
            }
        }
    }
}
