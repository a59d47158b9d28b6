/*
 * Parcelable holder of a user id, end date and string paging values for loading leave requests
 * through Android intents or bundles.
 */
package evvelin.features.timeoff.ui.history.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveRequestPage(
    val endDate: String,
    val pageIndex: String,
    val pageSize: String,
    val userId: String
) : Parcelable
