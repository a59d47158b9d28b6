/*
 * Routes an activity result to one of four static HomeFragment handlers. The constructor fixes a
 * type code and the fragment, and onActivityResult casts the result to the class that the chosen
 * handler expects.
 */
package evvelin.features.home.ui.home.view;

import androidx.activity.result.ActivityResultCallback;

import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailResult;
import evvelin.libraries.actions.ats.model.InterviewResult;
import evvelin.libraries.actions.task.model.TaskDetailResult;

public final class HomeFragmentCallback implements ActivityResultCallback {

    /**
     * Codes 0, 1 and 2 select the interview, leave request and task handlers, and any other value
     * falls through to the priority inbox handler.
     */
    public final int type;

    public final HomeFragment fragment;

    public HomeFragmentCallback(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }

    // Forwards the result to the fragment handler selected by type.
    @Override
    public final void onActivityResult(Object obj) {
        // A result of another class throws ClassCastException at the cast, while null passes every
        // cast.
        switch (this.type) {
            case 0:
                HomeFragment.forwardInterviewResult(this.fragment, (InterviewResult) obj);
                return;
            case 1:
                HomeFragment.forwardLeaveRequestDetailResult(this.fragment, (Boolean) obj);
                return;
            case 2:
                HomeFragment.forwardTaskDetailResult(this.fragment, (TaskDetailResult) obj);
                return;
            default:
                HomeFragment.forwardPriorityInboxDetailResult(this.fragment, (PriorityInboxDetailResult) obj);
                return;
        }
    }
}
