/*
 * Routes androidx.lifecycle Observer updates into the activity's static handlers. Kind 0 passes
 * the value to onViewStateChanged as an EditInterviewsViewState, and any other kind passes it to
 * onUiEventChanged as a UiEvent.
 */
package evvelin.features.ats.ui.editInterview.view.activity;

import androidx.lifecycle.Observer;

import evvelin.features.ats.ui.editInterview.viewmodel.EditInterviewDetailsViewModel;

public final class EditInterviewDetailsObserver implements Observer {
  // Selects which activity callback receives the observed value.
  public final int kind;
  public final EditInterviewDetailsActivity activity;

  public EditInterviewDetailsObserver(EditInterviewDetailsActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override()
  public final void onChanged(java.lang.Object it) {
    switch (kind) {
      case 0:
      EditInterviewDetailsActivity.onViewStateChanged(activity, (evvelin.features.ats.ui.editInterview.model.EditInterviewsViewState) it);
	    break;
	    default:
      // Every kind other than 0 lands here, so a value of another type throws ClassCastException
      // at the cast.
      EditInterviewDetailsActivity.onUiEventChanged(activity, (EditInterviewDetailsViewModel.UiEvent) it);
	    break;
    }
  }
}
