/*
 * Shows time-off requests, either the user's own or another employee's, as a paged list. Embedded
 * in another screen it is a horizontal strip of square cards; inside the history activity it is a
 * vertical list. onViewCreated builds the request URL and passes it to the activity-scoped
 * LeaveRequestViewModel. It then attaches observers that send paged data, network state,
 * end-of-page and total-count updates into the adapter and back into this fragment. Screens opened
 * from here use request code 1001, and their result extras decide whether the paged data source is
 * invalidated or a snackbar is shown.
 */
package com.ralrolor.evvelin.timeoff.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.adapter.UserListLinearLayoutManager
import com.ralrolor.evvelin.timeoff.activity.MyTimeOffActivity
import com.ralrolor.evvelin.timeoff.activity.TimeOffHistoryActivity
import java.util.Calendar
import shared.app.common.AppUtils
import shared.app.ui.base.fragment.BaseCalendarFragment
import shared.app.ui.databinding.FragmentTimeoffHistoryBinding
import shared.app.ui.timeoff.adapter.SpaceItemDecoration
import shared.app.ui.timeoff.adapter.TimeOffHistoryAdapter
import shared.app.ui.timeoff.listener.LeaveRequestClickListener
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import shared.app.ui.timeoff.observer.AddTimeOffObserver
import shared.app.ui.timeoff.observer.EndOfPageObserver
import shared.app.ui.timeoff.observer.LeaveRequestListObserver
import shared.app.ui.timeoff.observer.NetworkStateObserver
import shared.app.ui.timeoff.observer.TimeOffHistoryScrollListener
import shared.app.ui.timeoff.observer.TotalItemCountObserver
import shared.app.ui.timeoff.status.TimeOffStatus
import shared.app.ui.timeoff.viewmodel.AddTimeOffViewModel
import shared.app.ui.timeoff.viewmodel.LeaveRequestViewModel
import shared.core.app.util.date.CommonUtils
import snackbar.SnackbarHelper

/**
 * A null employeeId shows the own history. A non-null value swaps the title and makes detail
 * screens launch from the host activity when one is attached.
 */
class TimeOffHistoryFragment(private val employeeId: String? = null): BaseCalendarFragment(),
    LeaveRequestClickListener {

    /**
     * Kept so that a new end-of-list toast can cancel the previous one instead of queuing behind
     * it.
     */
    var endOfListToast: Toast? = null
    /**
     * Set to true by invalidateLeaveRequests; nothing in this class resets it.
     */
    var pendingRefresh = false

    // Cleared in onDestroyView
    private var binding: FragmentTimeoffHistoryBinding? = null

    /**
     * Scoped to the host activity's ViewModelStore, so fragments in the same activity share one
     * instance and its paged list outlives this fragment's view.
     */
    private val leaveRequestViewModel: LeaveRequestViewModel by createViewModelLazy(
        LeaveRequestViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Opens the request's detail screen with code 1001. With employeeId set and an attached
     * activity, the activity's startActivityForResult returns Unit, so let runs and the method
     * returns; the result then goes to the activity. Otherwise user extras are added and the
     * fragment starts the screen itself.
     */
    override fun onLeaveRequestClick(leaveRequest: LeaveRequest) {
        val intent = MyTimeOffActivity.IntentFactory.createIntent(leaveRequest, false, requireContext())
        if (employeeId != null) {
            activity?.startActivityForResult(intent, 1001)?.let { return }
        }
        putUserExtras(intent, "user_Id", "domain_name")
        startActivityForResult(intent, 1001, null)
    }

    companion object {
        @JvmStatic
        fun showEndOfListToast(fragment: TimeOffHistoryFragment, view: RecyclerView) {
            // With any other adapter type nothing happens.
            if (view.adapter is TimeOffHistoryAdapter) {
                val adapter = view.adapter as TimeOffHistoryAdapter
                fragment.apply {
                    // Compared with true because the flag is nullable; null and false both skip
                    // the toast.
                    if (adapter.endOfListReached == true) {
                        endOfListToast?.cancel()
                        endOfListToast =
                                Toast.makeText(context, R.string.end_of_list, Toast.LENGTH_SHORT)
                        endOfListToast?.show()
                    }
                }
            }
        }

        @JvmStatic
        fun removeNoInternetFragment(fragment: TimeOffHistoryFragment) {
            // Content views are made visible again before the error overlay is dropped.
            fragment.setViewsVisibility(View.VISIBLE)

            val childFragmentManager = fragment.childFragmentManager
            // Looked up by tag, so nothing happens if no error fragment was added; commit
            // schedules the removal rather than running it immediately.
            childFragmentManager.findFragmentByTag("NoInternetErrorFragment")?.let {
                childFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }

        @JvmStatic
        fun bindStatusBadge(
            leaveRequest: LeaveRequest,
            statusLabelTextView: TextView?,
            statusIcon: ImageView?,
            context: Context?
        ) {
            // Returns without changes if the context or either view is null.
            context?.let {
                if (statusLabelTextView == null || statusIcon == null) return
                // The status maps to a TimeOffStatus that supplies both the label string and the
                // badge colour.
                val timeOffStatus = TimeOffStatus.fromValue(leaveRequest.status)
                val labelStr = it.getString(timeOffStatus.stringResource)
                statusLabelTextView.text = labelStr

                val color = ContextCompat.getColor(it, timeOffStatus.colorResource)
                // A fresh oval is built on every call, so setting its paint colour affects only
                // this badge.
                val ovalShape = ShapeDrawable(OvalShape())
                ovalShape.paint.color = color
                statusIcon.background = ovalShape
            }
        }
    }

    /**
     * Get the current [FragmentTimeoffHistoryBinding] present in the layout.
     */
    fun getBinding() : FragmentTimeoffHistoryBinding = binding!!
    /**
     * Evaluated against the current host each call; requireActivity throws if the fragment is not
     * attached.
     */
    private fun isHostedInHistoryActivity(): Boolean {
        return requireActivity() is TimeOffHistoryActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, since the fragment manager adds the
        // returned root itself.
        binding = FragmentTimeoffHistoryBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override val layout: Int
        get() = R.layout.fragment_timeoff_history

    /**
     * Invalidates the leave request paged list so that fresh items are loaded,
     * and marks a refresh as pending.
     */
    fun invalidateLeaveRequests() {
        // Invalidating the current DataSource makes the paged list build a new one and reload. If
        // no list has been posted yet, the null check makes this do nothing, but pendingRefresh is
        // still set.
        leaveRequestViewModel.leaveRequestPagedListLiveData.value?.dataSource?.invalidate()
        pendingRefresh = true
    }

    fun handleActivityResult(data: Intent?) {
        // Null data throws at once; onActivityResult only calls this for code 1001 with RESULT_OK.
        data ?: throw NullPointerException()

        val leaveCancelled = data.getBooleanExtra("leave_cancel", false)
        val newTimeOffApplied = data.getBooleanExtra("new time off applied", false)
        val showLeaveCancelledMsg = data.getBooleanExtra("leave_cancel_show_message", false)
        // A cancellation and a new request both change the list, so either triggers a reload. The
        // snackbar flag is checked separately, so a result may reload, show the message, both or
        // neither.
        if (leaveCancelled || newTimeOffApplied) {
            invalidateLeaveRequests()
        }
        if (showLeaveCancelledMsg) {
            activity?.let {
                // The snackbar is anchored to the activity's content root, not this fragment's
                // view.
                val content = it.window.decorView.findViewById<View>(android.R.id.content)
                SnackbarHelper.showMessageSnackbar(it, it.getString(R.string.time_off_cancelled_msg), content as ViewGroup)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both must hold; canceled results and other request codes are ignored.
        if (1001 == requestCode && Activity.RESULT_OK == resultCode) {
            handleActivityResult(data)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here until the next onCreateView, getBinding throws, so nothing may touch the views
        // after destruction.
        binding = null
    }

    /**
     * Utility method for showing/hiding the empty state view in the time off history list
     *
     * @param show boolean representing whether empty state should be shown.
     */
    fun setEmptyStateVisible(show: Boolean) {
        // When the empty state shows, the view-all link is hidden in either host.
        if (show) {
            getBinding().noTimeOffHistory?.visibility = View.VISIBLE
            getBinding().viewAllHistory?.visibility = View.GONE
        } else {
            getBinding().noTimeOffHistory?.visibility = View.GONE
            // The link is only re-shown when embedded; inside the history activity it is left as
            // it is.
            if (!isHostedInHistoryActivity()) {
                getBinding().viewAllHistory?.visibility = View.VISIBLE
            }
        }
    }

    fun setViewsVisibility(visibility: Int) {
        // Only the title that onViewCreated made visible for this mode is toggled: own history or
        // employee history.
        if (employeeId == null) {
            getBinding().timeOffHistoryTitle?.visibility = visibility
        }
        else {
            getBinding().empTimeOffHistoryTitle?.visibility = visibility
        }
        getBinding().rootViewParent?.visibility = visibility
        if (!isHostedInHistoryActivity()) {
            getBinding().viewAllHistory?.visibility = visibility
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val isHostedInHistoryActivity = isHostedInHistoryActivity()
        // When embedded, the header opens the full history activity. CLEAR_TOP with SINGLE_TOP
        // reuses an existing instance on the back stack instead of adding another. Inside that
        // activity the header is hidden.
        if (!isHostedInHistoryActivity) {
            getBinding().timeOffHistoryLayout?.setOnClickListener {
                val intent = Intent(requireContext(), TimeOffHistoryActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("EmployeeId", employeeId)
                // This follows the same rule as onLeaveRequestClick. With an employee set and an
                // attached activity, the activity launches the screen and the listener returns
                // before user extras are added.
                if (employeeId != null) {
                    activity?.startActivityForResult(intent, 1001)?.let { return@setOnClickListener }
                }
                putUserExtras(intent, "user_Id", "domain_name")
                startActivityForResult(intent, 1001, null)
            }
        }
        else {
            getBinding().timeOffHistoryLayout?.visibility = View.GONE
        }
        if (employeeId != null) {
            getBinding().timeOffHistoryTitle?.visibility = View.GONE
            getBinding().empTimeOffHistoryTitle?.visibility = View.VISIBLE
        }
        val ctx = view.context
        val layoutRes: Int
        val orientation: Int
        // The query end date is one day plus two years after now, formatted as yyyy-MM-dd.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        calendar.add(Calendar.YEAR, 2)
        val date = calendar.time

        val endDate = CommonUtils.formatDate(date, "yyyy-MM-dd")
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.time_off_history_container)!!
        // Vertical rows in the history activity; horizontal square cards with spacing decoration
        // when embedded.
        if (isHostedInHistoryActivity) {
            orientation = LinearLayoutManager.VERTICAL
            layoutRes = R.layout.layout_time_off_history
        } else {
            orientation = LinearLayoutManager.HORIZONTAL
            layoutRes = R.layout.layout_time_off_history_square
            val itemDecoration = SpaceItemDecoration(ctx, R.dimen.five_dp)
            recyclerView.addItemDecoration(itemDecoration)
        }

        val layoutManager = UserListLinearLayoutManager(ctx, orientation, false)
        recyclerView.layoutManager = layoutManager

        val mAdapter = TimeOffHistoryAdapter(
            requireActivity(),
            layoutRes,
            this
        )
        recyclerView.adapter = mAdapter

        val topic = this.getPrefString("domain_name")
        // A null or empty employeeId falls back to the id stored under user_Id.
        val employeeIdOrOwn = if (employeeId?.isNotEmpty() == true) employeeId else getPrefString(
            "user_Id"
        )
        // Built from the domain_name preference, the chosen id, the end date and the strings "1"
        // and "3". The result goes unchanged to the view model's init.
        val employeeLeaveRequestByPaging = AppUtils.getEmployeeLeaveRequestByPaging(
            topic,
            employeeIdOrOwn,
            endDate,
            "1",
            3.toString()
        )
        leaveRequestViewModel.init(ctx, employeeLeaveRequestByPaging)

        // Observe Leave Requests
        leaveRequestViewModel.leaveRequestPagedListLiveData.observe(
            viewLifecycleOwner,
            LeaveRequestListObserver(
                this,
                mAdapter
            )
        )

        // Listen to Network State
        leaveRequestViewModel.networkState.observe(
            viewLifecycleOwner,
            NetworkStateObserver(
                this,
                mAdapter
            )
        )


        // Receives this fragment and the host flag; the listener is added to the RecyclerView
        // itself, not tied to a lifecycle owner.
        recyclerView.addOnScrollListener(
            TimeOffHistoryScrollListener(
                this,
                isHostedInHistoryActivity
            )
        )

        // observe if end of list reached
        leaveRequestViewModel.endOfPageReached.observe(
            viewLifecycleOwner,
            EndOfPageObserver(
                mAdapter
            )
        )

        // observe for the total item count
        leaveRequestViewModel.totalItemCount.observe(
            viewLifecycleOwner,
            TotalItemCountObserver(
                this
            )
        )
        // AddTimeOffViewModel comes from the activity's store, so an add made elsewhere in the
        // activity reaches this observer. Inside apply, this is the view model, hence the
        // qualified fragment reference.
        requireActivity().run {
            ViewModelProvider(this).run {
                get(AddTimeOffViewModel::class.java).apply {
                    addTimeOffLiveData.observe(
                        viewLifecycleOwner,
                        AddTimeOffObserver(this@TimeOffHistoryFragment)
                    )
                }
            }
        }
    }

}
