/*
 * Click handler bound to one Interview captured at construction, not read from the view's tag. The
 * kind code picks the callback: 2 asks the listener for a feedback reminder, and every other kind
 * opens the interview.
 */
package app.interview;

import android.view.View;

import evvelin.libraries.common.business.data.model.recruit.Interview;

public final class InterviewActionClickListener implements View.OnClickListener {
    public final int kind;
    public final InterviewActionListener listener;
    public final Interview interview;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                this.listener.onViewInterview(this.interview);
                return;
            case 1:
                this.listener.onViewInterview(this.interview);
                return;
            // Only this branch checks the listener for null, so a null listener makes a kind 2
            // click do nothing.
            case 2:
                if (this.listener != null) {
                    this.listener.onRemindFeedback(this.interview);
                    return;
                }
                return;
            default:
                this.listener.onViewInterview(this.interview);
        }
    }

    public InterviewActionClickListener(InterviewActionListener listener, Interview interview, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.interview = interview;
    }
}
