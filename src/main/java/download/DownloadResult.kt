package download

import android.net.Uri

/**
 * Result of downloading an attachment into the app cache: the cached file's uri, or the error
 * that stopped the download.
 */
sealed class DownloadResult {
    data class Success(val uri: Uri) : DownloadResult()
    data class Error(val exception: Exception) : DownloadResult()
}
