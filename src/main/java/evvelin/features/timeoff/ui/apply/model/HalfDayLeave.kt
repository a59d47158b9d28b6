/*
 * Maps each day-portion choice to a fixed integer code from 0 to 2.
 */
package evvelin.features.timeoff.ui.apply.model

enum class HalfDayLeave(val value: Int) {
    FULL_DAY(0), FIRST_HALF(1), SECOND_HALF(2)
}
