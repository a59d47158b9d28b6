/*
 * Exposes KeyModule's string through a Provider. get and the static provide both call
 * KeyModule.provide, which throws NullPointerException with a fixed message if the value is null.
 * create returns one shared instance from InstanceHolder.
 */
package evvelin.features.ats.ui.viewinterview.interview.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class InterviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InterviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = InterviewViewModel_HiltModules.KeyModule.provide();
    // The current literal is never null, so this check only trips if KeyModule.provide changes.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final InterviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InterviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
