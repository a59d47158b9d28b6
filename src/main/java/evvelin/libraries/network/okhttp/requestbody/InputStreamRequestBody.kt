/*
 * Streams a content URI as a request body. The content resolver opens the URI separately for the
 * length query and for each write.
 */
package evvelin.libraries.network.okhttp.requestbody

import android.content.Context
import android.net.Uri
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.source

class InputStreamRequestBody constructor(private val context: Context,
                                         private val uri: Uri,
                                         private val contentType: MediaType?) : RequestBody() {

    override fun contentLength(): Long {
        val stream = context.contentResolver.openInputStream(uri)
        // Reads the whole stream into memory just to count bytes, so a 3 MB file buffers 3 MB. A
        // null stream gives a length of 0.
        return Buffer().apply { stream?.use { writeAll(it.source()) } }.size
    }

    override fun contentType(): MediaType? {
        return contentType
    }

    override fun writeTo(sink: BufferedSink) {
        // A null stream writes nothing. An open failure propagates from openInputStream.
        context.contentResolver.openInputStream(uri)?.use { stream ->
            sink.writeAll(stream.source())
        }
    }
}
