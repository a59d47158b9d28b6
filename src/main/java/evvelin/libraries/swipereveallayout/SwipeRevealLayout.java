/*
 * Pins the action child to the right edge and shifts the main child left by the action width while
 * open. A ViewDragHelper turns touches into drags clamped between closed and fully open, and runs
 * each release or animated move as a settle through computeScroll. When the helper goes idle, the
 * main child's position sets the open state, and only a change reaches the listeners; moves
 * without animation set the state directly.
 */
package evvelin.libraries.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A row that slides sideways to show actions. The first child holds the actions and sits at the
 * right edge; the second child is the row itself, which is dragged left to reveal them.
 */
public class SwipeRevealLayout extends FrameLayout {

    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** Lets ViewBinderHelper keep the open state per row id. */
    interface StateListener {
        void onDragStarted(SwipeRevealLayout view);

        void onOpenStateChanged(SwipeRevealLayout view, boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private final int minFlingVelocity;
    private View mainView;
    private View secondaryView;
    /**
     * The main child's left edge as the frame lays it out, i.e. its closed spot; open targets,
     * clamping and the slide offset are all measured from it.
     */
    private int mainClosedLeft;
    /**
     * Read by onLayout to put the row back after each pass; non-animated moves write it directly,
     * everything else goes through setOpened.
     */
    private boolean opened;
    private SwipeListener swipeListener;
    StateListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        moveTo(true, animate);
    }

    public void close(boolean animate) {
        moveTo(false, animate);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        // Only the first two children are used; with no children the fields stay as they were and
        // layout does nothing.
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            secondaryView = null;
            mainView = getChildAt(0);
        }
    }

    private int secondaryWidth() {
        return secondaryView == null ? 0 : secondaryView.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mainView == null) {
            // Children added in code never get onFinishInflate, so they are found here.
            findChildren();
        }
        // While a drag or settle runs, the row keeps where it is.
        int keptOffset = mainView != null && dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE
                ? mainView.getLeft() - mainClosedLeft : Integer.MIN_VALUE;
        // super.onLayout returns the main child to its frame position, dropping any offset, hence
        // measuring the offset before and re-applying it after.
        super.onLayout(changed, left, top, right, bottom);
        if (mainView == null) {
            return;
        }
        mainClosedLeft = mainView.getLeft();
        if (secondaryView != null) {
            int end = getWidth() - getPaddingRight();
            // Example: width 400, right padding 16 and a 120-wide action view give left 264 and
            // right 384; top and bottom stay where the frame put them.
            secondaryView.layout(end - secondaryView.getMeasuredWidth(), secondaryView.getTop(), end,
                    secondaryView.getBottom());
        }
        // Example: an open row with a 120-wide action view is shifted by -120; Integer.MIN_VALUE
        // means no drag offset was kept.
        int offset = keptOffset != Integer.MIN_VALUE ? keptOffset : (opened ? -secondaryWidth() : 0);
        mainView.offsetLeftAndRight(offset);
    }

    private void moveTo(boolean open, boolean animate) {
        if (mainView == null) {
            opened = open;
            return;
        }
        int target = open ? mainClosedLeft - secondaryWidth() : mainClosedLeft;
        if (animate) {
            // Returns false when the row is already at the target, so the state is settled at
            // once; otherwise computeScroll runs the frames and the idle callback settles it.
            if (dragHelper.smoothSlideViewTo(mainView, target, mainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            } else {
                updateOpenState();
            }
        } else {
            // Restoring a state without animation tells no listener.
            dragHelper.abort();
            mainView.offsetLeftAndRight(target - mainView.getLeft());
            opened = open;
        }
    }

    private void setOpened(boolean open) {
        boolean changed = opened != open;
        opened = open;
        if (changed) {
            if (stateListener != null) {
                stateListener.onOpenStateChanged(this, open);
            }
            if (swipeListener != null) {
                if (open) {
                    swipeListener.onOpened(this);
                } else {
                    swipeListener.onClosed(this);
                }
            }
        }
    }

    private void updateOpenState() {
        if (mainView != null) {
            setOpened(mainView.getLeft() != mainClosedLeft);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Claims the whole gesture so the helper sees every later event.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView && secondaryView != null;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // The list must not take the gesture over once the row is being dragged.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (stateListener != null) {
                stateListener.onDragStarted(SwipeRevealLayout.this);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return secondaryWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Example: closed left 0 and a 120-wide action view allow -120 to 0; dragging right
            // past closed stays at 0.
            return Math.max(mainClosedLeft - secondaryWidth(), Math.min(left, mainClosedLeft));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int width = secondaryWidth();
            // A fast leftward fling opens and a fast rightward one closes; otherwise more than
            // half revealed opens. Example, width 120: letting go at -70 opens, at -50 closes.
            boolean open = xvel < -minFlingVelocity
                    || (xvel <= minFlingVelocity && releasedChild.getLeft() < mainClosedLeft - width / 2);
            int target = open ? mainClosedLeft - width : mainClosedLeft;
            if (dragHelper.settleCapturedViewAt(target, releasedChild.getTop())) {
                ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            } else {
                updateOpenState();
            }
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int width = secondaryWidth();
            if (swipeListener != null && width > 0) {
                // 0 when closed, 1 when fully open: left -60 with width 120 gives 0.5. The width
                // check avoids dividing by zero.
                swipeListener.onSlide(SwipeRevealLayout.this, (mainClosedLeft - left) / (float) width);
            }
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // A drag or settle has ended, so the final position fixes the open state.
                updateOpenState();
            }
        }
    }
}
