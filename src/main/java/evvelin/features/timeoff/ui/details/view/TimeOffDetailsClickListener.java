/*
 * Lets one listener class serve a fragment's approve and reject buttons. It stores the fragment
 * and a kind code and forwards each click to the fragment's static handler.
 */
package evvelin.features.timeoff.ui.details.view;

import android.view.View;

// Routes a click to one of two fragment handlers, selected by kind.
public final class TimeOffDetailsClickListener implements View.OnClickListener {
    public final TimeOffDetailsFragment fragment;
    /**
     * Only 0 runs onApproveClick. Any other value runs onRejectClick, so an unexpected code takes
     * the reject path instead of failing.
     */
    public final int kind;

    public TimeOffDetailsClickListener(TimeOffDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                TimeOffDetailsFragment.onApproveClick(fragment, view);
                break;
            default:
                TimeOffDetailsFragment.onRejectClick(fragment, view);
                break;
        }
    }
}
