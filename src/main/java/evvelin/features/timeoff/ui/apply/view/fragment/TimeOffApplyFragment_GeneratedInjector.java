/*
 * Contract for injecting dependencies into a TimeOffApplyFragment instance.
 */
package evvelin.features.timeoff.ui.apply.view.fragment;

public interface TimeOffApplyFragment_GeneratedInjector {
  void injectTimeOffApplyFragment(TimeOffApplyFragment timeOffApplyFragment);
}
