/*
 * Supplies the CelebrationViewModel key string through one shared factory instance and checks the
 * string for null before returning it.
 */
package evvelin.features.home.ui.celebration.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class CelebrationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static CelebrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first use, so the single instance is created lazily and
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CelebrationViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException with this message if KeyModule returns null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final CelebrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CelebrationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
