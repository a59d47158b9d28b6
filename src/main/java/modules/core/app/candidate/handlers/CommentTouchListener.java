package modules.core.app.candidate.handlers;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.ralrolor.evvelin.candidate.activity.CandidateSubmitInterviewFeedbackActivity;

/**
 * Lets a rating's note field scroll its own text inside the screen's scroll view.
 */
public final class CommentTouchListener implements View.OnTouchListener {
    public static final CommentTouchListener INSTANCE = new CommentTouchListener();

    private CommentTouchListener() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return CandidateSubmitInterviewFeedbackActivity.disallowInterceptOnTouch(view, event);
    }
}
