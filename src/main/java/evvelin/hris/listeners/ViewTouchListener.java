package evvelin.hris.listeners;

import android.view.MotionEvent;
import android.view.View;

import evvelin.features.ats.ui.editInterview.view.items.InterviewRoomsItem;
import evvelin.features.ats.ui.viewinterview.submitfeedback.view.fragment.InterviewNotesFragment;
import evvelin.features.timeoff.ui.apply.view.item.TimeOffApplyNoteItem;

/**
 * Shared touch listeners. The static instances cover kinds 0 to 4, and kinds 2 to 4 delegate to
 * their items' own handlers.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public static final ViewTouchListener editFragmentTouch = new ViewTouchListener(0);
    public static final ViewTouchListener employeeEditTouch = new ViewTouchListener(1);
    public static final ViewTouchListener interviewRoomsTouch = new ViewTouchListener(2);
    public static final ViewTouchListener interviewNotesTouch = new ViewTouchListener(3);
    public static final ViewTouchListener timeOffNoteTouch = new ViewTouchListener(4);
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
                // The low byte of getAction holds the action code. When it equals 8, the parent
                // may intercept again. Returning false leaves the event to the view's own
                // handling.
                if ((motionEvent.getAction() & 0xff) == 8) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            case 1:
                // Same handling as kind 0.
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((motionEvent.getAction() & 0xff) == 8) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            case 2:
                return InterviewRoomsItem.onRoomFieldTouch(view, motionEvent);
            case 3:
                return InterviewNotesFragment.handleNotesTouch(view, motionEvent);
            default:
                return TimeOffApplyNoteItem.onTouch(view, motionEvent);
        }
    }
}
