/*
 * Exposes KeyModule's class-name key as a Provider<String>, served from a single lazily created
 * instance.
 */
package evvelin.features.hris.ui.namepronunciation.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class EmployeeNamePronunciationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmployeeNamePronunciationViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns the same shared instance every time; the JVM builds it only when InstanceHolder is
    // first touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = EmployeeNamePronunciationViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException rather than passing a null key on; KeyModule.provide returns a
    // constant, so the check does not fire here.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final EmployeeNamePronunciationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmployeeNamePronunciationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
