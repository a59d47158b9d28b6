/*
 * Declares the entry point that injects dependencies into a TimeOffPolicyDetailActivity.
 */
package evvelin.features.timeoff.ui.policy.view.activity;

public interface TimeOffPolicyDetailActivity_GeneratedInjector {
  public void injectTimeOffPolicyDetailActivity(TimeOffPolicyDetailActivity timeOffPolicyDetailActivity);
}
