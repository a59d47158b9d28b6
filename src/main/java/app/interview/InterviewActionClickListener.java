package app.interview;

import android.view.View;

import evvelin.libraries.common.business.data.model.recruit.Interview;

/**
 * Unlike InterviewTagClickListener, the interview is captured at construction, so the clicked
 * view's tag is never read.
 */
public final class InterviewActionClickListener implements View.OnClickListener {
    public final int kind;
    public final InterviewActionListener listener;
    public final Interview interview;

    @Override
    public final void onClick(View v) {
        // Kind 2 sends a feedback reminder and skips the call when the listener is null. Kinds 0,
        // 1 and any other value view the interview and require a non-null listener.
        switch (this.kind) {
            case 0:
                InterviewActionListener interviewActionListener = this.listener;
                Interview obj = this.interview;
                interviewActionListener.onViewInterview(obj);
                return;
            case 1:
                interviewActionListener = this.listener;
                obj = this.interview;
                interviewActionListener.onViewInterview(obj);
                return;
            case 2:
                if (this.listener != null) {
                    interviewActionListener = this.listener;
                    obj = this.interview;
                    interviewActionListener.onRemindFeedback(obj);
                    return;
                }
                return;
            default:
                interviewActionListener = this.listener;
                obj = this.interview;
                interviewActionListener.onViewInterview(obj);
        }
    }

    public InterviewActionClickListener(InterviewActionListener listener, Interview interview, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.interview = interview;
    }
}
