/*
 * Holds one row of detail: preformatted title, date and balance text, optional credited text, a
 * highlight flag and a colour Int.
 */
package evvelin.features.timeoff.ui.balances.model

data class TimeOffFutureBalanceDetailUIModel(val eventTitle: String, val eventDate: String,
                                             val eventBalance: String, val eventCredited: String?,
                                             val isHighlight: Boolean, val eventCreditedColor: Int)
