/*
 * Declares the single call that injects a TimeOffDetailsFragment's dependencies.
 */
package evvelin.features.timeoff.ui.details.view;

public interface TimeOffDetailsFragment_GeneratedInjector {
    void injectTimeOffDetailsFragment(TimeOffDetailsFragment timeOffDetailsFragment);
}
