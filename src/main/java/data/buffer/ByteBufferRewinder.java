/*
 * Lets Glide reread a ByteBuffer from its start. The inner factory wraps a buffer in a rewinder,
 * and a() rewinds it before handing it back.
 */
package data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public ByteBuffer a() {
    // Only the position is reset; limit and mark are left as they are, so a limit narrowed by an
    // earlier reader still applies.
    buffer.position(0);
    return buffer;
  }

  @Override
  public void b() {
    // Do nothing.
  }

  public static final class Factory implements DataRewinder.Factory<ByteBuffer> {

    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }

    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }
  }
}
