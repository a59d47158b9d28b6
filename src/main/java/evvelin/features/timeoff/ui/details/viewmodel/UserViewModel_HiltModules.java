/*
 * Pairs UserViewModel with two holders: BindsModule exposes it as a plain ViewModel, and KeyModule
 * returns its fully qualified class name as the key string.
 */
package evvelin.features.timeoff.ui.details.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(UserViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "evvelin.features.timeoff.ui.details.viewmodel.UserViewModel";
    }
  }
}
