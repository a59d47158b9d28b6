/*
 * Declares the injection hook that fills a CelebrationDetailActivity's dependencies.
 */
package evvelin.features.home.ui.celebration.view;

public interface CelebrationDetailActivity_GeneratedInjector {
  void injectCelebrationDetailActivity(CelebrationDetailActivity celebrationDetailActivity);
}
