package evvelin.hris.listeners;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shared touch listeners. The static instances cover kinds 0 and 1.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public static final ViewTouchListener editFragmentTouch = new ViewTouchListener(0);
    public static final ViewTouchListener employeeEditTouch = new ViewTouchListener(1);
    public final int kind;

    public ViewTouchListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                // Keeps the parent from stealing the touch while this view scrolls
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // The low byte of getAction holds the action code. On ACTION_SCROLL the parent
                // may intercept again. Returning false leaves the event to the view's own
                // handling.
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            default:
                // Same handling as kind 0.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
        }
    }
}
