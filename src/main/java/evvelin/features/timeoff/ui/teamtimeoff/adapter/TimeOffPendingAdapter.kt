/*
 * Lists pending leave requests as swipe-reveal rows with hidden approve and reject actions. Those
 * actions, and a tap on the row body, report back through one callback with a request code from
 * TeamTimeOffFragment. A ViewBinderHelper keyed by row position keeps each row's open or closed
 * swipe state and allows only one open row. The swipe listener records the open row in
 * currentOpenOptionsPosition, and closeOptions reads it after an approve or reject so the row that
 * was acted on slides shut.
 */
package evvelin.features.timeoff.ui.teamtimeoff.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.databinding.ListTimeoffPendingRequestBinding
import evvelin.features.timeoff.ui.common.extensions.renderUi
import evvelin.features.timeoff.ui.teamtimeoff.view.fragment.TeamTimeOffFragment
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.swipereveallayout.SwipeRevealLayout
import evvelin.libraries.swipereveallayout.ViewBinderHelper

import java.util.ArrayList

class TimeOffPendingAdapter(var pendingList: ArrayList<LeaveRequest>,
                            private val callBackInterface: (LeaveRequest, Int) -> Unit) :
        RecyclerView.Adapter<TimeOffPendingAdapter.MainViewHolder>() {

    private val viewBinderHelper = ViewBinderHelper()
    /**
     * Position of the row whose options are revealed, or -1 when none is open.
     */
    internal var currentOpenOptionsPosition = -1

    init {
        viewBinderHelper.setOpenOnlyOne(true)
    }

    override fun onBindViewHolder(holder: MainViewHolder, position: Int) {
        holder.bind(pendingList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MainViewHolder {
        val pendingDataBinding = ListTimeoffPendingRequestBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MainViewHolder(pendingDataBinding)
    }

    override fun getItemCount(): Int {
        return pendingList.size
    }

    inner class MainViewHolder(private val pendingDataBinding: ListTimeoffPendingRequestBinding) :
            RecyclerView.ViewHolder(pendingDataBinding.root) {

        fun bind(leaveRequest: LeaveRequest, position: Int) {
            // Binding under the position string lets the helper restore this row's open or closed
            // state when a recycled holder shows it again.
            viewBinderHelper.bind(pendingDataBinding.swipeLayout, "" + position)
            pendingDataBinding.approveTxt.tag = 1
            pendingDataBinding.rejectTxt.tag = 2
            // The swipe listener only receives the layout, so the position stored here is how
            // onOpened learns which row opened.
            pendingDataBinding.swipeLayout.tag = position
            pendingDataBinding.pendingCommonLayout.renderUi(leaveRequest)
            pendingDataBinding.approveTxt.setOnClickListener {
                callBackInterface(leaveRequest, TeamTimeOffFragment.RES_TIMEOFF_APPROVE)
                closeOptions()
            }
            pendingDataBinding.rejectTxt.setOnClickListener {
               callBackInterface(leaveRequest, TeamTimeOffFragment.RES_TIMEOFF_REJECT)
               closeOptions()
            }
            pendingDataBinding.swipeLayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
                override fun onOpened(view: SwipeRevealLayout) {
                    currentOpenOptionsPosition = view.tag as Int
                }

                override fun onClosed(view: SwipeRevealLayout) {
                    currentOpenOptionsPosition = -1
                }

                override fun onSlide(view: SwipeRevealLayout, slideOffset: Float) {}

            })
            pendingDataBinding.mainLayout.setOnClickListener {
                callBackInterface(leaveRequest, TeamTimeOffFragment.REQ_TIMEOFF_DETAILS)
            }
        }
    }

    /**
     * Closes the open row using the same position string it was bound under in bind. When nothing
     * is open (-1), it does nothing.
     */
    private fun closeOptions() {
        if (currentOpenOptionsPosition != -1) {
            viewBinderHelper.closeLayout("" + currentOpenOptionsPosition)
        }
    }
}
