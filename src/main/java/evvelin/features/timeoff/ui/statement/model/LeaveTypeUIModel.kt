/*
 * Parcelable UI model of one leave type, with a string id, name and color.
 */
package evvelin.features.timeoff.ui.statement.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveTypeUIModel(
    val id: String,
    val name: String,
    val color : String
) : Parcelable
