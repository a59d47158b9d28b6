package app.options;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * An interface for uniquely identifying a dataType.
 */
public interface CacheKey {

  /**
   * UTF-8 charset that Options uses to encode option key strings.
   */
  Charset CHARSET = Charset.forName("UTF-8");

  @Override
  boolean equals(Object o);

  @Override
  int hashCode();

  void updateDiskCacheKey(MessageDigest messageDigest);
}
