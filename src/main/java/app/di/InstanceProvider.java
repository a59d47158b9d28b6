package app.di;

import javax.inject.Provider;

/** A Provider implementation that always returns the same value. */
public final class InstanceProvider<T> implements dagger.Lazy<T>, Provider {
  /**
   * Holds the value given at construction, null included. get never creates anything.
   */
  public final T value;

  public InstanceProvider(T instance) {
    value = instance;
  }

  @Override public final T get() {
    return value;
  }
}
