/*
 * Supplies the view model's string key as a Provider, delegating to KeyModule.provide and
 * rejecting a null result.
 */
package evvelin.features.timeoff.ui.statement.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TimeOffHistoryStatementViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeOffHistoryStatementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TimeOffHistoryStatementViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message if KeyModule.provide ever returns null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, when create first touches this class, so all
   * callers share one factory.
   */
  public static final class InstanceHolder {
    private static final TimeOffHistoryStatementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeOffHistoryStatementViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
