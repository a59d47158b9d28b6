/*
 * Declares the single entry point that fills a TimeOffLandingFragment's injected dependencies.
 */
package evvelin.features.timeoff.ui.landing.view;

public interface TimeOffLandingFragment_GeneratedInjector {
  public void injectTimeOffLandingFragment(TimeOffLandingFragment timeOffLandingFragment);
}
