/*
 * Declares the entry point Hilt_TimeOffFutureBalanceActivity casts its component to for injection.
 */
package evvelin.features.timeoff.ui.balances.view;

public interface TimeOffFutureBalanceActivity_GeneratedInjector {
  void injectTimeOffFutureBalanceActivity(TimeOffFutureBalanceActivity timeOffFutureBalanceActivity
      );
}
