package attachment

import android.net.Uri
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A file the user picked (or took with the camera) to upload: its display name, size in bytes,
 * MIME type and content uri. An unknown name is "" and an unknown type is
 * "application/octet-stream".
 */
@Parcelize
data class Attachment(
    val name: String,
    val size: Long,
    val mimeType: String,
    val uri: Uri,
) : Parcelable
