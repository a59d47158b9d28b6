/*
 * Serves media bytes to the platform from an in-memory ByteBuffer, treating its limit as the
 * stream length.
 */
package app.media.buffer;

import android.media.MediaDataSource;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferMediaSource extends MediaDataSource {

    public final ByteBuffer buffer;

    public ByteBufferMediaSource(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        // Positions at or past the limit return -1 for end of stream; with limit 100, position 90
        // and size 32, only 10 bytes are copied and 10 is returned. Each read moves the shared
        // buffer position.
        if (position >= this.buffer.limit()) return -1;
        ((Buffer) this.buffer).position((int) position);
        final int numToCopy = Math.min(size, this.buffer.remaining());
        this.buffer.get(buffer, offset, numToCopy);
        return numToCopy;
    }

    @Override
    public long getSize() {
        return this.buffer.limit();
    }

    @Override
    public void close() {
        // Ignore
    }
}
