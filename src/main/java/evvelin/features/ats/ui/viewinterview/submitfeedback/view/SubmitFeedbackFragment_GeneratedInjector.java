/*
 * Declares the single method through which dependencies are injected into a given
 * SubmitFeedbackFragment.
 */
package evvelin.features.ats.ui.viewinterview.submitfeedback.view;

public interface SubmitFeedbackFragment_GeneratedInjector {
  void injectSubmitFeedbackFragment(SubmitFeedbackFragment submitFeedbackFragment);
}
