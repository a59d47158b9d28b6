/*
 * Shows paged leave requests in a RecyclerView, giving every history row the click callback passed
 * in at construction.
 */
package evvelin.features.timeoff.ui.history.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import evvelin.features.timeoff.databinding.ListItemHistoryBinding
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest

class TimeOffHistoryListAdapter(
    val clickListener: (LeaveRequest) -> Unit,
    val context: Context
) : PagingDataAdapter<LeaveRequest, TimeOffHistoryViewHolder>(LEAVE_REQUEST_COMPARATOR) {

    companion object {
        /**
         * Rows are matched across updates by id, and a matched row is rebound only if the whole
         * request differs, so a changed request with the same id updates in place.
         */
        private val LEAVE_REQUEST_COMPARATOR = object : DiffUtil.ItemCallback<LeaveRequest>() {
            override fun areItemsTheSame(oldItem: LeaveRequest, newItem: LeaveRequest): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: LeaveRequest, newItem: LeaveRequest): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: TimeOffHistoryViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; the holder then skips
        // binding.
        holder.bind(getItem(position), clickListener)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeOffHistoryViewHolder {
        // The parent only supplies layout params; RecyclerView attaches the view itself, so
        // attachToParent stays false.
        val binding = ListItemHistoryBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return TimeOffHistoryViewHolder(
            binding
        )
    }

}
