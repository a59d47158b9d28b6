/*
 * Draws monthly leave trends as rows of horizontal bars, each with its month name, leave units and
 * a bar scaled against the largest value in the list. Scale limits depend on whether units are
 * hours or days, and all lazy values are worked out once, on first bind, and then kept. So the
 * current month used to colour past and future months is the one read at that first use. Unless
 * showAll is set, the list is cut to the first few entries.
 */
package evvelin.features.timeoff.ui.details.view.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import evvelin.features.timeoff.databinding.ItemTrendProgressBinding
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.details.model.LeaveTrend
import evvelin.features.timeoff.ui.details.model.LeaveTrends
import evvelin.libraries.common.ui.helper.extension.kotlin.format1F

import java.util.ArrayList
import java.util.Calendar

/**
 * This is the number of rows shown when showAll is false.
 */
const val TOTAL_REQUEST_DETAILS_COUNT = 3

class TimeOffTrendsAdapter(
    val leaveTrends: LeaveTrends,
    val isHours: Boolean,
    private val showAll: Boolean,
    val pastMonthColor: Int,
    val futureMonthColor: Int
) :
    RecyclerView.Adapter<TimeOffTrendsAdapter.TrendsViewHolder>() {

    override fun onBindViewHolder(holder: TrendsViewHolder, position: Int) {
        holder.bindItem(leaveTrends[position], maxProgress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendsViewHolder {
        return TrendsViewHolder(
            ItemTrendProgressBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return leaveTrends.run {
            // With five trends and showAll false the count is 3. With two trends it is 2, whatever
            // showAll is.
            if (this.size > TOTAL_REQUEST_DETAILS_COUNT && !showAll)
                TOTAL_REQUEST_DETAILS_COUNT
            else this.size
        }
    }

    // Largest leave units, clamped to the [minRange, maxRange] scale
    fun getMaxProgress(trends: ArrayList<LeaveTrend>): Double {
        // Since the value starts at 0.0, a list that is empty or has no positive units ends up at
        // minRange.
        var maxUnits = 0.0
        for (trend in trends) {
            maxUnits = maxUnits.coerceAtLeast(trend.leaveUnits)
        }
        // In days mode a peak of 4 gives 10, a peak of 45 gives 30, and a peak of 18 stays 18.
        return if (maxUnits > maxRange) maxRange else if (maxUnits < minRange) minRange else maxUnits
    }

    /**
     * Lazy init lets this read isHours-based maxRange and minRange after construction. Hidden rows
     * past the cap still count toward the peak.
     */
    val maxProgress by lazy { getMaxProgress(leaveTrends) }
    val calendar by lazy { Calendar.getInstance() }
    val currentYear by lazy { calendar[Calendar.YEAR] }
    /**
     * Calendar.MONTH starts at zero, so 1 is added to make it match trend periods numbered 1 to
     * 12.
     */
    val currentMonth by lazy { calendar[Calendar.MONTH] + 1 }
    val maxRange by lazy { if (isHours) 240.0 else 30.0 }
    val minRange by lazy { if (isHours) 80.0 else 10.0 }

    inner class TrendsViewHolder(val binding: ItemTrendProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * A null trend leaves the row as it was.
         */
        fun bindItem(trend: LeaveTrend?, maxProgress: Double) {
            trend?.let { it ->
                binding.trendMonth.setTextColor(
                    if (currentYear > it.year
                        ||
                        currentYear == it.year && currentMonth > it.period
                    ) {
                        // In the same year with a current month of 3, a period of 2 is coloured as
                        // past. A period of 3 or later takes the future colour.
                        pastMonthColor
                    } else futureMonthColor
                )
                binding.trendMonth.text = TimeOffUtils.getMonth(it.period)
                binding.noOfDays.text = it.leaveUnits.format1F()
                binding.progressLine.setBackgroundColor(
                    if (it.leaveUnits > 0)
                        Color.parseColor("#0070D0")
                    else
                        Color.parseColor("#DADEE4")
                )
                // Posted because measuredWidth is only known after the row is laid out. The
                // full-width line gives the row's width; a reused row's bar is already shrunk.
                binding.progressBar.post {
                    // With maxProgress 20 in days mode, 10 units gives 0.5. Any value at or above
                    // 30 is drawn at full width.
                    val mProgress =
                        if (it.leaveUnits >= maxRange) 1.0 else it.leaveUnits / maxProgress
                    // A 300 px line at 0.5 gives 150 px, and toInt drops any fraction.
                    val progressWidth =
                        binding.progressLine.measuredWidth * mProgress
                    // New params keep the bar's current height but replace any other layout
                    // settings it had.
                    binding.progressBar.layoutParams =
                        LinearLayoutCompat.LayoutParams(
                            progressWidth.toInt(),
                            binding.progressBar.height
                        )
                }

            }
        }
    }
}
