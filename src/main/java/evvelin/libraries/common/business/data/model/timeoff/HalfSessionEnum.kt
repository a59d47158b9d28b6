/*
 * Pairs each session with the same number as the HalfDayLeaves constants.
 */
package evvelin.libraries.common.business.data.model.timeoff

enum class HalfSessionEnum(val value: Int) {
  FIRST_HALF(1), SECOND_HALF(2);
}
