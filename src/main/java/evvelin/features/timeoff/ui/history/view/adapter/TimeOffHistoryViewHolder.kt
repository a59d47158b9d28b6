/*
 * Binds one leave request to a history row and reports taps on that row together with the bound
 * request.
 */
package evvelin.features.timeoff.ui.history.view.adapter

import androidx.recyclerview.widget.RecyclerView
import evvelin.features.timeoff.databinding.ListItemHistoryBinding
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

class TimeOffHistoryViewHolder(
    private val binding: ListItemHistoryBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: LeaveRequest?, clickListener: (LeaveRequest) -> Unit) {
        // A null item, a placeholder that is not loaded yet, leaves the row as it was.
        if (item != null) {
            binding.run {
                listItemHistory.loadData(item)
                listItemHistory.setOnClickListener { clickListener(item) }
            }
        }
    }

}
