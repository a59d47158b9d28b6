package evvelin.hris.listeners;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralrolor.evvelin.hris.fragment.EmployeeNoInternetErrorFragment;

import evvelin.features.ats.ui.editInterview.view.activity.EditInterviewDetailsActivity;
import evvelin.features.timeoff.ui.apply.view.fragment.TimeOffApplyFragment;

/**
 * Touch handler whose mode picks the target type. Mode 0 expects a TextView, 1 an
 * EditInterviewDetailsActivity, and any other value a TimeOffApplyFragment. A mismatched target
 * fails the cast.
 */
public final class ViewTouchListener2 implements View.OnTouchListener {

    public final int mode;
    public final Object target;

    public ViewTouchListener2(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (mode) {
            case 0:
                TextView textView = (TextView) target;
                int flags = EmployeeNoInternetErrorFragment.NO_FLAGS;
                // Action 0 is ACTION_DOWN and dims the text. Every other action, moves included,
                // restores full opacity. Returning false lets the view still handle the touch, so
                // clicks still fire.
                if (motionEvent.getAction() == 0) {
                    textView.setAlpha(0.2f);
                    return false;
                }
                textView.setAlpha(1.0f);
                return false;
            case 1:
                return EditInterviewDetailsActivity.onRecyclerTouch((EditInterviewDetailsActivity) target, view, motionEvent);
            default:
                return TimeOffApplyFragment.onRecyclerTouch((TimeOffApplyFragment) target, view, motionEvent);
        }
    }
}
