/*
 * Renders one load-state row: a shimmer while a page loads and a retry button after a failed load.
 * create inflates the row and wires the button to the adapter's retry callback. bind then switches
 * visibility each time the state changes.
 */
package evvelin.features.timeoff.ui.history.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import evvelin.features.timeoff.databinding.TimeOffHistoryLoadStateFooterViewBinding
import evvelin.libraries.common.ui.helper.extension.android.hide
import evvelin.libraries.common.ui.helper.extension.android.show

class TimeOffHistoryLoadStateViewHolder( private val binding: TimeOffHistoryLoadStateFooterViewBinding

) : RecyclerView.ViewHolder(binding.root) {
    fun bind(loadState: LoadState) {
        // NotLoading leaves the views unchanged; by default LoadStateAdapter shows this row only
        // while loading or after an error.
        when(loadState) {
            is LoadState.Loading -> {
                binding.shimmerBottomLayout.show()
                binding.retry.visibility = View.GONE
            }
            is LoadState.Error  -> {
                binding.shimmerBottomLayout.hide()
                binding.retry.visibility = View.VISIBLE
            }
            is LoadState.NotLoading -> {}
        }
    }

    companion object {
        fun create(parent: ViewGroup, retry: () -> Unit): TimeOffHistoryLoadStateViewHolder {
            val binding = TimeOffHistoryLoadStateFooterViewBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            binding.retry.setOnClickListener {
                retry()
                // The button is hidden at once, so it cannot be tapped again before the next
                // Loading state shows the shimmer.
                binding.retry.visibility = View.GONE
            }
            return TimeOffHistoryLoadStateViewHolder(binding)
        }
    }
}
