/*
 * Lets one observer class serve both the view state stream and the event stream of the view model,
 * with the id fixed when the observer is created.
 */
package evvelin.features.ats.ui.viewinterview.viewinterview.view;

import androidx.lifecycle.Observer;

import evvelin.features.ats.ui.viewinterview.viewinterview.model.ViewInterviewViewState;
import evvelin.features.ats.ui.viewinterview.viewinterview.viewmodel.ViewInterviewViewModel;

// Forwards observed view states (id 0) or events (any other id) to the fragment.
public final class ViewInterviewStateObserver implements Observer {
    public final ViewInterviewFragment fragment;
    public final int observerId;

    @Override
    public final void onChanged(Object obj) {
        int i = this.observerId;
        // The cast must match the stream: an observer built with id 0 but attached to the event
        // stream would throw ClassCastException on its first value.
        if (i == 0) {
            ViewInterviewFragment.forwardViewState(this.fragment, (ViewInterviewViewState) obj);
        } else {
            ViewInterviewFragment.forwardEvent(this.fragment, (ViewInterviewViewModel.Event) obj);
        }
    }

    public ViewInterviewStateObserver(ViewInterviewFragment viewInterviewFragment, int i) {
        this.observerId = i;
        this.fragment = viewInterviewFragment;
    }
}
