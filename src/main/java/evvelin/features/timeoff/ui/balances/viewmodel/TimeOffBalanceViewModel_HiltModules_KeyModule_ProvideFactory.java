/*
 * Supplies KeyModule's class-name string as a Provider<String> and hands out one shared factory
 * instance.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffBalanceViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeOffBalanceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so INSTANCE is created lazily and only once,
    // and every create() returns it.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide() would throw NullPointerException with this message instead
    // of being passed on.
    return Objects.requireNonNull(TimeOffBalanceViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final TimeOffBalanceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffBalanceViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
