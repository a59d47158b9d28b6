/*
 * Provider of the key string for TimeOffApplyViewModel. provide() reads KeyModule.provide() and
 * throws NullPointerException on null, while create() returns one shared instance held in
 * InstanceHolder.
 */
package evvelin.features.timeoff.ui.apply.viewmodel;

import java.util.Objects;

import javax.inject.Provider;

public final class TimeOffApplyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeOffApplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TimeOffApplyViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * JVM class initialization creates INSTANCE once, on first access to this holder, without
   * explicit locking.
   */
  public static final class InstanceHolder {
    private static final TimeOffApplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffApplyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
