/*
 * Holds two binding holders for DetailsViewModel: BindsModule exposes it as a plain ViewModel, and
 * KeyModule returns its fully qualified class name as a lookup key.
 */
package evvelin.features.timeoff.ui.details.viewmodel;

import androidx.lifecycle.ViewModel;

public final class DetailsViewModel_HiltModules {
  private DetailsViewModel_HiltModules() {}

  public abstract static class BindsModule {
    private BindsModule() {}

    public abstract ViewModel binds(DetailsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {}

    public static String provide() {
      return "evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel";
    }
  }
}
