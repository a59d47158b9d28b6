/*
 * Component entry point that injects dependencies into a TimeOffDetailBottomSheet.
 */
package evvelin.features.timeoff.ui.history.view;

public interface TimeOffDetailBottomSheet_GeneratedInjector {
    void injectTimeOffDetailBottomSheet(TimeOffDetailBottomSheet timeOffDetailBottomSheet);
}
