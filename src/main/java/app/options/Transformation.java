package app.options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Interface for applying transformations to decoded resources.
 *
 * @param <T> The type of resource that will be transformed.
 */
public interface Transformation<T> extends CacheKey {
  /**
   * Extends CacheKey, so each transformation also defines its cache identity.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
