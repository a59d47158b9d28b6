/*
 * Declares the hook that injects dependencies into a ForwardRequestActivity.
 */
package evvelin.features.timeoff.ui.forward.view;

public interface ForwardRequestActivity_GeneratedInjector {
  void injectForwardRequestActivity(ForwardRequestActivity forwardRequestActivity);
}
