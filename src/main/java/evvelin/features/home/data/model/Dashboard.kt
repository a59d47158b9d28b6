/*
 * A dashboard and its widgets, Parcelable so it fits in a Bundle.
 */
package evvelin.features.home.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Dashboard(
    val id: String,
    val name: String,
    val default: Boolean,
    val widgets: List<Widget>
) : Parcelable
