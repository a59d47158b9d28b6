/*
 * Exposes the KeyModule string as a Provider<String> through one shared factory instance.
 */
package evvelin.features.timeoff.ui.policy.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffPolicyViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeOffPolicyViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Throws NullPointerException with the given message if KeyModule.provide() returns null; given
   * the constant string shown, it returns that class name.
   */
  public static String provide() {
    return Objects.requireNonNull(TimeOffPolicyViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The JVM initializes this holder class on the first read of INSTANCE, so create() returns the
   * same factory every time without any locking.
   */
  public static final class InstanceHolder {
    private static final TimeOffPolicyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffPolicyViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
