/*
 * Holds Hilt's two modules for TimeOffHistoryStatementViewModel: KeyModule supplies its string
 * key, and BindsModule declares it as a ViewModel binding.
 */
package evvelin.features.timeoff.ui.statement.viewmodel;

import androidx.lifecycle.ViewModel;

public final class TimeOffHistoryStatementViewModel_HiltModules {
  private TimeOffHistoryStatementViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The key is the view model's fully qualified class name.
      return "evvelin.features.timeoff.ui.statement.viewmodel.TimeOffHistoryStatementViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TimeOffHistoryStatementViewModel vm);
  }
}
