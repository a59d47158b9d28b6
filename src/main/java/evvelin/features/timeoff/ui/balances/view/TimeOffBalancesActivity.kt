/*
 * Shows a user's time-off balances on one screen. onCreate inflates the layout, sets up the
 * toolbar, shows a shimmer placeholder and then observes the view model's balance LiveData. Each
 * emission replaces the shimmer with either the grouped balance rows or an error panel, and that
 * panel's retry asks the view model again. For the current user, the toolbar's menu text opens a
 * single-date picker that accepts only dates after today; choosing one starts the future balance
 * screen with the same user name, user id and leave policy id. Each row is colored from the
 * companion's hex strings, depending on whether a limited balance has gone below zero.
 */
package evvelin.features.timeoff.ui.balances.view

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.CalendarHelper
import evvelin.features.timeoff.databinding.LayoutActivityTimeOffBalanceBinding
import evvelin.features.timeoff.databinding.TimeoffBalanceRowBinding
import evvelin.features.timeoff.ui.balances.helper.TimeOffBalanceHelper
import evvelin.features.timeoff.ui.balances.model.TimeOffBalanceArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffInfo
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel
import evvelin.libraries.common.ui.helper.extension.kotlin.toLocalDate
import evvelin.libraries.common.ui.helper.util.android.TextUtils
import evvelin.libraries.daterangepicker.DatePickerFragment
import evvelin.libraries.daterangepicker.DateSelectableFilter
import evvelin.libraries.daterangepicker.OnDateSelectedListener
import evvelin.libraries.daterangepicker.model.DatePickerConfiguration
import evvelin.libraries.daterangepicker.model.DateRange
import evvelin.libraries.daterangepicker.model.FragmentDatePickerArgs
import evvelin.libraries.daterangepicker.model.SelectionMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.LocalDate

@AndroidEntryPoint
class TimeOffBalancesActivity : Hilt_TimeOffBalancesActivity() {

    /**
     * Read from the launching intent on first access, which here always happens after onCreate has
     * begun, through the toolbar setup or the picker callback.
     */
    private val args: TimeOffBalanceArgs by lazy {
        TimeOffBalanceArgs.fromIntent(intent)
    }

    /**
     * Used as the fragment tag when the date picker is shown.
     */
    private val className = TimeOffBalancesActivity::class.simpleName

    /**
     * Keeps the last shown picker so that a later tap can dismiss it before a new one is shown,
     * instead of stacking two pickers.
     */
    private var dateRangePickerFragment: DatePickerFragment? = null

    /**
     * Scoped to this activity by viewModels, so the same instance and its last LiveData value
     * outlive configuration changes.
     */
    private val viewModel by viewModels<TimeOffBalanceViewModel>()

    /**
     * Assigned at the start of onCreate; every other method reads views through it, so none may
     * run before that.
     */
    private lateinit var binding: LayoutActivityTimeOffBalanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to be inflated before setContentView and before the toolbar setup reads
        // its views.
        binding = LayoutActivityTimeOffBalanceBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setUpToolBar()
        // The shimmer is shown before observing, so a value the LiveData already holds hides it
        // again straight away.
        startShimmerAnimation()

        observeViewModel()
    }

    private fun setUpToolBar() {
        binding.toolbar.apply {
            this.customTitle.text = this@TimeOffBalancesActivity.getString(R.string.time_off_balance)
            // The future balance entry is offered only for the current user; for anyone else the
            // menu text is GONE, so its click listener below cannot be reached.
            if(args.isCurrentUser) {
                this.customMenuTxt.visibility = View.VISIBLE
                this.customMenuTxt.text = getString(R.string.future_balance)
            } else {
                this.customMenuTxt.visibility = View.GONE
            }
            // The subtitle is set only for a non-empty name; otherwise it keeps the visibility the
            // layout gives it.
            if (args.userName.isNotEmpty()) {
                this.customSubtitle.visibility = View.VISIBLE
                this.customSubtitle.text = args.userName
            }
            backIcon.setOnClickListener {
                onBackPressed()
            }

            // Each tap records the tracking event first and then opens a fresh picker.
            customMenuTxt.setOnClickListener {
                viewModel.futureDateTracker()
                openCalendar()
            }
        }
    }

    private fun observeViewModel() {
        // Every emission, data or error, hides the shimmer first.
        viewModel.leaveBalancesData.observe(this) { data ->
            stopShimmerAnimation()
            when (data) {
                is TimeOffBalanceViewModel.TimeOffBalancesData.Data -> {
                    binding.timeoffBalanceLayout.visibility = View.VISIBLE
                    // The title changes to hours only for hourly time off; otherwise the layout's
                    // text stays.
                    if (data.isHourlyTimeOff) {
                        binding.titleTimeoffBalance.text = getString(R.string.balance_hours)
                    }
                    // The empty state needs both visible groups to be empty and at least one
                    // notice-period leave. For example, frequent=[], infrequent=[], notice=[Sick]
                    // shows the hidden-leaves layout. With all three empty, the else branch runs
                    // and hides both groups and the hidden-leaves text.
                    if (data.frequentLeaveBalances.isEmpty() &&
                        data.infrequentLeaveBalances.isEmpty() &&
                        data.noticePeriodLeaveBalances.isNotEmpty()
                    ) {
                        setNoLeavesView(true)
                    } else {
                        setNoLeavesView(false)
                        addFrequentLeaveTypes(data.frequentLeaveBalances)
                        addInfrequentLeaveTypes(data.infrequentLeaveBalances)
                        setLeavesHiddenText(data.noticePeriodLeaveBalances)
                    }
                }
                // Error is matched as a single object. Its Try Again button hides the panel, shows
                // the shimmer and requests the balances again.
                TimeOffBalanceViewModel.TimeOffBalancesData.Error -> {
                    binding.timeoffBalanceErrorLayout.apply {
                        root.visibility = View.VISIBLE
                        tvTitle.text = getString(R.string.connection_error)
                        tvSubTitle.text = getString(R.string.no_internet_error_text)
                        tvTryAgain.setOnClickListener {
                            retry()
                        }
                    }
                }
            }
        }
    }

    private fun startShimmerAnimation() {
        binding.timeoffBalanceShimmerLayout.root.visibility = View.VISIBLE
    }

    private fun stopShimmerAnimation() {
        binding.timeoffBalanceShimmerLayout.root.visibility = View.GONE
    }

    private fun addFrequentLeaveTypes(
        frequentLeaveBalances: List<TimeOffInfo>
    ) {
        // When the list is empty the whole group is GONE; otherwise one row is appended per item,
        // in list order.
        if (frequentLeaveBalances.isEmpty()) {
            binding.leaveBalanceItemsFrequent.visibility = View.GONE
        } else {
            binding.leaveBalanceItemsFrequent.visibility = View.VISIBLE
            for (value: TimeOffInfo in frequentLeaveBalances) {
                addLeaveBalanceRow(binding.leaveBalanceItemsFrequent, value)
            }
        }
    }

    private fun addInfrequentLeaveTypes(
        infrequentLeaveBalances: List<TimeOffInfo>
    ) {
        // Same rule as the frequent group, applied to the infrequent container.
        if (infrequentLeaveBalances.isEmpty()) {
            binding.leaveBalanceItemsInfrequent.visibility = View.GONE
        } else {
            binding.leaveBalanceItemsInfrequent.visibility = View.VISIBLE
            for (value: TimeOffInfo in infrequentLeaveBalances) {
                addLeaveBalanceRow(binding.leaveBalanceItemsInfrequent, value)
            }
        }
    }

    /**
     * Builds one row: the leave name, a consumed line, the balance badge and a colored indicator
     * circle. The row is then appended to the given container.
     */
    private fun addLeaveBalanceRow(
        viewGroup: LinearLayout,
        leaveTypeItem: TimeOffInfo
    ) {
        val itemBinding: TimeoffBalanceRowBinding = TimeoffBalanceRowBinding.inflate(layoutInflater)
        itemBinding.timeOffType.text = leaveTypeItem.leaveName
        val leavesAvailed: Double = leaveTypeItem.leaveBalance.leavesAvailed
        val leaveCredits: Double = leaveTypeItem.leaveBalance.leaveCredits
        val totalLeaveBalance: Double = leaveTypeItem.leaveBalance.totalLeaveBalance
        // A limited leave type whose balance went below zero is shown in the overflow colors
        val isOverflowBalance = !leaveTypeItem.leaveBalance.unlimited && totalLeaveBalance < 0.0
        val balanceColor = if (isOverflowBalance) colorLeaveBalanceOverflow else colorLeaveBalance
        val consumedColor = if (isOverflowBalance) colorLeaveConsumedOverflow else colorLeaveConsumed
        val cardBackground = if (isOverflowBalance) colorLeaveBalanceBackgroundOverflow else colorLeaveBalanceBackground
        // "0.##" keeps at most two decimals and drops trailing zeros, so 2.0 prints "2" and 1.5
        // prints "1.5".
        val numberFormat: NumberFormat = DecimalFormat("0.##")
        val leavesAvailedText = getString(R.string.time_off_consumed, numberFormat.format(leavesAvailed).toString())
        val leaveCreditsText = getString(R.string.time_off_overflow_limit, numberFormat.format(leaveCredits).toString())
        // In the overflow case the consumed text takes the overflow color. The credit limit text
        // is then appended in the normal consumed color, after two &nbsp entities, and the
        // combined HTML is parsed once below.
        var consumedText =  TextUtils.makeColoredSpanText(leavesAvailedText, consumedColor)
        if (isOverflowBalance) {
            consumedText += "&nbsp&nbsp${TextUtils.makeColoredSpanText(leaveCreditsText, colorLeaveConsumed)}"
        }
        itemBinding.timeOffConsumed.text = TextUtils.fromHtml(consumedText ?: "")
        // An unlimited type shows the unlimited label and ignores totalLeaveBalance. Because
        // isOverflowBalance is false for it, the badge keeps the normal background.
        if (leaveTypeItem.leaveBalance.unlimited) {
            itemBinding.timeOffBalanceInt.text = getString(R.string.unlimited)
        } else {
            val balance = TextUtils.makeColoredSpanText(numberFormat.format(totalLeaveBalance).toString(), balanceColor)
            itemBinding.timeOffBalanceInt.text = TextUtils.fromHtml(balance ?: "")
        }
        // The badge background tint comes from the chosen hex string, parsed by the helper.
        itemBinding.timeOffBalanceInt.backgroundTintList = ColorStateList.valueOf(
            TimeOffBalanceHelper.parseColor(cardBackground)
        )
        // The indicator is a solid circle in the leave type's own color, sized by converting
        // SOLID_CIRCLE_DP to pixels for this display.
        itemBinding.timeOffTypeIndicator.setImageDrawable(
            TimeOffBalanceHelper.getSolidCircle(
                leaveTypeItem.color,
                TimeOffBalanceHelper.convertDpToPx(this, TimeOffBalanceHelper.SOLID_CIRCLE_DP)
            )
        )
        viewGroup.addView(itemBinding.root)
    }

    /**
     * Exactly one of the balance list and the hidden-leaves layout is visible after each call.
     */
    private fun setNoLeavesView(isNoLeaves: Boolean) {
        if (isNoLeaves) {
            binding.timeoffBalanceLayout.visibility = View.GONE
            binding.layoutTimeOffLeavesHidden.visibility = View.VISIBLE
        } else {
            binding.timeoffBalanceLayout.visibility = View.VISIBLE
            binding.layoutTimeOffLeavesHidden.visibility = View.GONE
        }
    }

    /**
     * The sentence depends on how many notice-period leaves there are. One or two use every name;
     * three or more use the multiple form with only the first two names.
     */
    private fun setLeavesHiddenText(noticePeriodLeaveBalances: List<TimeOffInfo>) {
        if (noticePeriodLeaveBalances.isEmpty()) {
            binding.txtHiddenLeaves.visibility = View.GONE
        } else {
            binding.txtHiddenLeaves.visibility = View.VISIBLE
            val leaves: String = when (noticePeriodLeaveBalances.size) {
                1 -> {
                    getString(
                        R.string.waiting_period_one_time_off,
                        noticePeriodLeaveBalances[0].leaveName
                    )
                }

                2 -> {
                    getString(
                        R.string.waiting_period_two_time_offs,
                        noticePeriodLeaveBalances[0].leaveName,
                        noticePeriodLeaveBalances[1].leaveName
                    )
                }

                else -> {
                    getString(
                        R.string.waiting_period_multiple_time_offs,
                        noticePeriodLeaveBalances[0].leaveName,
                        noticePeriodLeaveBalances[1].leaveName
                    )
                }
            }
            binding.txtHiddenLeaves.text = leaves
        }
    }

    /**
     * Returns the screen to its loading state before requesting again, so the next emission hides
     * the shimmer as on first load.
     */
    private fun retry() {
        binding.timeoffBalanceErrorLayout.root.visibility = View.GONE
        startShimmerAnimation()
        viewModel.getLeaveBalances()
    }

    private fun openCalendar() {
        val todayDate = CalendarHelper.todayDate.toLocalDate()
        val currentDate = CalendarHelper.todayDate.toLocalDate()
        // The picker range runs from today to one year and one day after today. Today lies inside
        // the range, but the selectable filter below rejects it.
        val endDate = todayDate.plusDays(1).plusYears(1)
        val calendarDateRange =
            DateRange(currentDate, endDate)

        val datePickerConfig = DatePickerConfiguration(
            title = getString(R.string.select_future_date),
            constraintRange = calendarDateRange,
            selectionMode = SelectionMode.Single(selectedDate = null)
        )

        showDatePickerToPickTimeOffRange(datePickerConfig)
    }

    private fun showDatePickerToPickTimeOffRange(
        datePickerConfig: DatePickerConfiguration
    ) {
        // Dismisses any picker still open from an earlier tap before the new one is built.
        dateRangePickerFragment?.dismiss()
        val datePickerArgs = FragmentDatePickerArgs(configuration = datePickerConfig)
        val fragment = DatePickerFragment.getInstance(datePickerArgs).apply {
            setDateSelectableFilter(object : DateSelectableFilter {
                // Strictly after today, so today and every earlier date are disabled.
                override fun isDateSelectable(date: LocalDate): Boolean =
                    date > CalendarHelper.todayDate.toLocalDate()

                // Disabled dates up to and including today get the error message. When the date
                // asked about is today, the view model's current-date tracker is also called, once
                // for each time the picker asks.
                override fun getMessageForDateDisabled(date: LocalDate): String? {
                    if (date == CalendarHelper.todayDate.toLocalDate()) {
                        viewModel.currentDateTracker()
                    }
                    return if (date <= CalendarHelper.todayDate.toLocalDate()) {
                        getString(R.string.error_current_date_selection)
                    } else {
                        null
                    }
                }
            })

            setOnDateSelectedListener(object : OnDateSelectedListener {
                // Only the first selected date is passed on; an empty selection starts nothing.
                override fun onSelected(selectedDates: List<LocalDate>) {
                    if (selectedDates.isNotEmpty()) {
                        TimeOffFutureBalanceActivity.getIntent(
                            this@TimeOffBalancesActivity,
                            TimeOffFutureBalanceArgs(
                                userName = args.userName,
                                date = selectedDates[0],
                                userId = args.userId,
                                leavePolicyId = args.leavePolicyId,

                            )
                        ).also { startActivity(it) }
                    }

                } })
        }
        // Stored before show so that the next call can dismiss this instance.
        dateRangePickerFragment = fragment
        fragment.show(supportFragmentManager, className)
    }

    companion object {
        /**
         * Hex color strings, parsed by TimeOffBalanceHelper.parseColor for the badge tint and
         * passed to makeColoredSpanText for the text spans.
         */
        const val colorLeaveBalance = "#183247"
        const val colorLeaveConsumed = "#79888e"
        const val colorLeaveBalanceBackground = "#F8F9FA"
        const val colorLeaveBalanceOverflow = "#d9616e"
        const val colorLeaveConsumedOverflow = "#d9616e"
        const val colorLeaveBalanceBackgroundOverflow = "#FFE6E9"

        /**
         * Puts args under the "KEY_ARGS" extra and starts this screen from the given activity.
         * Because putExtra is used, args must be a Parcelable or Serializable type.
         */
        fun startTimeOffBalancesActivity(activity: Activity, args: TimeOffBalanceArgs) {
            val intent = Intent(activity, TimeOffBalancesActivity::class.java).apply {
                putExtra("KEY_ARGS", args)
            }
            activity.startActivity(intent)
        }
    }
}
