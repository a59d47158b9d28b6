/*
 * Callbacks from an hourly plan row: time or duration taps, deletion and expansion.
 */
package evvelin.features.timeoff.ui.apply.view.item

interface HourlyPlanItemListener {

    fun onTimeClicked(isDuration: Boolean)
    fun onDurationClicked(isDuration: Boolean)

    fun onHourlyPlanDeleted()
    fun onHourlyPlanExpanded()
}
