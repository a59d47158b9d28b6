/*
 * Shows a leave request's start and end dates as tappable half-day capsules and turns taps into an
 * updated PartialHalfDayPlan reported through HalfDaySelectionListener. setUpView stores the range
 * and the plan, then posts a switch between the one-day layout and the multiple-days layout to the
 * main looper. Each branch runs initialize (visibility and corner clipping), then populate
 * (selected and activated state, date labels), then listener wiring, in that order. The activated
 * flag marks halves still free of leave, so populate must run before taps are gated. Every
 * accepted tap replaces the stored plan with a copy, repopulates the view and notifies the
 * listener.
 */
package evvelin.features.timeoff.ui.apply.view.item.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import evvelin.features.timeoff.databinding.ViewHalfDaySelectionBinding
import evvelin.features.timeoff.ui.apply.model.HalfDayLeave
import evvelin.features.timeoff.ui.apply.model.HalfDayLeave.FIRST_HALF
import evvelin.features.timeoff.ui.apply.model.HalfDayLeave.FULL_DAY
import evvelin.features.timeoff.ui.apply.model.HalfDayLeave.SECOND_HALF
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan.PartialHalfDayPlan
import evvelin.features.timeoff.ui.apply.model.isLeaveAlreadyAppliedForFirstHalf
import evvelin.features.timeoff.ui.apply.model.isLeaveAlreadyAppliedForSecondHalf

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import android.graphics.Outline
import android.view.ViewOutlineProvider
import evvelin.features.timeoff.R
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils

class HalfDaySelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewHalfDaySelectionBinding
    /**
     * Holds the current plan, which is replaced by copies on each accepted tap and never changed
     * in place. These lateinit fields stay unset until setUpView, and reading them earlier throws,
     * which is why click listeners are attached only from the setUp path.
     */
    private lateinit var halfDayPlan: PartialHalfDayPlan
    private lateinit var startDate: LocalDate
    private lateinit var endDate: LocalDate

    /**
     * Receives plan changes and refused taps; when it is null, every notification is dropped.
     */
    var listener: HalfDaySelectionListener? = null

    init {
        init()
    }

    private fun init() {
        val layoutInflater = LayoutInflater.from(context)
        // With attachToParent set to true, the inflated layout becomes this FrameLayout's child,
        // so no separate addView is needed.
        binding = ViewHalfDaySelectionBinding.inflate(layoutInflater, this, true)
    }

    /**
     * Shows the single-day container, hides the multiple-days one and rounds the outer corners of
     * the two capsules so together they read as one pill.
     */
    private fun initializeViewForOneDayRange() {
        binding.lOneDayRange.clOneDayRoot.visibility = View.VISIBLE
        binding.lMultipleDaysRange.clMultipleDaysRoot.visibility = View.GONE
        binding.lOneDayRange.run {
            clipHalfDayCapsule(this.tvOneDayFirstHalf, isLeftSymmetric = true)
            clipHalfDayCapsule(this.tvOneDaySecondHalf, isLeftSymmetric = false)
        }
    }

    private fun initializeViewForMultipleDaysRange() {
        binding.lOneDayRange.clOneDayRoot.visibility = View.GONE
        binding.lMultipleDaysRange.clMultipleDaysRoot.visibility = View.VISIBLE
        binding.lMultipleDaysRange.run {
            // Only the start day's first half and the end day's second half are clipped, as they
            // are the outer ends of the row; the inner capsules keep their layout shape.
            clipHalfDayCapsule(this.tvMultipleDaysStartDayFirstHalf, isLeftSymmetric = true)
            clipHalfDayCapsule(this.tvMultipleDaysEndDaySecondHalf, isLeftSymmetric = false)
        }
    }

    fun setUpView(
        startDate: LocalDate,
        endDate: LocalDate,
        halfDayPlan: PartialHalfDayPlan
    ) {
        this.startDate = startDate
        this.endDate = endDate
        this.halfDayPlan = halfDayPlan
        // The layout switch runs as a message placed at the front of the main looper's queue, not
        // inside this call. The fields above are already set synchronously, so the posted code
        // sees the new range. The lambda reads the parameters, which shadow the fields with the
        // same values.
        Handler(Looper.getMainLooper())
            .postAtFrontOfQueue {
                // Start and end on the same day means a single-day range
                if (ChronoUnit.DAYS.between(startDate, endDate) == 0L) {
                    setUpViewForOneDayRange()
                } else {
                    setUpViewForMultipleDaysRange()
                }
            }
    }

    private fun populateViewForOneDayRange() {
        binding.lOneDayRange.run {
            // In the one-day layout a capsule is selected only on an exact match, so FULL_DAY
            // leaves both capsules unselected. isActivated is true when that half has no leave
            // already applied on startDate, and the click gate reads it later.
            tvOneDayFirstHalf.isSelected = halfDayPlan.startDatePlan == FIRST_HALF
            tvOneDayFirstHalf.isActivated = !halfDayPlan.isLeaveAlreadyAppliedForFirstHalf(startDate)
            tvOneDaySecondHalf.isSelected = halfDayPlan.startDatePlan == SECOND_HALF
            tvOneDaySecondHalf.isActivated = !halfDayPlan.isLeaveAlreadyAppliedForSecondHalf(startDate)
            tvOneDayDate.text = startDate.halfDayDisplayDate()
        }
    }

    private fun populateViewForMultipleDaysRange() {
        binding.lMultipleDaysRange.run {
            // Here FULL_DAY lights both halves of a day. For example, a startDatePlan of FULL_DAY
            // selects both start capsules, while FIRST_HALF selects only the first one.
            tvMultipleDaysStartDayFirstHalf.isSelected =
                halfDayPlan.startDatePlan in listOf(FIRST_HALF, FULL_DAY)
            tvMultipleDaysStartDayFirstHalf.isActivated =
                !halfDayPlan.isLeaveAlreadyAppliedForFirstHalf(startDate)
            tvMultipleDaysStartDaySecondHalf.isSelected =
                halfDayPlan.startDatePlan in listOf(SECOND_HALF, FULL_DAY)
            tvMultipleDaysStartDaySecondHalf.isActivated =
                !halfDayPlan.isLeaveAlreadyAppliedForSecondHalf(startDate)
            tvMultipleDaysStartDate.text = startDate.halfDayDisplayDate()
            tvMultipleDaysEndDayFirstHalf.isSelected =
                halfDayPlan.endDatePlan in listOf(FIRST_HALF, FULL_DAY)
            tvMultipleDaysEndDayFirstHalf.isActivated =
                !halfDayPlan.isLeaveAlreadyAppliedForFirstHalf(endDate)
            tvMultipleDaysEndDaySecondHalf.isSelected =
                halfDayPlan.endDatePlan in listOf(SECOND_HALF, FULL_DAY)
            tvMultipleDaysEndDaySecondHalf.isActivated =
                !halfDayPlan.isLeaveAlreadyAppliedForSecondHalf(endDate)
            tvMultipleDaysEndDate.text = endDate.halfDayDisplayDate()
        }

        // Dates one day apart have no days between them, so the middle row is hidden; otherwise
        // its label is computed.
        if (ChronoUnit.DAYS.between(startDate, endDate) == 1L) {
            binding.lMultipleDaysRange.clMiddleDays.visibility = View.GONE
        } else {
            binding.lMultipleDaysRange.clMiddleDays.visibility = View.VISIBLE
            binding.lMultipleDaysRange.tvMultipleDaysMiddleDateRange.text =
                getMiddleDateRangeText()
        }
    }

    /**
     * Labels the days strictly between startDate and endDate. For 4 Mar to 6 Mar the middle is
     * only 5 Mar, so a single formatted date is returned. For 4 Mar to 8 Mar the middle is 5 to 7
     * Mar in the same month, giving the day number 5 plus the formatted 7 Mar. For 30 Jan to 3 Feb
     * both ends are fully formatted.
     */
    private fun getMiddleDateRangeText(): String {
        val startDateForMiddleRangeText: LocalDate = startDate.plusDays(1)
        val endDateForMiddleRangeText: LocalDate = endDate.minusDays(1)

        val isMiddleRangeForSameDay = (startDateForMiddleRangeText == endDateForMiddleRangeText)
        val areDatesFromDifferentMonths =
            (startDateForMiddleRangeText.month != endDateForMiddleRangeText.month)

        return when {
            isMiddleRangeForSameDay -> {
                startDateForMiddleRangeText.halfDayDisplayDate()
            }
            areDatesFromDifferentMonths -> {
                startDateForMiddleRangeText.halfDayDisplayDate() +
                        " - " + endDateForMiddleRangeText.halfDayDisplayDate()
            }
            else -> {
                startDateForMiddleRangeText.dayOfMonth.toString() +
                        " - " + endDateForMiddleRangeText.halfDayDisplayDate()
            }
        }
    }

    private fun setUpViewForMultipleDaysRange() {
        initializeViewForMultipleDaysRange()
        populateViewForMultipleDaysRange()
        addListenersForMultipleDaysRange()
    }

    private fun setUpViewForOneDayRange() {
        initializeViewForOneDayRange()
        populateViewForOneDayRange()
        addListenersForOneDayRange()
    }


    /**
     * Each tap must first pass the activated gate, so halves already on leave never change the
     * plan.
     */
    private fun addListenersForOneDayRange() {
        binding.lOneDayRange.run {
            tvOneDayFirstHalf.setOnClickListener {
                checkIfLeaveIsAlreadyAppliedForTheHalfBeforeHandlingClickEvent(tvOneDayFirstHalf) {
                    onOneDayRangeFirstHalfClicked()
                }
            }
            tvOneDaySecondHalf.setOnClickListener {
                checkIfLeaveIsAlreadyAppliedForTheHalfBeforeHandlingClickEvent(tvOneDaySecondHalf) {
                    onOneDayRangeSecondHalfClicked()
                }
            }
        }
    }

    private fun addListenersForMultipleDaysRange() {
        binding.lMultipleDaysRange.run {
            tvMultipleDaysStartDayFirstHalf.setOnClickListener {
                checkIfLeaveIsAlreadyAppliedForTheHalfBeforeHandlingClickEvent(tvMultipleDaysStartDayFirstHalf) {
                    onStartDayFirstHalfClicked()
                }
            }
            tvMultipleDaysStartDaySecondHalf.setOnClickListener {
                checkIfLeaveIsAlreadyAppliedForTheHalfBeforeHandlingClickEvent(tvMultipleDaysStartDaySecondHalf) {
                    onStartDaySecondHalfClicked()
                }
            }
            tvMultipleDaysEndDayFirstHalf.setOnClickListener {
                checkIfLeaveIsAlreadyAppliedForTheHalfBeforeHandlingClickEvent(tvMultipleDaysEndDayFirstHalf) {
                    onEndDayFirstHalfClicked()
                }
            }
            tvMultipleDaysEndDaySecondHalf.setOnClickListener {
                checkIfLeaveIsAlreadyAppliedForTheHalfBeforeHandlingClickEvent(tvMultipleDaysEndDaySecondHalf) {
                    onEndDaySecondHalfClicked()
                }
            }
            // Middle days are not split into halves; a tap there only reports an unsupported date.
            vMultipleDaysMiddleDays.setOnClickListener {
                listener?.onUnSupportedDateSelected()
            }
        }
    }

    /**
     * Tapping the first half when it alone is set widens the plan to FULL_DAY; from SECOND_HALF or
     * FULL_DAY it narrows the plan to FIRST_HALF.
     */
    private fun onOneDayRangeFirstHalfClicked() {
        val newHalfDayPlan = when (halfDayPlan.startDatePlan) {
            FIRST_HALF -> FULL_DAY
            SECOND_HALF, FULL_DAY -> FIRST_HALF
        }
        onUserUpdatedOneDayRangePlan(newHalfDayPlan)
    }

    private fun onOneDayRangeSecondHalfClicked() {
        val newHalfDayPlan = when (halfDayPlan.startDatePlan) {
            SECOND_HALF -> FULL_DAY
            FULL_DAY, FIRST_HALF -> SECOND_HALF
        }
        onUserUpdatedOneDayRangePlan(newHalfDayPlan)
    }

    /**
     * Multi-day taps toggle the tapped half and keep the other one: SECOND_HALF plus the first
     * half becomes FULL_DAY, and FULL_DAY minus the first half becomes SECOND_HALF. Tapping the
     * only selected half returns the same value, which onUserUpdatedStartDatePlan turns into an
     * unselect-both notification instead of an update.
     */
    private fun onStartDayFirstHalfClicked() {
        val newHalfDayPlan = when (halfDayPlan.startDatePlan) {
            FIRST_HALF -> FIRST_HALF
            SECOND_HALF -> FULL_DAY
            FULL_DAY -> SECOND_HALF
        }
        onUserUpdatedStartDatePlan(newHalfDayPlan)
    }

    private fun onStartDaySecondHalfClicked() {
        val newHalfDayPlan = when (halfDayPlan.startDatePlan) {
            FIRST_HALF -> FULL_DAY
            SECOND_HALF -> SECOND_HALF
            FULL_DAY -> FIRST_HALF
        }

        onUserUpdatedStartDatePlan(newHalfDayPlan)
    }

    /**
     * Uses the same toggle table as the start day, applied to endDatePlan.
     */
    private fun onEndDayFirstHalfClicked() {
        val newHalfDayPlan = when (halfDayPlan.endDatePlan) {
            FIRST_HALF -> FIRST_HALF
            SECOND_HALF -> FULL_DAY
            FULL_DAY -> SECOND_HALF
        }
        onUserUpdatedEndDatePlan(newHalfDayPlan)
    }

    private fun onEndDaySecondHalfClicked() {
        val newHalfDayPlan = when (halfDayPlan.endDatePlan) {
            FIRST_HALF -> FULL_DAY
            SECOND_HALF -> SECOND_HALF
            FULL_DAY -> FIRST_HALF
        }
        onUserUpdatedEndDatePlan(newHalfDayPlan)
    }

    /**
     * The view's isActivated flag, set during populate, decides whether the tap runs or is
     * reported as a half already on leave.
     */
    private fun checkIfLeaveIsAlreadyAppliedForTheHalfBeforeHandlingClickEvent(
        view: View,
        onCorrectHalfDaySelected: () -> Unit,
    ) {
        if(view.isActivated) {
            onCorrectHalfDaySelected.invoke()
        } else {
            listener?.onUserTriesToSelectAlreadyLeaveAppliedHalf()
        }
    }

    /**
     * An unchanged value means the tap would clear the day's only selected half, so the plan is
     * kept and the listener is told which date was affected.
     */
    private fun onUserUpdatedStartDatePlan(newHalfDayPlan: HalfDayLeave) {
        if (halfDayPlan.startDatePlan != newHalfDayPlan) {
            halfDayPlan = halfDayPlan.copy(startDatePlan = newHalfDayPlan)
            populateViewForMultipleDaysRange()
            listener?.onHalfDayPlanUpdated(halfDayPlan)
        } else {
            listener?.onUserTriesToUnSelectBothHalf(startDate)
        }
    }

    private fun onUserUpdatedEndDatePlan(newHalfDayPlan: HalfDayLeave) {
        if (halfDayPlan.endDatePlan != newHalfDayPlan) {
            halfDayPlan = halfDayPlan.copy(endDatePlan = newHalfDayPlan)
            populateViewForMultipleDaysRange()
            listener?.onHalfDayPlanUpdated(halfDayPlan)
        } else {
            listener?.onUserTriesToUnSelectBothHalf(endDate)
        }
    }

    /**
     * There is no equality check here because the one-day tables never map a value to itself, so
     * every accepted tap yields a new plan.
     */
    private fun onUserUpdatedOneDayRangePlan(newHalfDayPlan: HalfDayLeave) {
        halfDayPlan = halfDayPlan.copy(startDatePlan = newHalfDayPlan)
        populateViewForOneDayRange()
        listener?.onHalfDayPlanUpdated(halfDayPlan)
    }

    /**
     * Callbacks for the host: onHalfDayPlanUpdated carries the full new plan, and the other three
     * report taps the view refused.
     */
    interface HalfDaySelectionListener {
        fun onHalfDayPlanUpdated(updatedHalfDayPlan: PartialHalfDayPlan)
        fun onUserTriesToUnSelectBothHalf(halfDayDate: LocalDate)
        fun onUserTriesToSelectAlreadyLeaveAppliedHalf()
        fun onUnSupportedDateSelected()
    }
}

/**
 * With isLeftSymmetric true only the left corners are rounded and the right edge stays square; false
 * does the reverse.
 */
private fun clipHalfDayCapsule(view: View, isLeftSymmetric: Boolean) = with(view) {
    val radius = context.resources.getDimension(R.dimen.half_day_capsule_radius)
    // Pushing one edge of the rounded rect outside the view keeps only the other side's corners rounded.
    val leftPadding = if (isLeftSymmetric) 0 else radius.toInt()
    val rightPadding = if (isLeftSymmetric) radius.toInt() else 0

    // clipToOutline makes drawing follow the provider's shape. The size is read inside getOutline
    // rather than captured here. For example, with radius 16 and isLeftSymmetric true, the rect
    // spans from 0 to width + 16, so the right corners fall outside the view.
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // Drawing needs both nullable arguments; if either is missing, the outline is left
            // untouched.
            if (view == null || outline == null) return
            outline.setRoundRect(
                0 - leftPadding,
                0,
                view.width + rightPadding,
                view.height,
                radius,
            )
        }
    }
}

/**
 * Provides the shared formatting for every date label in the view, using the dd_MMM formatter from
 * FTDateTimeFormatters.
 */
internal fun LocalDate.halfDayDisplayDate(): String {
    return FTDateUtils.formatLocalDate(this, FTDateTimeFormatters.dd_MMM_FORMATTER)
}
