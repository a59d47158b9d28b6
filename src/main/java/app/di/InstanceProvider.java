package app.di;

/** A Provider implementation that always returns the same value. */
public final class InstanceProvider<T> implements jd.a_2<T>, im.a_2 {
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
