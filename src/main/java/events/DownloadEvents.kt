package events

import com.heapanalytics.android.Heap

/**
 * Reports attachment downloads; a start is sent right after the download is requested, without
 * waiting for it to finish.
 */
object DownloadEvents {
    @JvmStatic
    fun onDownloadStarted() {
        Heap.track("Attachment- Download- started", null)
    }
}
