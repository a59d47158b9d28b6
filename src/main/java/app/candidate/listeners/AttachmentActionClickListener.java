/*
 * Forwards a click on an attachment row to one of four IdRowListener callbacks, always passing the
 * stored attachmentId. The callback is chosen by the action code fixed at construction: 0 calls
 * onItemMoved, 1 onItemSelected, 2 onItemRemoved, and any other value falls to onItemAdded.
 */
package app.candidate.listeners;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import support.CommonUtils;

public final class AttachmentActionClickListener implements View.OnClickListener {
    public final int action;
    public final IdRowListener interactor;
    public final long attachmentId;

    public AttachmentActionClickListener(IdRowListener attachmentActionInteractor, long attachmentId, int action) {
        this.action = action;
        this.interactor = attachmentActionInteractor;
        this.attachmentId = attachmentId;
    }

    @Override
    public void onClick(View view) {
        // In every branch the click is captured for Heap before the null check on interactor, so
        // the capture happens even when that check rejects the interactor. For example, action 7
        // reaches default and calls onItemAdded.
        switch (action) {
            case 0: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(interactor, "$attachmentActionInteractor");
                interactor.onItemMoved(attachmentId);
                return;
            }
            case 1: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(interactor, "$attachmentActionInteractor");
                interactor.onItemSelected(attachmentId);
                return;
            }
            case 2: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(interactor, "$attachmentActionInteractor");
                interactor.onItemRemoved(attachmentId);
                return;
            }
            default: {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                CommonUtils.requireNonNullParam(interactor, "$attachmentActionInteractor");
                interactor.onItemAdded(attachmentId);
                return;
            }
        }
    }
}
