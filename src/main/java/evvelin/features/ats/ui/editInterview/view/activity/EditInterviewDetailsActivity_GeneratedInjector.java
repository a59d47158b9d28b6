/*
 * Declares the method Hilt calls to inject EditInterviewDetailsActivity's dependencies.
 */
package evvelin.features.ats.ui.editInterview.view.activity;

public interface EditInterviewDetailsActivity_GeneratedInjector {
  void injectEditInterviewDetailsActivity(EditInterviewDetailsActivity editInterviewDetailsActivity);
}
