/*
 * Handles the "selected date range" case (type 4). The user picks start and end days in a bottom
 * calendar dialog, and time offs for that span are loaded through the view model.
 * observeAvailability is overridden to read the view model's selectedDates pair, not a range
 * index, and it calls loadTimeOffs with a DateRangeCallback. The parent TeamCalendarFragment's
 * tabSelectedData drives onChanged, which opens or dismisses the dialog. The selectedDates and
 * noInternet updates are handed to DatesObserver and NoInternetObserver. The dialog is dismissed
 * and cleared in onDestroyView.
 */
package com.ralrolor.evvelin.timeoff.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.client.core.common.model.CalendarItem
import app.client.core.team.model.LeaveDateUtils
import app.client.core.timeoff.listener.CloseClickListener
import app.client.core.timeoff.listener.DateRangeCallback
import app.client.core.timeoff.listener.DatesObserver
import app.client.core.timeoff.listener.DoneClickListener
import app.client.core.timeoff.listener.NoInternetObserver
import com.ralrolor.evvelin.R
import com.squareup.timessquare.CalendarPickerView
import java.util.Calendar
import java.util.Date

class TeamAvailabilitySelectDateFragment(private val user: CalendarItem) : TeamAvailabilityListFragment(4, user),
    Observer<Any?> {

    /**
     * When the fragment is rebuilt through this constructor, user is a blank CalendarItem.
     */
    constructor() : this(CalendarItem())

    private var dateDialog: Dialog? = null
    private var calendarDialog: Dialog? = null

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * The dateRange argument is ignored here, because the dates come from selectedDates.
     */
    override fun observeAvailability(dateRange: Int) {
        val timeInMiddle = viewModel.selectedDates.value
        if (timeInMiddle != null) {

            // The pair becomes a list so that first() and last() give the start and end of the
            // range.
            val dates = listOf(timeInMiddle.first, timeInMiddle.second)

            loadTimeOffsForDates(dates)
        } else {
            // No range picked yet, so there is nothing to load
            (parentFragment as? TeamCalendarFragment)?.hideRefreshing()
        }

    }

    /**
     * Returns without loading anything when the parent is not a TeamCalendarFragment or has no
     * current filter.
     */
    private fun loadTimeOffsForDates(timeInMiddle: List<Date>) {
        val tabsFragment = (parentFragment as? TeamCalendarFragment)

        tabsFragment ?: return

        val currentFilter = tabsFragment.filterHolder?.current() ?: return

        // This local range index comes from the current filter's type, and the filter's id selects
        // whose time offs load.
        val dateRangeType: Int = viewModel.getFilterIndex(currentFilter.type)
        val userId: String? = currentFilter.id

        val callback = DateRangeCallback(this)

        viewModel.loadTimeOffs(getUserInfo("domain_name"), userId, timeInMiddle.first(), timeInMiddle.last(), dateRangeType, callback)
    }

    fun showCalendarDialog() {

        val mContext = requireContext()
        val user = this.user
        // Builds a new dialog only when none is showing, so repeated taps do not stack dialogs.
        if(calendarDialog == null || calendarDialog?.isShowing != true) {
            calendarDialog = Dialog(mContext)
            val window = calendarDialog?.getWindow()
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setGravity(Gravity.BOTTOM)

            @SuppressLint("InflateParams") val timeOffCalendarLayout = View.inflate(activity?.baseContext, R.layout.layout_calendar, null)
            val calendarView = timeOffCalendarLayout.findViewById<CalendarPickerView>(R.id.calendar_view)
            val doneSelectingText = timeOffCalendarLayout.findViewById<TextView>(R.id.done)

            doneSelectingText.setOnClickListener(
                DoneClickListener(calendarDialog!!, calendarView, this, user)
            )
            val close = timeOffCalendarLayout.findViewById<ImageView>(R.id.close_button)
            close.setOnClickListener(CloseClickListener(calendarDialog!!))

            calendarView.setTypeface(Typeface.create(android.graphics.Typeface.SANS_SERIF, android.graphics.Typeface.NORMAL))
            calendarView.isHorizontalScrollBarEnabled = true
            calendarView.isVerticalScrollBarEnabled = false

            // The picker's bounds are one year before the policy's first date and two years after
            // its last date. For example, a policy running from year N to year N+1 gives a picker
            // from year N-1 to year N+3.
            val groupJoiningDate = LeaveDateUtils.getFirstDate(user.leavePolicy, null)
            val groupCloseDate = LeaveDateUtils.getLastDate(user.leavePolicy)

            val calendarMinDate = Calendar.getInstance()
            calendarMinDate.time = groupJoiningDate
            calendarMinDate.add(Calendar.YEAR, -1)
            val minDate = calendarMinDate.time

            val calendarMaxDate = Calendar.getInstance()
            calendarMaxDate.time = groupCloseDate
            calendarMaxDate.add(Calendar.YEAR, 2)
            val maxDate = calendarMaxDate.time

            // RANGE mode lets the user select a start day and an end day.
            calendarView.init(minDate, maxDate).inMode(CalendarPickerView.SelectionMode.RANGE)
            calendarDialog!!.setContentView(timeOffCalendarLayout)

            calendarDialog!!.show()
            calendarView.l(Date())
            // Once the dialog is shown, its window is sized to full width and wraps the content
            // height.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun toggleSelectDateLayout(show: Boolean) {
        binding.selectDateLayout.visibility = if(show) View.VISIBLE else View.GONE
        binding.availabilityTabsLayout.visibility = if(show) View.GONE else View.VISIBLE
    }

    /**
     * The value is cast to Boolean. True opens the dialog; false dismisses it only if it is
     * showing.
     */
    override fun onChanged(t: Any?) {
        if(t as Boolean)
            showCalendarDialog()
        else {
            if (calendarDialog != null && calendarDialog?.isShowing == true) {
                calendarDialog?.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The superclass sets the layout manager and subscribes to filterData, and this must
        // happen before the setup below.
        super.onViewCreated(view, savedInstanceState)

        // The dialog is driven by the parent's tabSelectedData only when the parent is a
        // TeamCalendarFragment.
        val openDialogLiveData = (parentFragment as? TeamCalendarFragment)?.tabSelectedData
        openDialogLiveData?.observe(viewLifecycleOwner, this)


        binding.selectDateButton.setOnClickListener {
            showCalendarDialog()
        }

        // This fragment always shows the select-date layout in place of the tabs layout.
        toggleSelectDateLayout(true)

        viewModel.selectedDates.observe(viewLifecycleOwner, DatesObserver(this))
        viewModel.noInternet.observe(viewLifecycleOwner, NoInternetObserver(this))
    }

    override fun onDestroyView() {
        // Dismissing and clearing the dialog here keeps it from outliving the view, and the next
        // showCalendarDialog builds a fresh one.
        calendarDialog?.dismiss()
        calendarDialog = null
        super.onDestroyView()
    }
}
