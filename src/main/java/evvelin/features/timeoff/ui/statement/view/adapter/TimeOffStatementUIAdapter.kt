/*
 * Shows paged statement entries in a RecyclerView, for example those loaded by
 * StatementPagingSource. The paging adapter supplies items by position. Each holder writes the
 * entry's date, title, balance and credited amount into the row, and colors the credited amount.
 * STATEMENT_COMPARATOR lets list updates rebind or move only the rows that differ.
 */
package evvelin.features.timeoff.ui.statement.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.databinding.FutureBalanceDetailItemBinding
import evvelin.features.timeoff.ui.statement.model.StatementUIModel

class TimeOffStatementUIAdapter :
    PagingDataAdapter<StatementUIModel, TimeOffStatementUIAdapter.StatementViewHolder>(
        STATEMENT_COMPARATOR
    ) {

    override fun onBindViewHolder(holder: StatementViewHolder, position: Int) {
        // getItem can return null for a position that has not loaded yet when placeholders are on;
        // such rows are skipped.
        holder.bind(getItem(position) ?: return)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatementViewHolder {
        val binding =
            FutureBalanceDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatementViewHolder(binding)
    }

    inner class StatementViewHolder(private val binding: FutureBalanceDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(statementUIModel: StatementUIModel) {
            binding.eventDate.text = statementUIModel.eventDate
            binding.eventTitle.text = statementUIModel.eventTitleWithDate
            binding.eventBalanceInt.text = statementUIModel.eventBalance
            binding.eventDays.text = statementUIModel.eventCredited
            // eventCreditedColor goes straight to setTextColor, so it must already be a color
            // value and not a resource id.
            binding.eventDays.setTextColor(statementUIModel.eventCreditedColor)
        }
    }

    companion object {
        private val STATEMENT_COMPARATOR = object : DiffUtil.ItemCallback<StatementUIModel>() {
            // Entries with the same id count as the same row, so that row is updated or moved in
            // place rather than recreated.
            override fun areItemsTheSame(
                oldItem: StatementUIModel,
                newItem: StatementUIModel
            ): Boolean =
                oldItem.id == newItem.id

            // Contents are compared with ==, so a change in any field that equality checks causes
            // the row to be rebound.
            override fun areContentsTheSame(
                oldItem: StatementUIModel,
                newItem: StatementUIModel
            ): Boolean =
                oldItem == newItem
        }
    }
}
