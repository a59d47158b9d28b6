/*
 * Holds two nested modules for Hilt's view model wiring: BindsModule maps TimeOffLandingViewModel
 * to the ViewModel type, and KeyModule returns the view model's fully qualified class name as its
 * key.
 */
package evvelin.features.timeoff.ui.landing.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffLandingViewModel_HiltModules {
  private TimeOffLandingViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TimeOffLandingViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "evvelin.features.timeoff.ui.landing.viewmodel.TimeOffLandingViewModel";
    }
  }
}
