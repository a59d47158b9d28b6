/*
 * Routes a view click to one of three static handlers on ForwardRequestSendFragment, chosen by the
 * index fixed at construction and passing the clicked view along.
 */
package evvelin.features.timeoff.ui.forward.view;

import android.view.View;

// Wrapper class for view click listener
public final class ForwardRequestClickListener implements View.OnClickListener {
    public final int index;
    public final ForwardRequestSendFragment fragment;

    public ForwardRequestClickListener(ForwardRequestSendFragment forwardRequestSendFragment, int i) {
        this.index = i;
        this.fragment = forwardRequestSendFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls onEditImageClick and 1 calls onSendClick; every other value, negatives
        // included, calls onBackIconClick, so index 2 and index 7 behave the same.
        switch (this.index) {
            case 0:
                ForwardRequestSendFragment.onEditImageClick(this.fragment, view);
                return;
            case 1:
                ForwardRequestSendFragment.onSendClick(this.fragment, view);
                return;
            default:
                ForwardRequestSendFragment.onBackIconClick(this.fragment, view);
                return;
        }
    }
}
