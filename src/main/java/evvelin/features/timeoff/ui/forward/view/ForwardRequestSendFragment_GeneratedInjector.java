/*
 * Declares the hook that injects dependencies into a ForwardRequestSendFragment.
 */
package evvelin.features.timeoff.ui.forward.view;

public interface ForwardRequestSendFragment_GeneratedInjector {
  void injectForwardRequestSendFragment(ForwardRequestSendFragment forwardRequestSendFragment);
}
