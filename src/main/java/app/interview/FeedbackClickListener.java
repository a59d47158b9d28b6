/*
 * Click handler for a feedback-decision button: unless it was built read-only or with a null
 * listener, it passes the Interview in the clicked view's tag to onFeedbackClicked.
 */
package app.interview;

import android.view.View;

import evvelin.libraries.common.business.data.model.recruit.Interview;

public final class FeedbackClickListener implements View.OnClickListener {
    public final InterviewActionListener listener;
    public final boolean readOnly;

    @Override
    public final void onClick(View v) {
        if (this.listener != null && !this.readOnly) {
            this.listener.onFeedbackClicked((Interview) v.getTag());
        }
    }

    public FeedbackClickListener(InterviewActionListener listener, boolean readOnly) {
        this.listener = listener;
        this.readOnly = readOnly;
    }
}
