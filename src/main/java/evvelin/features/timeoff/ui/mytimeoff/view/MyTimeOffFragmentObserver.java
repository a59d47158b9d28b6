/*
 * Feeds values observed from MyTimeOffViewModel to MyTimeOffFragment's static handlers, using
 * kind, fixed at construction, to choose the handler.
 */
package evvelin.features.timeoff.ui.mytimeoff.view;

import androidx.lifecycle.Observer;

import evvelin.features.timeoff.ui.mytimeoff.viewmodel.MyTimeOffViewModel;

public final class MyTimeOffFragmentObserver implements Observer {
  // 0 observes UI states, any other value observes events
  public final int kind;

  public final MyTimeOffFragment fragment;

  public MyTimeOffFragmentObserver(MyTimeOffFragment myTimeOffFragment, int kind) {
    this.kind = kind;
    this.fragment = myTimeOffFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    switch (kind) {
      case 0:
        // A kind that does not match the observed stream's type throws ClassCastException on the
        // first value, because the cast is checked only at runtime.
        MyTimeOffFragment.handleUiState(fragment, (MyTimeOffViewModel.UiState) obj);
        break;
      default:
        MyTimeOffFragment.dispatchViewEvent(fragment, (MyTimeOffViewModel.Event) obj);
        break;
    }
  }
}
