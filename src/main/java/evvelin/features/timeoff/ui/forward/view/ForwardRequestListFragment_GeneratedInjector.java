/*
 * Declares the hook that injects dependencies into a ForwardRequestListFragment.
 */
package evvelin.features.timeoff.ui.forward.view;

public interface ForwardRequestListFragment_GeneratedInjector {
  void injectForwardRequestListFragment(ForwardRequestListFragment forwardRequestListFragment);
}
