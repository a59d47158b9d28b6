/*
 * Shows a titled list of leave trends, or a message when there are none or loading failed.
 * loadData picks the case and, for data, builds a fresh adapter with the hours flag, the expansion
 * flag and the two month colors; when not expanded it shows a view-all link that runs the caller's
 * listener. showError hides the title and the link and shows a message in their place.
 */
package evvelin.features.timeoff.ui.details.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.LayoutTimeOffTrendsBinding
import evvelin.features.timeoff.ui.details.model.LeaveTrends
import evvelin.features.timeoff.ui.details.view.adapter.TimeOffTrendsAdapter

class TimeOffTrendsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: LayoutTimeOffTrendsBinding =
        LayoutTimeOffTrendsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Captured at construction, before any error text overwrites the view, so an empty result can
     * restore the layout's own message.
     */
    private val layoutEmptyText: CharSequence = binding.emptyList.text

    /**
     * Resolved on first use and then kept; passed to each adapter together with the black color
     * below.
     */
    private val pastMonthColor by lazy {
        context.resources.getColor(R.color.txt_grey)
    }

    private val futureMonthColor by lazy {
        context.resources.getColor(R.color.txt_black)
    }

    fun loadData(
        trends: LeaveTrends?, isExpanded: Boolean = true,
        showAllListener: () -> Unit = {}, title: String,
        isHoursType: Boolean
    ) {
        binding.apply {
            timeOffTrendsTitle.text = title
            // Shown again here because showError hides the title.
            timeOffTrendsTitle.isVisible = true
            if (trends == null || trends.isEmpty()) {
                timeOffTrendsList.isVisible = false
                viewAll.isVisible = false
                emptyList.isVisible = true
                // A missing list means loading failed, an empty one keeps the layout's text
                emptyList.text = if (trends == null)
                    context.getString(R.string.something_went_wrong)
                else layoutEmptyText
            } else {
                timeOffTrendsList.isVisible = true
                emptyList.isVisible = false
                // A new layout manager and adapter are set on every call, replacing whatever list
                // was shown before.
                timeOffTrendsList.layoutManager = LinearLayoutManager(timeOffTrendsList.context)
                timeOffTrendsList.adapter = TimeOffTrendsAdapter(
                    trends,
                    isHoursType,
                    isExpanded,
                    pastMonthColor,
                    futureMonthColor
                )
                // Only a collapsed list gets the view-all link; each call replaces its click
                // listener with the one just given.
                if (!isExpanded) {
                    viewAll.isVisible = true
                    viewAll.setOnClickListener { showAllListener.invoke() }
                } else {
                    viewAll.isVisible = false
                }
            }
        }
    }

    fun showError(error: String = "") {
        binding.apply {
            timeOffTrendsTitle.isVisible = false
            viewAll.isVisible = false
            emptyList.isVisible = true
            // An empty error, the default, falls back to the generic failure string.
            emptyList.text = error.ifEmpty {
                context.getString(R.string.something_went_wrong)
            }
        }
    }
}
