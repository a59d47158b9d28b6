/*
 * Supplies the TodayPriorityInboxViewModel key string through a single shared factory. The static
 * create returns the InstanceHolder singleton, which is built when the holder is first used. Both
 * get and provide delegate to KeyModule.provide behind a null check.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class TodayPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static TodayPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException with this message if KeyModule.provide ever returns null.
    return Objects.requireNonNull(TodayPriorityInboxViewModel_HiltModules.KeyModule.provide(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class InstanceHolder {
    private static final TodayPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayPriorityInboxViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
