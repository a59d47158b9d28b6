/*
 * Two module shells for TimeOffFutureBalanceDetailViewModel: BindsModule exposes it under the
 * ViewModel type, and KeyModule returns its fully qualified class name as a key string. Both have
 * private constructors, so neither is instantiated.
 */
package evvelin.features.timeoff.ui.balances.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffFutureBalanceDetailViewModel_HiltModules {
  private TimeOffFutureBalanceDetailViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(TimeOffFutureBalanceDetailViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "evvelin.features.timeoff.ui.balances.viewmodel.TimeOffFutureBalanceDetailViewModel";
    }
  }
}
