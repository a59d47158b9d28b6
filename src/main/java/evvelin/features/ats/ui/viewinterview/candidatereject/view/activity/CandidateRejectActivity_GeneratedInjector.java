/*
 * Hook that Hilt_CandidateRejectActivity.inject calls on the generated component to inject the
 * activity.
 */
package evvelin.features.ats.ui.viewinterview.candidatereject.view.activity;

public interface CandidateRejectActivity_GeneratedInjector {
  void injectCandidateRejectActivity(CandidateRejectActivity candidateRejectActivity);
}
