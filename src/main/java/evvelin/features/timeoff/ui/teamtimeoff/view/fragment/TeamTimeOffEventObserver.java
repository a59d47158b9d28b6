/*
 * One Observer class serves five different TeamTimeOffFragment event handlers. Each instance is
 * tied to one fragment and one handler, which is picked by the kind number fixed in the
 * constructor. Both fields are final, so an observer never changes its target after creation.
 */
package evvelin.features.timeoff.ui.teamtimeoff.view.fragment;

import androidx.lifecycle.Observer;

import evvelin.features.timeoff.ui.teamtimeoff.viewmodel.MyTeamTimeOffViewModel;

public final class TeamTimeOffEventObserver implements Observer {
    public final int kind;

    public final TeamTimeOffFragment fragment;

    public TeamTimeOffEventObserver(TeamTimeOffFragment teamTimeOffFragment, int kind) {
        this.kind = kind;
        this.fragment = teamTimeOffFragment;
    }

    // Forwards the event to the fragment handler chosen by kind.
    @Override
    public final void onChanged(Object obj) {
        // Kinds 0 to 3 map to their own handlers, and any other value, negative or above 3, falls
        // to the default. Every branch casts to MyTeamTimeOffEvent, so a value of another type
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                TeamTimeOffFragment.observeEvents$lambda$0(this.fragment, (MyTeamTimeOffViewModel.MyTeamTimeOffEvent) obj);
                return;
            case 1:
                TeamTimeOffFragment.setIndicatorColorByLeave$lambda$13$lambda$12(this.fragment, (MyTeamTimeOffViewModel.MyTeamTimeOffEvent) obj);
                return;
            case 2:
                TeamTimeOffFragment.initView$lambda$7$lambda$6(this.fragment, (MyTeamTimeOffViewModel.MyTeamTimeOffEvent) obj);
                return;
            case 3:
                TeamTimeOffFragment.observeEvents$lambda$5(this.fragment, (MyTeamTimeOffViewModel.MyTeamTimeOffEvent) obj);
                return;
            default:
                TeamTimeOffFragment.observeEvents$lambda$4(this.fragment, (MyTeamTimeOffViewModel.MyTeamTimeOffEvent) obj);
                return;
        }
    }
}
