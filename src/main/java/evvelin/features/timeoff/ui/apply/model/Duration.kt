/*
 * Parcelable pair of separate hour and minute counts.
 */
package evvelin.features.timeoff.ui.apply.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Duration(val hours: Int, val minutes: Int) : Parcelable
