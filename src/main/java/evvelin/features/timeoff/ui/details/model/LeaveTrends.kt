package evvelin.features.timeoff.ui.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A named list subtype lets Parcelize write all trends as one Parcelable value.
 */
@Parcelize
class LeaveTrends : ArrayList<LeaveTrend>(), Parcelable
