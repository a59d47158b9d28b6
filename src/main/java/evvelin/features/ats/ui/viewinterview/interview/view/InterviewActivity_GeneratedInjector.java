/*
 * Hook that Hilt_InterviewActivity.inject calls on the generated component to inject the activity.
 */
package evvelin.features.ats.ui.viewinterview.interview.view;

public interface InterviewActivity_GeneratedInjector {
  void injectInterviewActivity(InterviewActivity interviewActivity);
}
