/*
 * Shows the leave types as a selectable list, with each row tinted in its type's color. The row
 * whose id equals selectedId is marked selected. Tapping any row passes its model to onItemClick,
 * but the adapter does not change the selection itself.
 */
package evvelin.features.timeoff.ui.statement.view.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.databinding.ItemStatementTimeOffTypeBinding
import evvelin.features.timeoff.ui.statement.model.LeaveTypeUIModel
import evvelin.libraries.common.ui.helper.extension.kotlin.parseColor

class TimeOffStatementTypeSelectionAdapter(
    var leaveTypes: List<LeaveTypeUIModel?>,
    private val selectedId: String,
    private val onItemClick: (LeaveTypeUIModel) -> Unit
) : RecyclerView.Adapter<TimeOffStatementTypeSelectionAdapter.TimeOffStatementTypeHolder>() {

    override fun onBindViewHolder(holder: TimeOffStatementTypeHolder, position: Int) {
        // Null entries still count toward getItemCount but are left unbound.
        holder.bind(leaveTypes[position] ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeOffStatementTypeHolder {
        val binding = ItemStatementTimeOffTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TimeOffStatementTypeHolder(binding, onItemClick)
    }

    override fun getItemCount(): Int = leaveTypes.size

    inner class TimeOffStatementTypeHolder(
        private val binding: ItemStatementTimeOffTypeBinding,
        private val onItemClick: (LeaveTypeUIModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(leaveTypes: LeaveTypeUIModel) {
            // Every row whose id matches selectedId is marked selected, so rows with the same id
            // all show as selected.
            binding.root.isSelected = selectedId == leaveTypes.id

            // The listener is set again on each bind, so a recycled holder reports the model it
            // now shows.
            itemView.setOnClickListener { onItemClick(leaveTypes) }

            binding.vColorIndicator.backgroundTintList =
                ColorStateList.valueOf(leaveTypes.color.parseColor())

            binding.tvLeaveType.text = leaveTypes.name
        }
    }
}
