/*
 * Pairs a holiday with a flag saying whether it can be selected.
 */
package evvelin.features.timeoff.ui.apply.model

import evvelin.libraries.common.business.data.model.timeoff.Holiday

data class OptionalHolidayUIModel(
        val holiday: Holiday,
        val isSelectable: Boolean,
)
