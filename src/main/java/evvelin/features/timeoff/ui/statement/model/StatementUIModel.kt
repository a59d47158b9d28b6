/*
 * Parcelable display row for one statement event. Its credit and balance texts may be null, and
 * its credit color is an Int.
 */
package evvelin.features.timeoff.ui.statement.model

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class StatementUIModel(
    val id: String,
    val eventDate: String,
    val eventCredited: String?,
    val eventTitleWithDate: String,
    val eventBalance: String?,
    val eventCreditedColor: Int,
    val eventLocalDate: LocalDate
) : Parcelable
