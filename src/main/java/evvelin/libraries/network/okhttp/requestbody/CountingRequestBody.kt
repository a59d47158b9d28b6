/*
 * Passes the wrapped body's bytes through a counting sink to the real sink, and reports the
 * running total after every chunk; type and length come unchanged from the wrapped body.
 */
package evvelin.libraries.network.okhttp.requestbody

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Sink
import okio.buffer

/** A request body that tells its listener how many bytes of the wrapped body have been written. */
class CountingRequestBody(
    private val delegate: RequestBody,
    private val listener: Listener,
) : RequestBody() {

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // Each writeTo gets a new counting sink, so a body written again counts from zero; the
        // flush pushes the last buffered bytes through the counter.
        val countingSink = CountingSink(sink).buffer()
        delegate.writeTo(countingSink)
        countingSink.flush()
    }

    private inner class CountingSink(delegate: Sink) : ForwardingSink(delegate) {
        private var bytesWritten = 0L

        override fun write(source: Buffer, byteCount: Long) {
            super.write(source, byteCount)
            bytesWritten += byteCount
            listener.onRequestProgress(bytesWritten, contentLength())
        }
    }
}
