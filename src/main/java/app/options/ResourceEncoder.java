package app.options;

import com.bumptech.glide.load.engine.Resource;

/**
 * Writes the data contained in a {@link Resource} to a file.
 *
 * @param <T> The type of data contained by the resource.
 */
public interface ResourceEncoder<T> extends FileEncoder<Resource<T>> {
  /**
   * Returns the Encoder to use for the given options.
   */
  Encoder getEncoder(Options options);
}
