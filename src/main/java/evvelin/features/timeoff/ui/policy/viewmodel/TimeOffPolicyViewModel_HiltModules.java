/*
 * Holds two nested modules for TimeOffPolicyViewModel. BindsModule declares the view model as an
 * androidx ViewModel binding, and KeyModule returns the class's fully qualified name as a string
 * key.
 */
package evvelin.features.timeoff.ui.policy.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffPolicyViewModel_HiltModules {
  private TimeOffPolicyViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TimeOffPolicyViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {

      return "evvelin.features.timeoff.ui.policy.viewmodel.TimeOffPolicyViewModel";
    }
  }
}
