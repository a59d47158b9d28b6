package app.util.platform;

/**
 * Callback that takes two arguments.
 */
public interface TwoArgConsumer<T, U> {
  void accept(T t, U u);
}
