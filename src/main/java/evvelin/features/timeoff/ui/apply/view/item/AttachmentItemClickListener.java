/*
 * Routes clicks on TimeOffApplyAttachmentItem views to static handlers. Selector 0 calls the
 * attachment-item handler, 1 the delete-attachment handler, and any other value the attach-file
 * handler; each receives the item and the clicked view.
 */
package evvelin.features.timeoff.ui.apply.view.item;

import android.view.View;

public final class AttachmentItemClickListener implements View.OnClickListener {
    public final int selector;
    public final TimeOffApplyAttachmentItem item;

    public AttachmentItemClickListener(TimeOffApplyAttachmentItem timeOffApplyAttachmentItem, int selector) {
        this.selector = selector;
        this.item = timeOffApplyAttachmentItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                TimeOffApplyAttachmentItem.onAttachmentItemClickHandler$lambda$1(this.item, view);
                return;
            case 1:
                TimeOffApplyAttachmentItem.onDeleteAttachmentClickHandler$lambda$2(this.item, view);
                return;
            // The default branch catches every value beyond 1, not just 2.
            default:
                TimeOffApplyAttachmentItem.onAttachFileClickHandler$lambda$0(this.item, view);
                return;
        }
    }
}
