/*
 * Shows team calendar filters as rounded rows, highlights the selected one, and reports it through
 * the callback passed in. Selection is kept in each item's isSelected flag inside dataList, which
 * the adapter changes directly. A tap moves the flag and asks RecyclerView to rebind both affected
 * rows. The callback is invoked by that rebind, not by the tap, because bind calls it for any row
 * whose flag is set.
 */
package evvelin.features.timeoff.ui.teamtimeoff.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ListTimeoffGroupBinding
import evvelin.libraries.common.business.data.model.timeoff.TeamCalendarFilter

import java.util.ArrayList

class GroupTimeOffAdapter(
        var context: Context,
        var dataList: ArrayList<TeamCalendarFilter>,
        private val callBackInterface: (TeamCalendarFilter) -> Unit
) :
        RecyclerView.Adapter<GroupTimeOffAdapter.MainViewHolder>() {
    /**
     * Index of the highlighted row. It starts at 0 until a selected row is bound.
     */
    var lastSelectionPosition = 0

    /**
     * Passes the adapter position along so bind can record it and use it in the click handler.
     */
    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.bind(dataList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val binding = ListTimeoffGroupBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MainViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MainViewHolder(private val binding: ListTimeoffGroupBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bind(teamCalendarFilter: TeamCalendarFilter, position: Int) {
            binding.timeOffGroupUsernameTxt.setText(teamCalendarFilter.name)
            // Selected rows get the blue outline and blue text. The callback runs on every bind of
            // a selected row, including rebinds caused by scrolling, not only after a tap.
            if (teamCalendarFilter.isSelected) {
                binding.timeOffGroupRelative.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.select_rounded_rectangle)
                binding.timeOffGroupUsernameTxt.setTextColor(
                    ContextCompat.getColor(binding.root.context, R.color.txt_color_blue)
                )
                lastSelectionPosition = position
                callBackInterface(teamCalendarFilter)
            } else {
                binding.timeOffGroupRelative.background = AppCompatResources.getDrawable(binding.root.context, R.drawable.unselect_rounded_rectangle)
                binding.timeOffGroupUsernameTxt.setTextColor(ContextCompat.getColor(binding.root.context, R.color.txt_black))
            }
            // Moves the selection from the previously selected item to this one
            binding.timeOffGroupRelative.setOnClickListener {
                // Example: row 0 is selected and the user taps row 2. previousPosition is 0, so
                // row 2 is flagged and refreshed, and row 0 is cleared and refreshed. Tapping row
                // 2 again finds previousPosition 2 and does nothing. If no row is flagged,
                // indexOfFirst gives -1 and only the tapped row changes.
                val previousPosition = dataList.indexOfFirst { it.isSelected }
                if (position != previousPosition) {
                    dataList[position].isSelected = true
                    notifyItemChanged(position)
                    if (previousPosition >= 0) {
                        dataList[previousPosition].isSelected = false
                        notifyItemChanged(previousPosition)
                    }
                    lastSelectionPosition = position
                }
            }
        }
    }
}
