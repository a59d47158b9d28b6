/*
 * Scrolls content while pinning a header at the top. Any descendant whose tag contains
 * "nested_header" is collected on addView and again after every layout. On each scroll change,
 * doTheStickyThing picks the header that has scrolled past the top and works out how far the next
 * header pushes it up. dispatchDraw then paints that header over the children at the pinned spot,
 * and the touch overrides move events that land on the pinned area onto the header's real position
 * in the content. stickyView, stickyOffset and stickyLeft are the state these steps share.
 */
package com.ralrolor.evvelin.hris.view;

import com.ralrolor.evvelin.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;

public class NestedStickyScrollView extends NestedScrollView {

    public View stickyView;
    public int stickyLeft;
    /**
     * Pixel shift of the pinned header, always zero or negative: it turns negative as the next
     * header comes within one header height of the top.
     */
    public float stickyOffset;

    /**
     * True while the current gesture started on the pinned header and every event so far stayed
     * inside it; once false it stays false until the next ACTION_DOWN.
     */
    public boolean touchingSticky;

    /**
     * Cleared when onTouchEvent sees ACTION_DOWN and set again on ACTION_UP or ACTION_CANCEL;
     * while set, the next event reaching onTouchEvent is first replayed as a down.
     */
    public boolean needsDownEvent = true;

    public boolean clipToPadding;
    public boolean clipToPaddingSet;

    public int shadowHeight;
    public Drawable shadowDrawable;

    /**
     * Filled by collectStickyHeaders; addView only appends to it, while onLayout clears it and
     * rebuilds it from scratch.
     */
    public ArrayList<View> stickyHeaders = new ArrayList<>();
    // Keeps invalidating the sticky area while a header whose content changes is pinned
    public final Runnable redrawRunnable = new Runnable() {
        @Override
        public final void run() {
            if (stickyView != null) {
                final int l = getLeftForViewRelativeOnlyChild(stickyView);
                View v = stickyView;
                int t = v.getBottom();
                while (v.getParent() != null && v.getParent() != getChildAt(0)) {
                    v = (View) v.getParent();
                    t += v.getBottom();
                }
                final int r = getRightForViewRelativeOnlyChild(stickyView);
                int b = (int) (stickyView.getHeight() + stickyOffset + getScrollY());
                invalidate(l, t, r, b);
            }
            // Reposts itself about every 16 ms even when nothing is pinned; removeCallbacks in
            // stopStickingCurrentlyStickingView is what ends the loop.
            postDelayed(this, 16);
        }
    };

    public NestedStickyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, (android.R.attr.scrollViewStyle));
    }

    public NestedStickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, android.R.attr.scrollViewStyle);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NestedStickyScrollView,
                android.R.attr.scrollViewStyle, 0);
        // Indices follow R.styleable.NestedStickyScrollView: 0 is the shadow drawable and 1
        // is the shadow height, which defaults to 5 px.
        shadowHeight = a.getDimensionPixelSize(1, 5);
        // A value of -1 marks the shadow attribute as absent, leaving shadowDrawable null so
        // dispatchDraw skips the shadow.
        final int shadowResId = a.getResourceId(0, -1);
        if (shadowResId != -1) {
            shadowDrawable = context.getResources().getDrawable(shadowResId);
        }
        a.recycle();
    }

    /**
     * String.valueOf turns a missing tag into "null", so the contains checks on the result never
     * see a null reference.
     */
    public static String getViewTag(View view) {
        return String.valueOf(view.getTag());
    }

    /**
     * Walks the children of a ViewGroup depth first; a child tagged as a header is added and its
     * own subtree is not searched, so headers nested inside headers are ignored. A plain view
     * passed in directly is checked by its own tag, but a ViewGroup passed in is never checked
     * itself, only its descendants.
     */
    public final void collectStickyHeaders(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (getViewTag(group.getChildAt(i)).contains("nested_header")) {
                    stickyHeaders.add(group.getChildAt(i));
                } else if (group.getChildAt(i) instanceof ViewGroup) {
                    collectStickyHeaders(group.getChildAt(i));
                }
            }
        } else {
            final String tag = (String)v.getTag();
            if (tag != null && tag.contains("nested_header")) {
                stickyHeaders.add(v);
            }
        }
    }

    @Override
    public final void addView(View child) {
        super.addView(child);
        // Registers the headers of new content right away; onLayout later rebuilds the whole list.
        collectStickyHeaders(child);
    }

    @Override
    public final void addView(View child, int index) {
        super.addView(child, index);
        collectStickyHeaders(child);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        collectStickyHeaders(child);
    }

    @Override
    public final void addView(View child, int width, int height) {
        super.addView(child, width, height);
        collectStickyHeaders(child);
    }

    @Override
    public final void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        collectStickyHeaders(child);
    }

    // Top position relative to the scroll view's only child;
    // getTop alone only returns the position relative to the direct parent
    public final int getTopForViewRelativeOnlyChild(View v) {
        // Example: a header at top 10 inside a group at top 200 within the only child gives 210,
        // the same coordinate space as getScrollY.
        int top = v.getTop();
        while (v.getParent() != null && v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            top += v.getTop();
        }
        return top;
    }

    public final int getLeftForViewRelativeOnlyChild(View v) {
        int left = v.getLeft();
        while (v.getParent() != null && v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            if (v != null) {
                left += v.getLeft();
            }
        }
        return left;
    }

    public final int getRightForViewRelativeOnlyChild(View v) {
        int right = v.getRight();
        while (v.getParent() != null && v.getParent() != getChildAt(0)) {
            v = (View) v.getParent();
            right += v.getRight();
        }
        return right;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Falls back to true unless setClipToPadding has been called; the flag decides whether top
        // padding is counted in header positions and in drawing.
        if (!clipToPaddingSet) {
            clipToPadding = true;
        }

        // clear the current pin state and search the content for headers again
        if (stickyView != null) {
            // Restores the old header's alpha and stops its redraw loop before the list is
            // rebuilt, so a header dropped by this layout is not left hidden.
            stopStickingCurrentlyStickingView();
        }
        stickyHeaders.clear();
        collectStickyHeaders(getChildAt(0));
        doTheStickyThing();
        invalidate();
    }

    @Override
    public void setClipToPadding(boolean v) {
        super.setClipToPadding(v);
        this.clipToPadding = v;
        this.clipToPaddingSet = true;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        doTheStickyThing();
    }

    public final void doTheStickyThing() {
        View viewThatShouldStick = null;
        View approachingView = null;
        for (View v : stickyHeaders) {
            // viewTop is the header's distance from the visible top; zero or less means it has
            // reached or passed the top.
            int viewTop = (clipToPadding ? 0 : getPaddingTop()) + getTopForViewRelativeOnlyChild(v) -
                    getScrollY();
            if (viewTop <= 0) {
                // Among headers at or above the top, the one with the greatest viewTop (the lowest
                // in the content) is pinned; among those below, the one with the smallest viewTop
                // is the next one coming up.
                if (viewThatShouldStick == null ||
                        viewTop > ((clipToPadding ? 0 : getPaddingTop()) + getTopForViewRelativeOnlyChild(viewThatShouldStick) -
                                getScrollY())) {
                    viewThatShouldStick = v;
                }
            } else {
                if (approachingView == null ||
                        viewTop < ((clipToPadding ? 0 : getPaddingTop()) + getTopForViewRelativeOnlyChild(approachingView) -
                                getScrollY())) {
                    approachingView = v;
                }
            }
        }

        if (viewThatShouldStick != null) {
            // Example: a pinned header 50 px tall with the next header at viewTop 30 gives min(0,
            // 30 - 50) = -20, so the pinned copy is drawn 20 px higher; with the next header at
            // viewTop 80 the offset stays 0.
            stickyOffset = approachingView == null ? 0 : Math.min(0, (clipToPadding ? 0 : getPaddingTop()) +
                    getTopForViewRelativeOnlyChild(approachingView) - getScrollY() - viewThatShouldStick.getHeight());
            // Pin state changes only when another header wins, so scrolling within one header's
            // range only updates the offset.
            if (viewThatShouldStick != stickyView) {
                if (stickyView != null) {
                    stopStickingCurrentlyStickingView();
                }
                stickyLeft = getLeftForViewRelativeOnlyChild(viewThatShouldStick);
                stickyView = viewThatShouldStick;
                // Hides the real view so only the pinned copy shows; dispatchDraw briefly restores
                // alpha to draw it, and stopStickingCurrentlyStickingView brings it back.
                if (getViewTag(stickyView).contains("nested_has_transparancy")) {
                    stickyView.setAlpha(0f);
                }
                // Starts the periodic invalidation for headers whose content changes while pinned.
                if (((String) stickyView.getTag()).contains("nested_non_constant")) {
                    post(redrawRunnable);
                }
            }
        } else if (stickyView != null) {
            stopStickingCurrentlyStickingView();
        }
    }

    /**
     * Expects stickyView to be non-null; each caller here checks that first.
     */
    public final void stopStickingCurrentlyStickingView() {
        if (getViewTag(stickyView).contains("nested_has_transparancy")) {
            stickyView.setAlpha(1f);
        }
        stickyView = null;
        removeCallbacks(redrawRunnable);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A new gesture starts by assuming a hit, and the bounds test below decides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchingSticky = true;
        }
        if (touchingSticky) {
            touchingSticky = stickyView != null;
            if (touchingSticky) {
                // Hit test against the pinned area: y must lie above the header's drawn bottom
                // (its height plus the negative offset), and x must lie within its left and right
                // bounds.
                touchingSticky = ev.getY() <= stickyView.getHeight() + stickyOffset &&
                        ev.getX() >= getLeftForViewRelativeOnlyChild(stickyView) && ev.getX() <=
                        getRightForViewRelativeOnlyChild(stickyView);
            }
        } else if (stickyView == null) {
            touchingSticky = false;
        }
        if (touchingSticky) {
            // Moves the event from the pinned spot to the header's real place in the content.
            // Example: with header top 400, scrollY 500 and offset 0, y shifts by -100, so a touch
            // at y 20 reaches the header 20 px below its top once the scroll is added back.
            ev.offsetLocation(0, ((getScrollY() + stickyOffset) - getTopForViewRelativeOnlyChild(stickyView)) * -1);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        if (touchingSticky) {
            // Undoes the shift from dispatchTouchEvent so the scroll view's own drag handling sees
            // the original coordinates.
            ev.offsetLocation(0, (getScrollY() + stickyOffset) - getTopForViewRelativeOnlyChild(stickyView));
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            needsDownEvent = false;
        }
        // When a gesture reaches this handler without its down, for instance after a child took
        // the down, a copied event marked as ACTION_DOWN is fed to NestedScrollView first so it
        // can begin tracking the drag.
        if (needsDownEvent) {
            MotionEvent down = MotionEvent.obtain(ev);
            down.setAction(MotionEvent.ACTION_DOWN);
            super.onTouchEvent(down);
            needsDownEvent = false;
        }
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            needsDownEvent = true;
        }
        return super.onTouchEvent(ev);
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Drawn after the children so the pinned header sits on top of them.
        super.dispatchDraw(canvas);
        if (stickyView != null) {
            canvas.save();
            // Moves the origin to the visible top plus the offset, and below the top padding when
            // padding clips.
            canvas.translate(getPaddingLeft() + stickyLeft, getScrollY() + stickyOffset +
                    (clipToPadding ? getPaddingTop() : 0));
            // The first clip spans the header and its shadow; with clipToPadding, the top edge at
            // -stickyOffset hides the part pushed above the padding line.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth() - stickyLeft,
                    stickyView.getHeight() + shadowHeight + 1);

            if (shadowDrawable != null) {
                final int left = 0;
                final int top = stickyView.getHeight();
                final int right = stickyView.getWidth();
                final int bottom = top + shadowHeight;
                shadowDrawable.setBounds(left, top, right, bottom);
                shadowDrawable.draw(canvas);
            }

            // This narrower clip stops the header itself from painting into the shadow strip.
            canvas.clipRect(0, (clipToPadding ? -stickyOffset : 0), getWidth(), stickyView.getHeight());
            if (getViewTag(stickyView).contains("nested_has_transparancy")) {
                // Alpha goes to 1 only for this draw, so the pinned copy is visible while the real
                // view stays hidden.
                stickyView.setAlpha(1f);
                stickyView.draw(canvas);
                stickyView.setAlpha(0f);
            } else {
                stickyView.draw(canvas);
            }
            canvas.restore();
        }
    }

}
