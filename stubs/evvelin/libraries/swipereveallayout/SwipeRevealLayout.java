// Stand-in for the swipe-reveal-layout library's SwipeRevealLayout (com.chauthai.swipereveallayout,
// kept by the app under evvelin.libraries.swipereveallayout; not served by Maven Central here): a row
// whose main view (the last child) slides sideways to show the secondary view (the first child)
// behind it. The secondary view's layout_gravity picks the side: end/right, else left.
package evvelin.libraries.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** Told of each settled state, for ViewBinderHelper. */
    interface StateListener {
        void onStateChanged(SwipeRevealLayout view, boolean opened);
    }

    private final int touchSlop;
    private SwipeListener swipeListener;
    private StateListener stateListener;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        settle(true, animation);
    }

    public void close(boolean animation) {
        settle(false, animation);
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View secondaryView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /** Signed distance the main view moves when fully open. */
    private float openTranslation() {
        View secondary = secondaryView();
        if (secondary == null) return 0f;
        int gravity = ((LayoutParams) secondary.getLayoutParams()).gravity;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        return horizontal == Gravity.RIGHT ? -secondary.getWidth() : secondary.getWidth();
    }

    private void settle(boolean open, boolean animation) {
        View main = mainView();
        boolean changed = opened != open;
        opened = open;
        if (main != null) {
            float target = open ? openTranslation() : 0f;
            if (animation && isLaidOut()) {
                main.animate().translationX(target).setDuration(200).start();
            } else {
                main.animate().cancel();
                main.setTranslationX(target);
            }
        }
        if (swipeListener != null) swipeListener.onSlide(this, open ? 1f : 0f);
        if (changed) {
            if (swipeListener != null) {
                if (open) swipeListener.onOpened(this); else swipeListener.onClosed(this);
            }
            if (stateListener != null) stateListener.onStateChanged(this, open);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View main = mainView();
        if (main != null && !dragging) main.setTranslationX(opened ? openTranslation() : 0f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY) && secondaryView() != null) {
                    startDrag();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void startDrag() {
        dragging = true;
        View main = mainView();
        startTranslation = main == null ? 0f : main.getTranslationX();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (main == null || secondaryView() == null) return super.onTouchEvent(event);
        float full = openTranslation();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    if (Math.abs(event.getX() - downX) <= touchSlop) return true;
                    startDrag();
                }
                float t = startTranslation + event.getX() - downX;
                t = full < 0 ? Math.max(full, Math.min(0f, t)) : Math.min(full, Math.max(0f, t));
                main.setTranslationX(t);
                if (swipeListener != null && full != 0f) swipeListener.onSlide(this, t / full);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    settle(full != 0f && main.getTranslationX() / full > 0.5f, true);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
