/*
 * Groups two module shells for TimeOffBalanceViewModel: BindsModule declares it under the
 * ViewModel type, and KeyModule returns its fully qualified class name as a key string.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffBalanceViewModel_HiltModules {
  private TimeOffBalanceViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TimeOffBalanceViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "evvelin.features.timeoff.ui.balances.viewmodel.TimeOffBalanceViewModel";
    }
  }
}
