/*
 * Reads the Interview from the clicked view's tag at click time, so one instance can serve any
 * view whose tag holds an Interview; a tag of another type fails the cast. Kinds 0 and 1 open the
 * interview; 2, 3 and every other kind submit feedback. With a null listener, a click does
 * nothing.
 */
package app.interview;

import android.view.View;

import evvelin.libraries.common.business.data.model.recruit.Interview;

/**
 * Forwards the interview stored in the clicked view's tag to the listener.
 */
public final class InterviewTagClickListener implements View.OnClickListener {
    public final int kind;
    public final InterviewActionListener listener;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
            case 1:
                if (this.listener != null) {
                    this.listener.onViewInterview((Interview) v.getTag());
                }
                return;
            case 2:
            case 3:
                if (this.listener != null) {
                    this.listener.onSubmitFeedback((Interview) v.getTag());
                }
                return;
            default:
                if (this.listener != null) {
                    this.listener.onSubmitFeedback((Interview) v.getTag());
                }
        }
    }

    public InterviewTagClickListener(InterviewActionListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }
}
