/*
 * Shows a scrollable calendar of upcoming holidays, grouped by year and then month, with each year
 * header pinned at the top while its months scroll past. onCreate builds the screen, shows the
 * loading state and then observes the view model's holiday list. Each Data emission clears the
 * container and the sticky headers, then rebuilds everything: a year row, one row per Months
 * constant, and a trailing spacer. It then scrolls to the row tagged as the current month. An
 * Error emission shows an error layout whose retry returns to loading and asks the view model to
 * reload.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityUpcomingHolidaysBinding
import evvelin.features.timeoff.databinding.UpcomingHolidayMonthBinding
import evvelin.features.timeoff.databinding.UpcomingHolidaysEmptyMonthBinding
import evvelin.features.timeoff.databinding.UpcomingHolidaysMonthRowBinding
import evvelin.features.timeoff.databinding.UpcomingHolidaysYearRowBinding
import evvelin.features.timeoff.ui.upcomingHolidays.helper.UpcomingHolidaysHelper
import evvelin.features.timeoff.ui.upcomingHolidays.model.HolidaysCalendar
import evvelin.features.timeoff.ui.upcomingHolidays.model.Months
import evvelin.features.timeoff.ui.upcomingHolidays.model.TimeOffUpcomingHolidaysArgs
import evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel
import evvelin.features.timeoff.ui.upcomingHolidays.viewmodel.UpcomingHolidaysViewModel.HolidaysListData
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.ui.helper.util.android.DisplayUtils

import java.time.LocalDate

import java.util.ArrayList

@AndroidEntryPoint
class UpcomingHolidaysActivity : Hilt_UpcomingHolidaysActivity() {

    private lateinit var binding: ActivityUpcomingHolidaysBinding
    private val viewModel: UpcomingHolidaysViewModel by viewModels()

    /**
     * Built lazily from the launching intent on first access, which happens in setUpToolBar during
     * onCreate.
     */
    private val args: TimeOffUpcomingHolidaysArgs by lazy {
        TimeOffUpcomingHolidaysArgs.fromIntent(intent)
    }

    companion object {
        /**
         * Callers launch the screen through this helper so the args travel as an extra on the
         * intent.
         */
        fun startUpcomingHolidaysActivity(activity: Activity, args: TimeOffUpcomingHolidaysArgs) {
            Intent(activity, UpcomingHolidaysActivity::class.java).apply {
                putExtra("KEY_ARGS", args)
            }.also {
                activity.startActivity(it)
            }
        }

        /**
         * Left offset for the sticky scroll view, in dp; it is converted to pixels before use.
         */
        const val UPCOMING_HOLIDAY_SCROLL_LEFT_OFFSET_VALUE = 4.0f
        /**
         * Height in dp of the transparent spacer appended after the last month.
         */
        const val DUMMY_VIEW_CONTAINER_HEIGHT_VALUE = 20.0f
        /**
         * Marks the current month's row so scrollToCurrentMonthAndYear can find it with
         * findViewWithTag.
         */
        const val TAG_CURRENT_MONTH = "current_month"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpcomingHolidaysBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding must be inflated and set before these calls, because each one reads views
        // from it.
        setUpToolBar()
        initViews()
        setStickyScrollView()
        // Loading is shown before observing. Once the activity starts, a value the LiveData
        // already holds is delivered and immediately replaces this state.
        renderLoadingState()
        observeViewModel()
    }

    private fun initViews() {
        binding.upcomingHolidaySwipe.setOnRefreshListener {
            // Hides the swipe container while reloading; success and error both clear the
            // refreshing spinner.
            renderLoadingState()
            viewModel.reload()
        }
    }

    private fun setStickyScrollView() {
        // Both colors are read with getString, so the sticky scroll view receives text values
        // rather than resolved color ints.
        val stickyViewBackgroundColorResource =
            resources.getString(R.color.txt_grey2)
        val bottomBorderColorResource =
            resources.getString(R.color.palette_grey1)
        binding.upcomingHolidayScroll.setStickyViewBackgroundColor(
            stickyViewBackgroundColorResource,
            bottomBorderColorResource
        )
        val leftOffset = DisplayUtils.convertDpToPixel(
            this, UPCOMING_HOLIDAY_SCROLL_LEFT_OFFSET_VALUE
        )
        // The pixel value is truncated to a whole number by toInt.
        binding.upcomingHolidayScroll.setLeftOffset(leftOffset.toInt())
    }

    private fun observeViewModel() {
        viewModel.holidaysListLiveData.observe(this) { holidayData ->
            when (holidayData) {
                is HolidaysListData.Data -> {
                    renderSuccessState()
                    val holidayList: ArrayList<HolidaysCalendar> =
                        holidayData.holidaysListByYear
                    // When the list is empty, the rows from the previous emission are left as they
                    // are.
                    if (holidayList.isNotEmpty()) {
                        removeExistingViewsAndExistingStickyView()
                        // Today's date is read once per emission, so every row is compared against
                        // the same month and year.
                        val currentLocalDate = LocalDate.now()
                        val currentMonth = currentLocalDate.monthValue
                        val currentYear = currentLocalDate.year
                        for (holidaysForYear in holidayList) {
                            binding.upcomingHolidaysContainer.addYearRow(holidaysForYear.year)
                            // Iterates every Months constant in declaration order. A month missing
                            // from the map yields null, which addRowForMonth treats as a month
                            // with no holidays.
                            val monthsArray = Months.values()
                            for (month in monthsArray) {
                                val holidaysForLocalDate = holidaysForYear.holidays[month]
                                // With currentMonth 3, only the Months constant returned by
                                // fromInt(3), inside the block whose year equals currentYear, is
                                // flagged as current. If fromInt returns null, no month rows are
                                // added at all.
                                binding.upcomingHolidaysContainer.addRowForMonth(
                                    holidaysForLocalDate, month,
                                    holidaysForYear.year,
                                    Months.fromInt(currentMonth), currentYear
                                )
                            }
                        }
                        binding.upcomingHolidaysContainer.addDummyView()
                        scrollToCurrentMonthAndYear()
                    }
                }
                HolidaysListData.Error -> {
                    renderErrorState()
                    // Texts and the retry listener are set again on every error emission;
                    // setOnClickListener replaces any earlier listener.
                    binding.upcomingHolidaysErrorLayout.apply {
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

    private fun renderSuccessState() {
        binding.upcomingHolidaysErrorLayout.root.visibility = View.GONE
        binding.upcomingHolidaySwipe.visibility = View.VISIBLE
        // Stops the pull-to-refresh spinner started by a swipe.
        binding.upcomingHolidaySwipe.isRefreshing = false
        stopShimmerAnimation()
    }

    private fun renderErrorState() {
        binding.upcomingHolidaysErrorLayout.root.visibility = View.VISIBLE
        binding.upcomingHolidaySwipe.visibility = View.GONE
        binding.upcomingHolidaySwipe.isRefreshing = false
        stopShimmerAnimation()
    }

    private fun renderLoadingState() {
        binding.upcomingHolidaysErrorLayout.root.visibility = View.GONE
        binding.upcomingHolidaySwipe.visibility = View.GONE
        startShimmerAnimation()
    }

    private fun retry() {
        renderLoadingState()
        viewModel.reload()
    }

    private fun removeExistingViewsAndExistingStickyView() {
        // Clears the old rows and unregisters the old year headers from the sticky scroll view, so
        // a rebuild does not leave stale headers pinned.
        binding.upcomingHolidaysContainer.removeAllViews()
        binding.upcomingHolidaysContainer.requestLayout()
        binding.upcomingHolidayScroll.removeAllStickyView()
    }

    private fun scrollToCurrentMonthAndYear() {
        // If no row carries the current-month tag, for example when the current month is not in
        // the list, no scroll happens.
        val stickyTag = binding.upcomingHolidayScroll.findViewWithTag<View>(
            TAG_CURRENT_MONTH
        ) ?: return
        // Posting defers the scroll until the freshly added rows are laid out. Before layout, top
        // would not yet hold the row's position within its parent.
        binding.upcomingHolidayScroll.post {
            binding.upcomingHolidayScroll.scrollTo(
                0,
                stickyTag.top
            )
        }
    }

    private fun LinearLayout.addYearRow(currentYear: Int) {
        val yearBinding = UpcomingHolidaysYearRowBinding.inflate(layoutInflater)
        yearBinding.txtUpcomingHolidaysYear.text = "$currentYear"
        addView(yearBinding.root)
        // The year header sticks to the top while its months scroll past
        binding.upcomingHolidayScroll.addStickyView(yearBinding.yearTxtContainer)
        binding.upcomingHolidayScroll.setViewIdForBackgroundColorChange(yearBinding.txtUpcomingHolidaysYear.id)
    }

    private fun LinearLayout.addRowForMonth(
        holidayListForLocalDate: ArrayList<Holiday>?,
        month: Months,
        year: Int,
        currentMonth: Months?,
        currentYear: Int
    ) {
        // A null current month makes the method return without adding a row for this month.
        if (currentMonth == null) {
            return
        }
        val isCurrentMonth = (year == currentYear && currentMonth == month)
        if (holidayListForLocalDate.isNullOrEmpty()) {
            // Inside this method, binding names the inflated row binding, not the activity's
            // binding, because the local shadows the property.
            val binding = UpcomingHolidaysEmptyMonthBinding.inflate(layoutInflater)
            binding.emptyMonthTxt.text = month.toString()
            val currentMonthText = "${getString(R.string.current_month)} ${
                getString(R.string.no_holiday)
            }"
            val monthAhead =
                "${month.toString()} ${getString(R.string.no_holiday)}"
            // The current-month label combines the "current month" and "no holiday" strings and is
            // shown only for the current month.
            binding.currentMonthTxt.text = currentMonthText
            addView(binding.root)
            if (isCurrentMonth) {

                binding.root.tag = TAG_CURRENT_MONTH

                binding.highlightCurrentMonth.visibility = View.VISIBLE
                binding.currentMonthTxt.visibility = View.VISIBLE
            } else {
                // Non-current empty months replace the plain month name with "<month> <no
                // holiday>".
                binding.emptyMonthTxt.text = monthAhead
            }
        } else {
            val binding = UpcomingHolidayMonthBinding.inflate(layoutInflater)
            binding.txtMonth.text = month.toString()
            // The label is set on every month card but made visible only when the month is the
            // current one.
            binding.currentMonthTxt.text = getString(R.string.current_month)
            // Adds one row per holiday, in list order.
            for (holidaysForLocalDate in holidayListForLocalDate) {
                binding.holidaysMonthRowContainer.addHolidaysRowInMonth(holidaysForLocalDate)
            }
            addView(binding.root)
            if (isCurrentMonth) {
                binding.root.tag = TAG_CURRENT_MONTH
                binding.highlightCurrentMonth.visibility = View.VISIBLE
                binding.currentMonthTxt.visibility = View.VISIBLE
            }
        }
    }

    private fun LinearLayout.addHolidaysRowInMonth(holiday: Holiday) {
        val binding = UpcomingHolidaysMonthRowBinding.inflate(layoutInflater)
        val startDate = holiday.startLocalDate
        val endDate = holiday.endLocalDate
        // The helper formats the start and end dates into one string; its third argument is fixed
        // to false here.
        val dates = UpcomingHolidaysHelper.getDateRangeForHolidayString(startDate, endDate, false)
        val holidayDatesAndOptionalLabel =
            if (holiday.optionalHoliday) "$dates\n${getString(R.string.optional)}" else dates
        binding.txtHolidayDate.text = holidayDatesAndOptionalLabel
        binding.txtHolidayName.text = holiday.name
        addView(binding.root)
    }

    // Transparent spacer at the end of the list
    private fun LinearLayout.addDummyView() {
        val dummyView = View(this@UpcomingHolidaysActivity)
        // Converts 20 dp to pixels; at a density of 3 this gives 60. The float result is truncated
        // by toInt.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, DUMMY_VIEW_CONTAINER_HEIGHT_VALUE,
            this@UpcomingHolidaysActivity.resources.displayMetrics
        )
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            height.toInt()
        )
        dummyView.layoutParams = params
        dummyView.setBackgroundColor(Color.TRANSPARENT)
        addView(dummyView)
    }

    private fun setUpToolBar() {
        val toolbarUi = binding.toolbar
        toolbarUi.customTitle.text = getString(R.string.upcoming_holidays)
        // The subtitle is changed only for a non-empty location; otherwise it keeps its layout
        // defaults.
        if (args.location.isNotEmpty()) {
            toolbarUi.customSubtitle.visibility = View.VISIBLE
            toolbarUi.customSubtitle.text = args.location
        }
        toolbarUi.backIcon.setOnClickListener { onBackPressed() }
    }

    private fun startShimmerAnimation() {
        // The shimmer is started and stopped purely by toggling the visibility of its root view.
        binding.upcomingHolidayShimmer.root.visibility = View.VISIBLE
    }

    private fun stopShimmerAnimation() {
        binding.upcomingHolidayShimmer.root.visibility = View.GONE
    }

}
