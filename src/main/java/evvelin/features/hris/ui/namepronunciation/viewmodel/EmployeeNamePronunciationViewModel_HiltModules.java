/*
 * Holds two nested modules: KeyModule supplies the view model's fully qualified class name as a
 * key, and BindsModule declares an abstract binding of the view model as a ViewModel.
 */
package evvelin.features.hris.ui.namepronunciation.viewmodel;

import androidx.lifecycle.ViewModel;

public final class EmployeeNamePronunciationViewModel_HiltModules {
  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "evvelin.features.hris.ui.namepronunciation.viewmodel.EmployeeNamePronunciationViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(EmployeeNamePronunciationViewModel vm);
  }

  private EmployeeNamePronunciationViewModel_HiltModules() {
  }
}
