/*
 * Binds each paged leave request into itemLayout as a duration and type line, a date range, and a
 * status badge drawn by TimeOffHistoryFragment. DIFF matches rows by id and redraws a matched row
 * when equals finds a change.
 */
package shared.app.ui.timeoff.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.timeoff.fragment.TimeOffHistoryFragment
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import shared.app.ui.timeoff.listener.LeaveRequestClickListener
import shared.core.app.feature.leave.TouchUtils
import shared.core.app.util.date.CommonUtils

/**
 * The paged leave requests of TimeOffHistoryFragment, each in itemLayout: its type and length, its dates and its
 * status; a tap goes to the listener. endOfListReached says whether the last page has loaded.
 */
class TimeOffHistoryAdapter(
    private val activity: Activity,
    private val itemLayout: Int,
    private val listener: LeaveRequestClickListener
) : PagedListAdapter<LeaveRequest, TimeOffHistoryAdapter.ViewHolder>(DIFF) {

    /**
     * Stays null until an observer first sets it, and no binding code here reads it.
     */
    var endOfListReached: Boolean? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a layout missing any of these ids fails when the holder is created, not later
         * during binding.
         */
        val leaveType: TextView = view.findViewById(R.id.leave_type)!!
        val dates: TextView = view.findViewById(R.id.time_off_start_date)!!
        val status: TextView = view.findViewById(R.id.leave_status)!!
        val statusCircle: ImageView = view.findViewById(R.id.timeoff_status_circle)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(itemLayout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null item returns early, so the recycled holder keeps its old content.
        val request = getItem(position) ?: return
        val duration = TouchUtils.formatLeaveDuration(TouchUtils.getLeaveDuration(request), activity)
        // For example, "2.5 days - " followed by the request's type display.
        holder.leaveType.text = String.format("%s - %s", duration, request.leaveTypeDisplay)
        val start = CommonUtils.formatDate(CommonUtils.parseDate(request.startDate, "yyyy-MM-dd"), "dd MMM")
        val end = CommonUtils.formatDate(CommonUtils.parseDate(request.endDate, "yyyy-MM-dd"), "dd MMM")
        // This compares the raw date strings, so a one-day request shows "05 Mar" and a longer one
        // "05 Mar - 12 Mar".
        holder.dates.text = if (request.startDate == request.endDate) start else "$start - $end"
        TimeOffHistoryFragment.bindStatusBadge(request, holder.status, holder.statusCircle, activity)
        // The listener is set again on each bind, so a recycled row reports its current request.
        holder.itemView.setOnClickListener { listener.onLeaveRequestClick(request) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<LeaveRequest>() {
            override fun areItemsTheSame(oldItem: LeaveRequest, newItem: LeaveRequest) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: LeaveRequest, newItem: LeaveRequest) = oldItem == newItem
        }
    }
}
