/*
 * Declares the method Hilt calls to inject InterviewDayBottomSheet's dependencies.
 */
package evvelin.features.ats.ui.editInterview.view.fragment;

public interface InterviewDayBottomSheet_GeneratedInjector {
  void injectInterviewDayBottomSheet(InterviewDayBottomSheet interviewDayBottomSheet);
}
