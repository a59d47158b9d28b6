/*
 * Component entry point that injects dependencies into a TimeOffHistoryFragment.
 */
package evvelin.features.timeoff.ui.history.view;

public interface TimeOffHistoryFragment_GeneratedInjector {
    void injectTimeOffHistoryFragment(TimeOffHistoryFragment timeOffHistoryFragment);
}
