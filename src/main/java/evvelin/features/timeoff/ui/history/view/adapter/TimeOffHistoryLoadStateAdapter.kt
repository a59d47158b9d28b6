/*
 * Supplies the load-state row for the paged history list and hands each new holder the retry
 * callback.
 */
package evvelin.features.timeoff.ui.history.view.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class TimeOffHistoryLoadStateAdapter(
    val retry: () -> Unit
) : LoadStateAdapter<TimeOffHistoryLoadStateViewHolder>() {
    override fun onBindViewHolder(holder: TimeOffHistoryLoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): TimeOffHistoryLoadStateViewHolder {
        // loadState is ignored here because bind shows it.
        return TimeOffHistoryLoadStateViewHolder.create(parent, retry)
    }

}
