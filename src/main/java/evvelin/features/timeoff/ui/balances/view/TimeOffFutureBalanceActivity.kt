/*
 * Shows time-off balances projected to a chosen future date and lets the user change that date or
 * open one balance in detail. The view model drives the screen through two LiveData streams: view
 * states (loading, error, data) switch the loading, error and content panes, and events open the
 * date picker. A data state not flagged isFutureLeaveBalance fills frequentLeaveBalance and builds
 * the RecyclerView and adapter, while flagged states and row-level errors only redraw rows in that
 * same list. Picking a date writes it into args, marks every row loading and asks the view model
 * to reload, while tapping a row retries failed rows, reports an unlimited balance, or opens the
 * detail screen.
 */
package evvelin.features.timeoff.ui.balances.view

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.CalendarHelper
import evvelin.features.timeoff.databinding.ActivityTimeOffFutureBalanceBinding
import evvelin.features.timeoff.ui.balances.adapter.TimeOffFutureBalanceAdapter
import evvelin.features.timeoff.ui.balances.model.FutureTimeOffInfo
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceDetailArgs
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceViewData
import evvelin.features.timeoff.ui.balances.model.TimeOffFutureBalanceViewState
import evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceViewModel
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.ui.helper.extension.android.isNetworkAvailable
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.helper.extension.kotlin.toLocalDate
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import evvelin.libraries.daterangepicker.DatePickerFragment
import evvelin.libraries.daterangepicker.DateSelectableFilter
import evvelin.libraries.daterangepicker.OnDateSelectedListener
import evvelin.libraries.daterangepicker.model.DatePickerConfiguration
import evvelin.libraries.daterangepicker.model.FragmentDatePickerArgs
import java.time.LocalDate

@AndroidEntryPoint
class TimeOffFutureBalanceActivity : Hilt_TimeOffFutureBalanceActivity(){
    private lateinit var binding: ActivityTimeOffFutureBalanceBinding
    /**
     * Created only in setRecyclerView; the refresh paths in renderDataState and showErrorView
     * check isInitialized and fall back to a fetch, but showItemsLoading and showErrorItemsLoading
     * expect it to exist already.
     */
    private lateinit var timeOffFutureBalanceAdapter: TimeOffFutureBalanceAdapter

    private val className = TimeOffFutureBalanceActivity::class.simpleName


    private val viewModel: TimeOffFutureBalanceViewModel by viewModels()
    /**
     * Rows shown by the list; the adapter is built over this instance, so statuses are changed
     * here in place and redrawn with notifyDataSetChanged. renderDataState appends to it rather
     * than replacing its contents.
     */
    private val frequentLeaveBalance: ArrayList<FutureTimeOffInfo> = arrayListOf()
    /**
     * Parsed from the launching intent on first use; its date is overwritten when the user picks a
     * new date, and that date is what the detail screen receives.
     */
    private val args: TimeOffFutureBalanceArgs by lazy {
        TimeOffFutureBalanceArgs.fromIntent(intent)
    }

    companion object {
        /**
         * Subtracted from the frequent row count to get the index of the last frequent row: with 3
         * frequent rows that is position 2.
         */
        const val ITEM_SPACE = 1


        /**
         * Compared with a row's futureBalance ignoring case, so "unlimited" also matches; such
         * rows show a message instead of opening details.
         */
        const val unlimited = "Unlimited"
        /**
         * The args travel under KEY_ARGS, which has to match the key
         * TimeOffFutureBalanceArgs.fromIntent reads for args to load.
         */
        fun getIntent(context: Context, args: TimeOffFutureBalanceArgs): Intent {
            val intent = Intent(context, TimeOffFutureBalanceActivity::class.java)
            intent.putExtra(
                "KEY_ARGS",
                args
            )
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOffFutureBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeViews()
    }

    /**
     * Starts with content visible and loading and error hidden, shows the start date, then
     * subscribes last so any delivered state lands on views already set up.
     */
    private fun initializeViews() {
        setUpToolBar()
        binding.loading.root.visibility = View.GONE
        binding.error.root.visibility = View.GONE
        binding.content.root.visibility = View.VISIBLE
        binding.tietPeriod.setText(FTDateUtils.formatLocalDate(args.date, FTDateTimeFormatters.MMM_dd_yyyy_FORMATTER))
        binding.tietPeriod.setOnClickListener(this::onTimeOffPeriodClick)
        setUpViewModelBindings()
    }

    /**
     * The picker opens only through the view model, which answers with a DatePicker event; offline
     * the tap just shows a snackbar.
     */
    private fun onTimeOffPeriodClick(view: View) {
        if (isNetworkAvailable()) {
            viewModel.onTimeOffPeriodClicked()
        } else {
            SnackBarUtil.showSnackBar(
                binding.root,
                getString(R.string.no_network_message),
                SnackBarStyle.ERROR
            )
        }
    }

    private fun setUpViewModelBindings() {
        viewModel.getFutureBalanceViewState.observe(this, ::onViewStateChanged)
        viewModel.getFutureBalanceEvent.observe(this, ::onViewModelEvent)
    }

    private fun onViewModelEvent(event: TimeOffFutureBalanceViewModel.Event) {
        handleEvent(event)
    }

    private fun onViewStateChanged(viewState: TimeOffFutureBalanceViewState) {
        renderViewState(viewState)
    }

    private fun handleEvent(event: TimeOffFutureBalanceViewModel.Event) {
        when(event) {
            is TimeOffFutureBalanceViewModel.Event.DatePicker -> {
                showDatePickerToPickTimeOffRange(event.datePickerConfiguration)
            }
        }
    }

    private fun renderViewState(viewState: TimeOffFutureBalanceViewState) {
        when (viewState) {
            is TimeOffFutureBalanceViewState.Loading -> {
                startShimmerAnimation()
            }

            is TimeOffFutureBalanceViewState.Error -> {
                showErrorView(viewState.leaveTypeId, viewState.exception)
            }

            is TimeOffFutureBalanceViewState.Data -> {
                renderDataState(viewState.data)
            }
        }.exhaustive
    }

    /**
     * A state flagged isFutureLeaveBalance only redraws existing rows, or requests a fetch if the
     * list is not built yet. Any other data state sets the hourly title when needed, appends its
     * items and builds the list with frequentItemsCount as the number of frequent rows.
     * stopShimmerAnimation only hides the loading pane; content becomes visible again through
     * renderContent at the end of setRecyclerView.
     */
    private fun renderDataState(data: TimeOffFutureBalanceViewData) {
        stopShimmerAnimation()
        if (data.isFutureLeaveBalance) {
            if (::timeOffFutureBalanceAdapter.isInitialized) {
                timeOffFutureBalanceAdapter.notifyDataSetChanged()
            } else {
                viewModel.getFutureLeaveBalance()
            }
        } else {
            if (data.isHourlyTimeOff) {
                binding.content.titleTimeoffBalance.text = getString(R.string.balance_hours)
            }
            frequentLeaveBalance.addAll(data.futureTimeOffInfoList)
            setRecyclerView(data.frequentItemsCount)
        }
    }

    private fun showDatePickerToPickTimeOffRange(datePickerConfiguration : DatePickerConfiguration){
        val datePickerArgs = FragmentDatePickerArgs(datePickerConfiguration)
        val datePickerFragment = DatePickerFragment.getInstance(datePickerArgs)
        datePickerFragment.setDateSelectableFilter(object : DateSelectableFilter {
            override fun getMessageForDateDisabled(date: LocalDate): String? {
                // Rendering today as a disabled date also sends a tracking call to the view model.
                if (date == CalendarHelper.todayDate.toLocalDate()){
                    viewModel.currentDateTracker()
                }
                // Dates after today get no message; today and earlier get the current-date error,
                // so today is disabled and tomorrow is selectable, matching isDateSelectable
                // below.
                return if (date > CalendarHelper.todayDate.toLocalDate()) null else datePickerFragment.getString(R.string.error_current_date_selection)
            }


            override fun isDateSelectable(date: LocalDate): Boolean {
                return date > CalendarHelper.todayDate.toLocalDate()
            }
        })
        datePickerFragment.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onSelected(selectedDates: List<LocalDate>) {
                // Only the first selected date is used.
                if (selectedDates.isEmpty()) return
                if (selectedDates.isNotEmpty()) {
                    viewModel.changeDateTracker()
                    val additionalInfoPeriod = FTDateUtils.formatLocalDate(selectedDates[0], FTDateTimeFormatters.MMM_dd_yyyy_FORMATTER)
                    args.date = selectedDates[0]
                    binding.tietPeriod.setText(additionalInfoPeriod)
                    // Marks every row loading and requests a reload for the new date; this touches
                    // the adapter, so the list must already be built.
                    showItemsLoading()
                }
            }
        })
        // The class name serves as the fragment tag.
        datePickerFragment.show(supportFragmentManager, className)
    }

    private fun showErrorView(leaveTypeId: String, e: Exception) {
        stopShimmerAnimation()
        // An empty leaveTypeId replaces the whole content with the error view. Any other id keeps
        // the list and only refreshes its rows. If the adapter is not built yet, a fetch is started
        // instead.
        if (leaveTypeId.isEmpty()) {
            renderError(e.isNetworkError())
        } else {
            if (::timeOffFutureBalanceAdapter.isInitialized) {
                timeOffFutureBalanceAdapter.notifyDataSetChanged()
            } else {
                viewModel.getFutureLeaveBalance()
            }
            // With a non-empty id the list stays on screen, so a network failure is reported by
            // snackbar instead.
            if (e.isNetworkError())
                SnackBarUtil.showSnackBar(binding.root, getString(R.string.no_network_message), SnackBarStyle.ERROR)
        }
    }


    /**
     * Swaps content for the error pane. Its retry action shows content and then runs retry, which
     * hides content again under the loading pane, so the net effect is loading until the next
     * state arrives.
     */
    private fun renderError(isNetworkError: Boolean) {
        binding.content.root.visibility = View.GONE
        binding.error.root.visibility = View.VISIBLE
        binding.error.setError(isNetworkError, { renderContent(); retry() }, applicationContext)
    }

    /**
     * The loading pane is left as it is.
     */
    private fun renderContent() {
        binding.content.root.visibility = View.VISIBLE
        binding.error.root.visibility = View.GONE
    }

    private fun setUpToolBar() {
        binding.toolbar.customTitle.text = getString(R.string.future_balance_calculator)
        binding.toolbar.backIcon.setOnClickListener(this::onToolbarBackClick)
    }

    private fun retry() {
        binding.error.root.visibility = View.GONE
        startShimmerAnimation()
        viewModel.getFutureLeaveBalance()
    }

    private fun onToolbarBackClick(view: View) {
        onBackPressed()
    }

    /**
     * Shimmer here is only visibility: content hidden, loading pane shown.
     */
    private fun startShimmerAnimation() {
        binding.content.root.visibility = View.GONE
        binding.loading.root.visibility = View.VISIBLE
    }

    /**
     * Content stays hidden; callers that need it visible call renderContent.
     */
    private fun stopShimmerAnimation() {
        binding.loading.root.visibility = View.GONE
    }

    fun showItemsLoading() {
        frequentLeaveBalance.forEach { it.status = FutureTimeOffInfo.STATUS_LOADING }
        timeOffFutureBalanceAdapter.notifyDataSetChanged()
        setupLeaveBalanceListData()
    }

    /**
     * Only rows in STATUS_FAILED go back to loading; loaded rows keep their values, so with two of
     * five rows failed only those two reload visually.
     */
    private fun showErrorItemsLoading() {
        frequentLeaveBalance.forEach {
            if (it.status == FutureTimeOffInfo.STATUS_FAILED) it.status = FutureTimeOffInfo.STATUS_LOADING }
        timeOffFutureBalanceAdapter.notifyDataSetChanged()
        setupLeaveBalanceListData()
    }

    /**
     * count is the number of frequent rows at the top of the list and marks where the divider
     * goes. Builds the layout manager, divider decoration and adapter, attaches them, then
     * requests balances and shows content.
     */
    private fun setRecyclerView(count: Int) {
        val linearLayoutManager =
            LinearLayoutManager(applicationContext).also { layoutManager ->
                binding.content.futureLeaveBalanceRecyclerView.layoutManager = layoutManager
                binding.content.futureLeaveBalanceRecyclerView.addItemDecoration(object : DividerItemDecoration(this, layoutManager.orientation) {
                    private val mDivider = ContextCompat.getDrawable(applicationContext, R.drawable.recycler_view_divider)!!

                    // Only the last frequent item gets a bottom offset
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        val holder = binding.content.futureLeaveBalanceRecyclerView.findContainingViewHolder(view)
                        // Views without a holder or adapter position return with outRect
                        // unchanged.
                        val position = holder?.absoluteAdapterPosition ?: return
                        if (count > 0) {
                            // With count 3, positions 0, 1 and 3 get no offset and position 2 gets
                            // a bottom offset of 1, since the indexed assignment calls Rect.set(0,
                            // 0, 0, 1).
                            if (position != count - ITEM_SPACE) outRect.set(0, 0, 0, 0) else outRect[0, 0, 0] = 1
                        }

                    }

                    // Draws the divider below the last frequent item
                    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                        if (count > 0) {
                            val left = parent.paddingLeft
                            val right = parent.width - parent.paddingRight
                            // The child at index count minus one is compared with its adapter
                            // position, so the divider is drawn only when the visible children
                            // start at position 0. With count 3 at the top of the list, index 2 is
                            // position 2 and gets the divider; scrolled down one row, index 2 is
                            // position 3 and nothing is drawn.
                            val child = parent.getChildAt(count - 1)
                            for (i in 0 until parent.childCount) {
                                if (i == count - 1 && parent.getChildAdapterPosition(child) == count - 1) {
                                    val itemView = parent.getChildAt(i)
                                    val params = itemView.layoutParams as RecyclerView.LayoutParams
                                    val top =
                                        itemView.bottom + params.bottomMargin
                                    // The divider starts below the item's bottom margin, spans the
                                    // padded width and is as tall as the drawable's intrinsic
                                    // height.
                                    val bottom = top + mDivider.intrinsicHeight
                                    mDivider.setBounds(left, top, right, bottom)
                                    mDivider.draw(c)
                                }

                            }
                        }
                    }
                })
            }
        this.timeOffFutureBalanceAdapter = TimeOffFutureBalanceAdapter(frequentLeaveBalance, callBackInterface = { item, isError ->
            run {
                // isError marks a tapped failed row: online it retries every failed row, offline
                // it shows the no-network snackbar.
                if (isError) if (isNetworkAvailable()) {
                    showErrorItemsLoading()
                } else {
                    SnackBarUtil.showSnackBar(
                        binding.root,
                        getString(R.string.no_network_message),
                        SnackBarStyle.ERROR
                    )
                }

                else if (item.futureBalance.equals(unlimited, ignoreCase = true)) {
                    // A balance reading Unlimited in any case shows a message naming the leave
                    // instead of opening details.
                    SnackBarUtil.showSnackBar(
                        binding.root,
                        getString(R.string.error_unlimited_time_off_balance, item.leaveName),
                        SnackBarStyle.REGULAR
                    )
                } else {
                    viewModel.futureDateDetailTracker()
                    // Otherwise the tap is tracked and the detail screen opens with the leave type
                    // id as text, its name and the currently chosen date.
                    TimeOffFutureBalanceDetailActivity.startTimeOffFutureBalanceDetailActivity(this, TimeOffFutureBalanceDetailArgs(item.leaveTypeId.toString(), item.leaveName, args.date))
                }
            }
        })
        binding.content.futureLeaveBalanceRecyclerView.adapter = timeOffFutureBalanceAdapter
        (binding.content.futureLeaveBalanceRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Balances for the selected date are requested only after the adapter is attached, so row
        // updates have a list to redraw.
        setupLeaveBalanceListData()
        renderContent()
    }

    private fun setupLeaveBalanceListData() {
        // Shared reload request for the first build, a date change and a failed-row retry.
        viewModel.loadLeaveBalanceForSelectedDate()
    }

}
