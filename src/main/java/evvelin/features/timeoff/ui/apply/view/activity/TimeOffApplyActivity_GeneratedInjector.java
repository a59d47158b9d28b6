/*
 * Implemented by the activity component; Hilt_TimeOffApplyActivity casts to it to inject
 * TimeOffApplyActivity.
 */
package evvelin.features.timeoff.ui.apply.view.activity;

public interface TimeOffApplyActivity_GeneratedInjector {
  void injectTimeOffApplyActivity(TimeOffApplyActivity timeOffApplyActivity);
}
