/*
 * Holds three nullable URL strings and gets its Parcelable code generated by @Parcelize.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExpiringUrls(
    val medium: String?,
    val original: String?,
    val thumb: String?) : Parcelable
