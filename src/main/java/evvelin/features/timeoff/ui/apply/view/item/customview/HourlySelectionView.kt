/*
 * Shows an hourly time-off request as a start day, an optional summary of middle days and an end
 * day. setUpView must be called first: it stores the dates, leave units, optional holidays and
 * hourly plan in lateinit fields, then sets which sections show, fills their texts and attaches
 * click handlers. Taps on a day's duration or time field go to listener with a flag telling start
 * from end day, and the view never changes the plan itself. The middle days share one styled line
 * with their total hours and any optional holidays among them.
 */
package evvelin.features.timeoff.ui.apply.view.item.customview

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.format.DateFormat
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ViewHourlySelectionBinding
import evvelin.features.timeoff.ui.apply.model.PartialDayPlan
import evvelin.features.timeoff.ui.apply.model.getDurationValueInHours
import evvelin.features.timeoff.ui.apply.model.isEndDatePartialDurationSelected
import evvelin.features.timeoff.ui.apply.model.isStartDatePartialDurationSelected
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.Holiday
import evvelin.libraries.common.ui.helper.extension.kotlin.format2F
import evvelin.libraries.common.ui.helper.extension.kotlin.isBetween

import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

class HourlySelectionView : FrameLayout {

  constructor(context: Context) : this(context, null)
  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    // Inflating here gives binding a value before any other method reads it; the lateinit binding
    // would throw if it were used first.
    init()
  }

  /**
   * Runs on every setUpView call, but setOnClickListener replaces the earlier handler, so repeated
   * setups do not stack callbacks. listener is read at click time, so it may be set before or
   * after setup.
   */
  private fun addListeners() {
    binding.apply {
      tietStartDayDuration.setOnClickListener {
        listener?.onDurationClicked(true)
      }
      tietStartDayTime.setOnClickListener {
        listener?.onTimeClicked(true)
      }
      tietEndDayDuration.setOnClickListener {
        listener?.onDurationClicked(false)
      }
      tietEndDayTime.setOnClickListener {
        listener?.onTimeClicked(false)
      }
    }
  }

  /**
   * These are set only by setUpView; calling any method that reads them before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var startDate: LocalDate
  private lateinit var endDate: LocalDate
  private var leaveUnits: Double? = null
  private lateinit var optionalHolidays: Set<Holiday>
  private lateinit var hourlyPlan: PartialDayPlan.PartialHourlyPlan

  fun setUpView(
    startDate: LocalDate,
    endDate: LocalDate,
    leaveUnits: Double?,
    optionalHolidays: Set<Holiday>,
    hourlyPlan: PartialDayPlan.PartialHourlyPlan
  ) {
    this.startDate = startDate
    this.endDate = endDate
    this.leaveUnits = leaveUnits
    this.optionalHolidays = optionalHolidays
    this.hourlyPlan = hourlyPlan

    // The order matters: visibility is set from the stored dates first, then populateView fills
    // only the sections that were made visible.
    initializeView()
    populateView()
    addListeners()
  }

  private fun initializeView() {
    // DAYS.between excludes the end date, so the same day gives 0 and consecutive days give 1. For
    // example, the 3rd to the 5th gives 2, which shows the middle section for the 4th alone.
    val daysInBetween = ChronoUnit.DAYS.between(startDate, endDate)
    when {
      daysInBetween == 0L -> {
        binding.clMiddleDays.isVisible = false
        binding.clEndDay.isVisible = false
      }
      daysInBetween == 1L -> {
        binding.clMiddleDays.isVisible = false
        binding.clEndDay.isVisible = true
      }
      else -> {
        binding.clMiddleDays.isVisible = true
        binding.clEndDay.isVisible = true
      }
    }
  }

  private fun populateView() {
    val daysInBetween = ChronoUnit.DAYS.between(startDate, endDate)

    // Both start-day inputs are disabled when the start date is an optional holiday, so that day's
    // duration and time cannot be tapped.
    val isStartDayEnabled = !isDateInOptionalHoliday(isStartDate = true)
    binding.apply {
      tvStartDayDate.text = hourlyDisplayDate(date = startDate)
      tietStartDayDuration.setText(getDurationString(isStartDate = true))
      tietStartDayTime.setText(getTimeString(isStartDate = true))
      tilStartDayTime.isVisible = isTimeVisible(isStartDate = true)
      tilStartDayDuration.isEnabled = isStartDayEnabled
      tilStartDayTime.isEnabled = isStartDayEnabled

      tvStartDayError.text = hourlyPlan.startDateError
      tvStartDayError.isVisible = hourlyPlan.startDateError != null
    }

    // The end-day texts are only written when the end section is visible, so a one-day request
    // leaves them unset behind the hidden section.
    if (daysInBetween >= 1L) {
      val isEndDayEnabled = !isDateInOptionalHoliday(isStartDate = false)
      binding.apply {
        tvEndDayDate.text = hourlyDisplayDate(date = endDate)
        tietEndDayDuration.setText(getDurationString(isStartDate = false))
        tietEndDayTime.setText(getTimeString(isStartDate = false))
        tilEndDayTime.isVisible = isTimeVisible(isStartDate = false)
        tilEndDayDuration.isEnabled = isEndDayEnabled
        tilEndDayTime.isEnabled = isEndDayEnabled

        tvEndDayError.text = hourlyPlan.endDateError
        tvEndDayError.isVisible = hourlyPlan.endDateError != null
      }
    }

    // The middle summary is built only when at least one whole day lies between start and end.
    if (daysInBetween >= 2L) {
      binding.tvMiddleDaysDate.text = getMiddleDateRangeString()
    }
  }

  /**
   * Returns null when the day's plan has no time yet. Otherwise it uses the 24-hour or the 12-hour
   * formatter, following the device setting.
   */
  private fun getTimeString(isStartDate: Boolean): String? {
    return if (isStartDate) {
      hourlyPlan.startDatePlan
    } else {
      hourlyPlan.endDatePlan
    }.time?.let { time ->
      val formatter = if (DateFormat.is24HourFormat(context)) {
        FTDateTimeFormatters.hh_mm_FORMATTER
      } else {
        FTDateTimeFormatters.h_mm_a_FORMATTER
      }
      FTDateUtils.formatLocalTime(time, formatter)
    }
  }

  private fun getDurationString(isStartDate: Boolean): String {
    val duration = if (isStartDate) {
      hourlyPlan.startDatePlan
    } else {
      hourlyPlan.endDatePlan
    }.duration

    // The plural form is chosen from the whole-number hours. The hour and minute strings are both
    // built, then joined or dropped below.
    var totalDuration = context.resources.getQuantityString(
      R.plurals.total_hours,
      duration.hours.toInt(),
      duration.hours
    )
    val totalDurationMins = context.resources.getQuantityString(
      R.plurals.total_minutes,
      duration.minutes.toInt(),
      duration.minutes
    )

    // With zero hours and zero minutes the duration text is empty, but an optional holiday still
    // gets its label appended after a leading space.
    totalDuration = when {
      duration.hours > 0 && duration.minutes > 0 -> "$totalDuration $totalDurationMins"
      duration.hours > 0 -> totalDuration
      duration.minutes > 0 -> totalDurationMins
      else -> ""
    }
    return if (isDateInOptionalHoliday(isStartDate)) {
      "$totalDuration ${context.getString(R.string.optional)}"
    } else {
      totalDuration
    }
  }

  /**
   * The date range and hours get the Header2 style in grey, and the optional-holiday note after "
   * - " gets the Header1 style, so the two parts look different.
   */
  private fun getMiddleDateRangeString(): SpannedString {
    val middleDateString = getMiddleDateString()
    val middleTotalHoursString = getMiddleTotalHoursString()
    val middleOptionalHolidayString = getMiddleOptionalHolidayString()

    val sb = SpannableStringBuilder()
    var spans = arrayOf(
      TextAppearanceSpan(context, R.style.TextAppearance_EvveLin_Header2),
      ForegroundColorSpan(ContextCompat.getColor(context, R.color.palette_grey3))
    )
    // The start is recorded before appending so each span covers only the newly added text.
    var start = sb.length
    sb.append(middleDateString)
    if (middleTotalHoursString.isNotEmpty()) {
      sb.append(" | $middleTotalHoursString")
    }
    spans.forEach {
      sb.setSpan(it, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    if (middleOptionalHolidayString.isNotEmpty()) {
      sb.append(" - ")
      spans = arrayOf(
        TextAppearanceSpan(context, R.style.TextAppearance_EvveLin_Header1),
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.palette_grey3))
      )
      start = sb.length
      sb.append(middleOptionalHolidayString)
      spans.forEach {
        sb.setSpan(it, start, sb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }
    }
    // Copies the builder into an immutable SpannedString for the TextView.
    return SpannedString(sb)
  }

  /**
   * Middle days run from the day after start to the day before end. Within one month the first day
   * is shown as its bare day number before the fully formatted last date; across months both ends
   * are formatted in full.
   */
  private fun getMiddleDateString(): String {
    val middleDateStart = startDate.plusDays(1L)
    val middleDateEnd = endDate.minusDays(1L)

    return when {
      middleDateStart == middleDateEnd -> hourlyDisplayDate(date = middleDateStart)
      middleDateStart.month == middleDateEnd.month -> {
        "${middleDateStart.dayOfMonth} - ${hourlyDisplayDate(date = middleDateEnd)}"
      }
      else -> "${hourlyDisplayDate(date = middleDateStart)} - ${hourlyDisplayDate(date = middleDateEnd)}"
    }
  }

  private fun getMiddleTotalHoursString(): String {
    val plan = hourlyPlan
    // With no leave units the method returns "", and the caller then omits the " | hours" part.
    val leaveUnits = leaveUnits ?: return ""

    // Hours of the middle days: leave units plus optional holiday hours, minus the start and end day durations.
    val totalLeaveUnits =
      leaveUnits + (optionalHolidays.size * plan.fullWorkDayDuration.getDurationValueInHours()) -
          (plan.startDatePlan.duration.getDurationValueInHours() + plan.endDatePlan.duration.getDurationValueInHours())

    // The plural form uses the rounded total while the shown number uses format2F. Example: 20
    // leave units plus one optional holiday of an 8-hour workday, minus 4 start-day and 2 end-day
    // hours, gives 22.
    return context.resources.getQuantityString(
      R.plurals.total_hours, totalLeaveUnits.roundToInt(), totalLeaveUnits.format2F()
    )
  }

  private fun getMiddleOptionalHolidayString(): String {
    val middleDateStart = startDate.plusDays(1L)
    val middleDateEnd = endDate.minusDays(1L)
    // Only holidays whose start date falls in the middle range count toward the note.
    val optionalHolidaysInRange = optionalHolidays.filter {
      it.startLocalDate.isBetween(
        middleDateStart,
        middleDateEnd
      )
    }

    // For one holiday, a single middle day gets the plain "includes optional" text, and a longer
    // range names the holiday's date. Several holidays show only their count, and none gives "".
    return when {
      optionalHolidaysInRange.size == 1 -> {
        if (ChronoUnit.DAYS.between(middleDateStart, middleDateEnd) == 0L) {
          context.getString(R.string.includes_optional)
        } else {
          "${context.getString(R.string.includes_x_optional, 1)}" +
              " (${hourlyDisplayDate(date = optionalHolidaysInRange[0].startLocalDate)})"
        }
      }
      optionalHolidaysInRange.size > 1 -> {
        context.getString(R.string.includes_x_optional, optionalHolidaysInRange.size)
      }
      else -> ""
    }
  }

  private fun isDateInOptionalHoliday(isStartDate: Boolean): Boolean {
    val date = if (isStartDate) startDate else endDate
    // Only each holiday's start date is compared, so a holiday covering the date without starting
    // on it does not match.
    return optionalHolidays.any { it.startLocalDate == date }
  }

  private fun isTimeVisible(isStartDate: Boolean): Boolean {
    return if (isStartDate) {
      hourlyPlan.isStartDatePartialDurationSelected(startDate)
    } else {
      hourlyPlan.isEndDatePartialDurationSelected(endDate)
    }
  }

  interface HourlySelectionListener {
    fun onDurationClicked(isStartDate: Boolean)
    fun onTimeClicked(isStartDate: Boolean)
  }

  /**
   * While this is null, taps on the fields do nothing.
   */
  var listener: HourlySelectionListener? = null

  private lateinit var binding: ViewHourlySelectionBinding

  private fun init() {
    binding = ViewHourlySelectionBinding.inflate(LayoutInflater.from(context), this, true)
  }
}
