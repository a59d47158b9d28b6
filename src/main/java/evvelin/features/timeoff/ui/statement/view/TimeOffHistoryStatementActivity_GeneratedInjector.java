/*
 * Declares the single method the activity's component uses to inject a
 * TimeOffHistoryStatementActivity.
 */
package evvelin.features.timeoff.ui.statement.view;

public interface TimeOffHistoryStatementActivity_GeneratedInjector {
  void injectTimeOffHistoryStatementActivity(
      TimeOffHistoryStatementActivity timeOffHistoryStatementActivity);
}
