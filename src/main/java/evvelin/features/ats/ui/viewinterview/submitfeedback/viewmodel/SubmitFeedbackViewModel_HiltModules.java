/*
 * Holds two registration pieces for SubmitFeedbackViewModel: a key string and a declaration
 * binding the view model to the ViewModel type.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel;

import androidx.lifecycle.ViewModel;

public final class SubmitFeedbackViewModel_HiltModules {
  private SubmitFeedbackViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The literal must stay equal to SubmitFeedbackViewModel's fully qualified name; moving or
     * renaming the class without editing it leaves a stale key.
     */
    public static String provide() {
      return "evvelin.features.ats.ui.viewinterview.submitfeedback.viewmodel.SubmitFeedbackViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(SubmitFeedbackViewModel vm);
  }
}
