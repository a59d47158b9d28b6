/*
 * Callback through which the duration picker reports the chosen Duration when Done is tapped.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.hourlyplandurationpicker

import evvelin.features.timeoff.ui.apply.model.Duration

internal interface HourlyPlanDurationPickerListener {

    fun onDurationSelected(duration: Duration)
}
