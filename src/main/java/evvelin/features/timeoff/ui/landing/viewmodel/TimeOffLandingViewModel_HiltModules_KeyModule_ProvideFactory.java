/*
 * Exposes the landing view model's key string as a Provider, delegating to KeyModule.provide and
 * throwing NullPointerException if that returns null. create hands out one shared instance kept in
 * a nested holder class, which the JVM initialises only on first access.
 */
package evvelin.features.timeoff.ui.landing.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffLandingViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeOffLandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TimeOffLandingViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final TimeOffLandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffLandingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
