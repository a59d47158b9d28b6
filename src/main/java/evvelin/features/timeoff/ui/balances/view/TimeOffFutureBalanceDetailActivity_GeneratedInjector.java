/*
 * Declares the injection method Hilt_TimeOffFutureBalanceDetailActivity calls on its component
 * after casting it.
 */
package evvelin.features.timeoff.ui.balances.view;

public interface TimeOffFutureBalanceDetailActivity_GeneratedInjector {
  void injectTimeOffFutureBalanceDetailActivity(
      TimeOffFutureBalanceDetailActivity timeOffFutureBalanceDetailActivity);
}
