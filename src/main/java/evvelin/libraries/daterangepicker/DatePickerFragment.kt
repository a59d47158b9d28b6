/*
 * Shows a date picker dialog at the bottom of the screen, built on a times-square
 * CalendarPickerView, for picking one date or a range. onCreate loads configuration from the
 * arguments, and onCreateView then sets up, fills and wires the calendar. The host may attach a
 * DateSelectableFilter to accept or reject days, and an OnDateSelectedListener that receives the
 * chosen dates as LocalDate values.
 */
package evvelin.libraries.daterangepicker

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.squareup.timessquare.CalendarPickerView

import evvelin.libraries.common.ui.helper.extension.android.setupWidthToMatchParent
import evvelin.libraries.common.ui.helper.extension.kotlin.toDate
import evvelin.libraries.common.ui.helper.extension.kotlin.toLocalDate
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import evvelin.libraries.daterangepicker.adapter.FTDayViewAdapter
import evvelin.libraries.daterangepicker.databinding.FragmentDatePickerBinding
import evvelin.libraries.daterangepicker.model.DatePickerConfiguration
import evvelin.libraries.daterangepicker.model.FragmentDatePickerArgs
import evvelin.libraries.daterangepicker.model.SelectionMode

import java.util.Date

class DatePickerFragment : DialogFragment() {

    private lateinit var binding: FragmentDatePickerBinding
    private lateinit var configuration: DatePickerConfiguration

    /**
     * These are held only in fields, not in arguments; while they are null, every day is
     * selectable and no callback fires.
     */
    private var dateConfiguredListener: DateSelectableFilter? = null
    private var dateListener: OnDateSelectedListener? = null

    private fun addListeners() {
        binding.cpvCalendar.setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
            // Only the fact that something changed is passed on; the current selection is read
            // back from the calendar later.
            override fun onDateSelected(date: Date) = this@DatePickerFragment.onDateSelected()

            override fun onDateUnselected(date: Date) = this@DatePickerFragment.onDateUnselected()
        })
        binding.ivClose.setOnClickListener { onCloseClicked() }
        binding.btnDone.setOnClickListener { onDoneClicked() }
    }

    private fun initializeArguments() {
        val args = FragmentDatePickerArgs.fromBundle(requireArguments())
        configuration = args.configuration
    }

    private fun initializeViews() {
        binding.cpvCalendar.setCustomDayView(FTDayViewAdapter())
        // Done appears only in Range mode; in Single mode, tapping a day closes the dialog by
        // itself.
        binding.btnDone.visibility =
            if (configuration.selectionMode is SelectionMode.Range) View.VISIBLE else View.GONE
    }

    private fun onDateSelected() {
        // In Range mode the dialog stays open until Done is pressed.
        if (configuration.selectionMode is SelectionMode.Single) {
            sendOnSelectedCallbackAndDismiss()
            dismiss()
        }
    }

    private fun onDateUnselected() = Unit

    private fun onDoneClicked() {
        sendOnSelectedCallbackAndDismiss()
        dismiss()
    }

    private fun onInvalidDateSelected(date: Date) {
        // The filter can return null to reject a date without showing any message.
        val errorMessage = dateConfiguredListener?.getMessageForDateDisabled(date.toLocalDate())
        errorMessage?.let {
            SnackBarUtil.showSnackBar(binding.root, message = it, style = SnackBarStyle.REGULAR)
        }
    }

    private fun populateView() {
        binding.tvTitle.text = configuration.title

        binding.cpvCalendar.run {
            // Every date is selectable unless a filter says otherwise
            setDateSelectableFilter { date ->
                dateConfiguredListener?.isDateSelectable(date.toLocalDate()) ?: true
            }
            setOnInvalidDateSelectedListener { date -> onInvalidDateSelected(date) }
            // The constraint range bounds the days the calendar offers; the mode and preselected
            // dates are applied through the initializer it returns.
            val initializer = init(
                configuration.constraintRange.startDate.toDate(),
                configuration.constraintRange.endDate.toDate()
            )

            when (val selectionMode = configuration.selectionMode) {
                is SelectionMode.Single -> {
                    // If selectedDate is null, nothing is preselected.
                    selectionMode.selectedDate?.let { initializer.withSelectedDates(listOf(it.toDate())) }
                }

                is SelectionMode.Range -> {
                    // Either end of the range may be null; the picker takes only the ends that are set.
                    val dates: Array<Date?> = arrayOf(
                        selectionMode.selectedRange?.startDate?.takeIf { selectionMode.selectedRange?.startDate != null }
                            ?.toDate(),
                        selectionMode.selectedRange?.endDate?.takeIf { selectionMode.selectedRange?.endDate != null }
                            ?.toDate()
                    )
                    // Null ends are dropped, so a range with only one end set preselects one day.
                    // For example, start 3 May and end 7 May gives [3 May, 7 May], with insertion
                    // order kept.
                    val datesSet = LinkedHashSet<Date>().apply { dates.filterNotNull().toCollection(this) }
                    // The mode is set before the dates are applied, so that two dates are taken as
                    // the ends of a range.
                    initializer.inMode(CalendarPickerView.SelectionMode.RANGE)
                    initializer.withSelectedDates(datesSet)
                }
            }
        }
    }

    private fun sendOnSelectedCallbackAndDismiss() {
        // If the selection is empty, for example when Done is pressed before any tap, the listener
        // is skipped but the dialog still closes.
        val selectedDates = binding.cpvCalendar.selectedDates
        val dates = selectedDates.map { it.toLocalDate() }
        if (dates.isNotEmpty()) {
            dateListener?.onSelected(dates)
        }
        dismiss()
    }

    private fun onCloseClicked() {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // requestFeature has to come before the window gets content, so it is done here,
            // before the view from onCreateView is attached.
            requestFeature(Window.FEATURE_NO_TITLE)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDatePickerBinding.inflate(inflater, container, false)
        // configuration has already been set by onCreate, which runs before onCreateView.
        initializeViews()
        populateView()
        addListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWidthToMatchParent()
    }

    /**
     * The calendar's filter lambda reads this field each time it checks a day, so a filter set
     * after the view is built still applies to later checks.
     */
    fun setDateSelectableFilter(
        listener: DateSelectableFilter
    ) {
        dateConfiguredListener = listener
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        dateListener = listener
    }

    companion object {

        /**
         * The arguments survive recreation through the bundle; the listeners must be set
         * separately on the instance this returns.
         */
        fun getInstance(args: FragmentDatePickerArgs): DatePickerFragment {
            val fragment = DatePickerFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }
}
