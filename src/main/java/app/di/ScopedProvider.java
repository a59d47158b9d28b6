/*
 * Lazily caches one value from a wrapped provider and returns it for the life of the wrapper. get
 * uses double-checked locking on the volatile fields: the unlocked read serves the cached case,
 * and the locked recheck lets only one thread call the wrapped provider.
 */
package app.di;

import javax.inject.Provider;

/**
 * Caches the first value obtained from the wrapped provider and returns it on every later call.
 */
public final class ScopedProvider<T> implements dagger.Lazy<T>, Provider<T> {

  /**
   * Private sentinel that differs from any provided value, so a provided null is still cached as a
   * real value.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Object instance = UNINITIALIZED;
  public volatile Provider<T> provider;

  public ScopedProvider(Provider<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns an already scoped provider unchanged, so caching is never layered twice.
   */
  public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
    if (provider instanceof ScopedProvider) {
      return provider;
    }
    return new ScopedProvider<>(provider);
  }

  @SuppressWarnings("unchecked") @Override public final T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          result = provider.get();
          // If provider.get re-entered this method on the same thread, the nested call already
          // stored a value; the outer result must be that same object or this throws.
          checkRecursiveResult(instance, result);
          instance = result;
          // The provider is never needed again once the value is cached.
          provider = null;
        }
      }
    }
    return (T) result;
  }

  public static Object checkRecursiveResult(Object instance, Object newInstance) {
    if (instance != UNINITIALIZED && instance != newInstance) {
      throw new IllegalStateException("Scoped provider was invoked recursively returning "
          + "different results: " + instance + " & " + newInstance + ". This is likely due "
          + "to a circular dependency.");
    }
    return newInstance;
  }
}
