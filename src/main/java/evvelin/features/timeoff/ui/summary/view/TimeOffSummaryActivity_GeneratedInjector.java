/*
 * Lets the Hilt component inject dependencies into TimeOffSummaryActivity.
 */
package evvelin.features.timeoff.ui.summary.view;

public interface TimeOffSummaryActivity_GeneratedInjector {
  void injectTimeOffSummaryActivity(TimeOffSummaryActivity timeOffSummaryActivity);
}
