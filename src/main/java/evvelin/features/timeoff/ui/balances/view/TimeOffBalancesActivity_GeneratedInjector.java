/*
 * Declares the injection method that Hilt_TimeOffBalancesActivity calls after casting its
 * component.
 */
package evvelin.features.timeoff.ui.balances.view;

public interface TimeOffBalancesActivity_GeneratedInjector {
  void injectTimeOffBalancesActivity(TimeOffBalancesActivity timeOffBalancesActivity);
}
