/*
 * Component entry point that injects dependencies into a TimeOffHistoryActivity.
 */
package evvelin.features.timeoff.ui.history.view;

public interface TimeOffHistoryActivity_GeneratedInjector {
    void injectTimeOffHistoryActivity(TimeOffHistoryActivity timeOffHistoryActivity);
}
