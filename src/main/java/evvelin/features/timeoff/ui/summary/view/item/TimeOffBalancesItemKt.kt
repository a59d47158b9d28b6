/*
 * Holds the indicator size constant used for balance rows.
 */
@file:JvmName("TimeOffBalancesItemKt")

package evvelin.features.timeoff.ui.summary.view.item

const val TIME_OFF_TYPE_INDICATOR = 11f
