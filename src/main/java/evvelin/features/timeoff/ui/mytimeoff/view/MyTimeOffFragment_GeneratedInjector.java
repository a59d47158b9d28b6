/*
 * Declares the entry point that injects dependencies into a MyTimeOffFragment.
 */
package evvelin.features.timeoff.ui.mytimeoff.view;

public interface MyTimeOffFragment_GeneratedInjector {
  public void injectMyTimeOffFragment(MyTimeOffFragment myTimeOffFragment);
}
