/*
 * Exposes the view model key string as a Provider<String>, through one shared factory instance and
 * a null check on the key.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel;

import javax.inject.Provider;

import java.util.Objects;

public final class SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised only on its first use here, which gives a lazily built single
    // instance with no explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = SubmitFeedbackViewModel_HiltModules.KeyModule.provide();
    // KeyModule.provide() returns a literal, so this check cannot fail as written; it throws
    // NullPointerException with this message only if that method ever returns null.
    Objects.requireNonNull(key, "Cannot return null from a non-@Nullable @Provides method");
    return key;
  }

  public static final class InstanceHolder {
    private static final SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubmitFeedbackViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
