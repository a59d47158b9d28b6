/*
 * Holds two module types for UpcomingPriorityInboxViewModel that cannot be instantiated.
 * BindsModule declares the view model as a ViewModel, and KeyModule returns its fully qualified
 * class name.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel;

import androidx.lifecycle.ViewModel;

public final class UpcomingPriorityInboxViewModel_HiltModules {
  private UpcomingPriorityInboxViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(UpcomingPriorityInboxViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The literal spells out the view model's fully qualified name, so a rename or package move
      // of that class leaves it unchanged.
      return "evvelin.features.home.ui.priorityinbox.viewmodel.UpcomingPriorityInboxViewModel";
    }
  }
}
