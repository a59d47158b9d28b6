/*
 * Supplies the UserViewModel key string as a Provider. get() and the static provide() both
 * delegate to KeyModule.provide() and throw if it returns null, while create() always hands back
 * the single instance kept in InstanceHolder.
 */
package evvelin.features.timeoff.ui.details.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class UserViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static UserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = UserViewModel_HiltModules.KeyModule.provide();
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final UserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
