/*
 * Holds two nested modules for Hilt's view model wiring: BindsModule maps MyTimeOffViewModel to
 * the ViewModel type, and KeyModule returns the view model's fully qualified class name as its
 * key.
 */
package evvelin.features.timeoff.ui.mytimeoff.viewmodel;

import androidx.lifecycle.ViewModel;

public final class MyTimeOffViewModel_HiltModules {
  private MyTimeOffViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MyTimeOffViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "evvelin.features.timeoff.ui.mytimeoff.viewmodel.MyTimeOffViewModel";
    }
  }
}
