/*
 * A single click-listener class serves three fragment buttons. The int selector fixed at
 * construction picks which static TimeOffApplyFragment handler runs, and that handler receives the
 * fragment and the clicked view.
 */
package evvelin.features.timeoff.ui.apply.view.fragment;

import android.view.View;

public final class ApplyFragmentClickListener implements View.OnClickListener {
    public final int selector;
    public final TimeOffApplyFragment fragment;

    public ApplyFragmentClickListener(TimeOffApplyFragment timeOffApplyFragment, int selector) {
        this.selector = selector;
        this.fragment = timeOffApplyFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TimeOffApplyFragment.onSettingsClicked$lambda$1(this.fragment, view);
                return;
            case 1:
                TimeOffApplyFragment.onCloseClick$lambda$0(this.fragment, view);
                return;
            // Any selector other than 0 or 1 lands here, so an unexpected value becomes an apply
            // click.
            default:
                TimeOffApplyFragment.onApplyClick$lambda$2(this.fragment, view);
                return;
        }
    }
}
