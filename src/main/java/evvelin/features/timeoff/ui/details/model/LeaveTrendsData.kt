/*
 * Parcelable pairing of a trend list with its year as text.
 */
package evvelin.features.timeoff.ui.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaveTrendsData(
    var leaveTrends: LeaveTrends,
    var year: String,
) : Parcelable
