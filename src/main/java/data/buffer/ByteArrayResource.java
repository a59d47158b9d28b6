/*
 * Wraps a non-null byte array as a Glide resource that returns the same array and reports its
 * length as the size.
 */
package data.buffer;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public final class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }
}
