/*
 * Supplies the DetailsViewModel key string as a Provider. get() and the static provide() both
 * delegate to KeyModule.provide() and throw on a null result, while create() always returns the
 * single instance held in InstanceHolder.
 */
package evvelin.features.timeoff.ui.details.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class DetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static DetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = DetailsViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * INSTANCE is built when create() first touches this nested class, not when the outer class
   * loads.
   */
  public static final class InstanceHolder {
    private static final DetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
