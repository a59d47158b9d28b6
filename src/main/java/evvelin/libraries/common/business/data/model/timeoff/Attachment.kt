/*
 * A Parcelable record of one attached file: its content type, name, size and update time, plus an
 * optional description, expiring URLs and parsed data.
 */
package evvelin.libraries.common.business.data.model.timeoff

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Attachment(
    val contentContentType: String,
    val contentFileName: String,
    val contentFileSize: Long,
    val contentUpdatedAt: String,
    val description: String?,
    val expiringUrls: ExpiringUrls?,
    val id: String,
    val parsedData: String?,
) : Parcelable
