package app.options;

import java.io.File;

/**
 * An interface for writing data to some persistent data store (i.e. a local File cache).
 *
 * @param <T> The type of the data that will be written.
 */
public interface FileEncoder<T> {
  /**
   * Writes data to file; options may change how it is encoded.
   */
  boolean encode(T data, File file, Options options);
}
