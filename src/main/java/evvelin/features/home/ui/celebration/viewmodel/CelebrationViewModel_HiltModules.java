/*
 * Groups two modules for CelebrationViewModel: BindsModule exposes the view model under the
 * ViewModel type, and KeyModule supplies the view model's fully qualified class name as a string
 * key.
 */
package evvelin.features.home.ui.celebration.viewmodel;

import androidx.lifecycle.ViewModel;

public final class CelebrationViewModel_HiltModules {
  private CelebrationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CelebrationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "evvelin.features.home.ui.celebration.viewmodel.CelebrationViewModel";
    }
  }
}
