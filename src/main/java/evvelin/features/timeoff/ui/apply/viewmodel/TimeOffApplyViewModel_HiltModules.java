/*
 * Hilt module holder for TimeOffApplyViewModel. BindsModule exposes the view model as a ViewModel
 * binding, and KeyModule supplies its fully qualified class name as the lookup key.
 */
package evvelin.features.timeoff.ui.apply.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffApplyViewModel_HiltModules {
  private TimeOffApplyViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TimeOffApplyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "evvelin.features.timeoff.ui.apply.viewmodel.TimeOffApplyViewModel";
    }
  }
}
