/*
 * Declares the single call that injects a TimeOffDetailsActivity's dependencies.
 */
package evvelin.features.timeoff.ui.details.view;

public interface TimeOffDetailsActivity_GeneratedInjector {
    void injectTimeOffDetailsActivity(TimeOffDetailsActivity timeOffDetailsActivity);
}
