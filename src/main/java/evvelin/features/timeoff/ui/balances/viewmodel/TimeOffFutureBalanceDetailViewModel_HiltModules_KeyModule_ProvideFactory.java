/*
 * Wraps KeyModule.provide() as a Provider<String>; get() and the static provide() both return the
 * same class-name key.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffFutureBalanceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeOffFutureBalanceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the single instance held by InstanceHolder, which is created when that
    // class is first initialized.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // requireNonNull rejects a null key with a NullPointerException that carries this message.
    return Objects.requireNonNull(TimeOffFutureBalanceDetailViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final TimeOffFutureBalanceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffFutureBalanceDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
