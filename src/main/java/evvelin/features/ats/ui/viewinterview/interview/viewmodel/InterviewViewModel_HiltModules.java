/*
 * Groups two module shapes for InterviewViewModel: BindsModule declares the view model as a
 * ViewModel binding, and KeyModule returns the view model's fully qualified class name.
 */
package evvelin.features.ats.ui.viewinterview.interview.viewmodel;

import androidx.lifecycle.ViewModel;

public final class InterviewViewModel_HiltModules {
  private InterviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule(
 ) {
    }

    public abstract ViewModel binds(
        InterviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule(
 ) {
    }

    /**
     * The literal is not derived from the class, so moving or renaming InterviewViewModel leaves
     * it stale.
     */
    public static String provide() {
      return "evvelin.features.ats.ui.viewinterview.interview.viewmodel.InterviewViewModel";
    }
  }
}
