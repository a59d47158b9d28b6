/*
 * Pins one registered descendant to the top of the scroll view while the content scrolls. After
 * every scroll change and layout pass, doTheStickyThing picks the shown candidate that has most
 * recently crossed the viewport top, and picks the next candidate below it. The chosen view stays
 * in place at alpha 0, and dispatchDraw briefly makes it opaque to draw a copy translated to
 * scrollY, so it appears fixed. The next candidate pushes the pinned copy upward through a
 * negative top offset. Candidates must be added with addStickyView after setup has created the
 * list; the constructor does this.
 */
package evvelin.libraries.common.ui.view.components.view.stickyscroll

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import evvelin.libraries.common.ui.helper.util.android.ColorUtils
import kotlin.math.min

class NestedStickyScrollView : NestedScrollView {

    /**
     * Candidate views in insertion order; null until setup runs, and addStickyView silently drops
     * additions while it is null.
     */
    private var stickyViews: ArrayList<View>? = null
    /**
     * The pinned view; its alpha is 0 while pinned and is restored to 1 when it is released.
     */
    private var currentlyStickingView: View? = null
    /**
     * Vertical draw shift in px, always 0 or negative; it turns negative while the next candidate
     * pushes the pinned copy up.
     */
    private var stickyViewTopOffset = 0f
    /**
     * Horizontal draw shift in px, added to paddingLeft.
     */
    private var stickyViewLeftOffset = 0
    private var stickyViewBackgroundColor: String? = null
    private var nonStickyViewBackgroundColor: String? = null
    private var viewIdForBackgroundColorChange = -1

    constructor(context: Context) : this(context, null, android.R.attr.scrollViewStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, android.R.attr.scrollViewStyle)

    constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.scrollViewStyle,
    ) : super(context, attrs, defStyle) {
        // Every constructor ends here, so the candidate list exists before any scroll or layout
        // callback.
        setup()
    }

    /**
     * Shown candidates at or above the viewport top (viewTop <= 0) compete for the largest
     * viewTop; those below compete for the smallest. With tops at -300, -40 and 120, -40 sticks
     * and 120 is approaching. The strict comparisons mean that on a tie the earlier-registered
     * view wins.
     */
    private fun doTheStickyThing() {
        var viewThatShouldStick: View? = null
        var approachingView: View? = null
        for (v in stickyViews!!) {
            if (!v.isShown) continue
            val viewTop = getTopForViewRelativeOnlyChild(v) - scrollY
            if (viewTop <= 0) {
                if (viewThatShouldStick == null || viewTop > getTopForViewRelativeOnlyChild(viewThatShouldStick) - scrollY) {
                    viewThatShouldStick = v
                }
            } else {
                if (approachingView == null || viewTop < getTopForViewRelativeOnlyChild(approachingView) - scrollY) {
                    approachingView = v
                }
            }
        }
        if (viewThatShouldStick != null) {
            // Approaching at 30 with a stuck height of 50 gives min(0, 30 - 50) = -20, so the copy
            // slides up 20 px; approaching at 80 gives 0.
            stickyViewTopOffset = if (approachingView == null) 0f else
                min(0, getTopForViewRelativeOnlyChild(approachingView) - scrollY - viewThatShouldStick.height)
                    .toFloat()
            // Identity check, so start and stop run only when the pinned view changes, while the
            // offset above is refreshed on every pass.
            if (viewThatShouldStick !== currentlyStickingView) {
                if (currentlyStickingView != null) {
                    stopStickingCurrentlyStickingView()
                }
                startStickingView(viewThatShouldStick)
            }
        } else {
            if (currentlyStickingView != null) {
                stopStickingCurrentlyStickingView()
            }
        }
    }

    /**
     * Returns the top-offset of the specified view,
     * relative to the ScrollView's only child.
     *
     * @param view The view to get the top-offset for.
     * @return The view's top offset.
     */
    private fun getTopForViewRelativeOnlyChild(view: View): Int {
        var child: View = view
        var top = child.top
        // Sums the tops of each ancestor up to the scroll view's only child. The view must lie
        // inside that child, or the walk reaches a parent that is not a View and the cast throws.
        while (child.parent !== getChildAt(0)) {
            child = child.parent as View
            top += child.top
        }
        return top
    }

    /**
     * Starts stickying the specified child view to the top of the ScrollView.
     *
     * @param v The view to stick.
     */
    private fun startStickingView(v: View) {
        currentlyStickingView = v
        if (stickyViewBackgroundColor != null && viewIdForBackgroundColorChange != -1) {
            val viewForBackgroundColorChange = currentlyStickingView!!.findViewById<View>(viewIdForBackgroundColorChange)
            if (viewForBackgroundColorChange != null && viewForBackgroundColorChange.background != null) {
                DrawableCompat.setTint(
                    viewForBackgroundColorChange.background,
                    ColorUtils.parseColor(stickyViewBackgroundColor),
                )
            }
        }

        // Hidden through alpha rather than visibility, so the view keeps its layout space and
        // isShown stays true for later selection passes.
        hideView(currentlyStickingView)
    }

    /**
     * Stops stickying the current sticky view.
     */
    private fun stopStickingCurrentlyStickingView() {
        // Alpha is restored before the reference is cleared; otherwise the released view would
        // stay invisible in place.
        showView(currentlyStickingView)
        if (nonStickyViewBackgroundColor != null && viewIdForBackgroundColorChange != -1) {
            val viewForBackgroundColorChange = currentlyStickingView!!.findViewById<View>(viewIdForBackgroundColorChange)
            if (viewForBackgroundColorChange != null && viewForBackgroundColorChange.background != null) {
                DrawableCompat.setTint(
                    viewForBackgroundColorChange.background,
                    ColorUtils.parseColor(nonStickyViewBackgroundColor),
                )
            }
        }

        currentlyStickingView = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Children are drawn first, so the pinned copy lands on top of them.
        super.dispatchDraw(canvas)

        if (currentlyStickingView != null) {
            canvas.save()
            // Canvas coordinates follow the content, so adding scrollY moves the copy to the
            // visible top edge.
            canvas.translate(
                (paddingLeft + stickyViewLeftOffset).toFloat(),
                (
                    scrollY + stickyViewTopOffset
                    ),
            )
            // The view is opaque only for this draw and is hidden again, so the in-place original
            // stays invisible.
            showView(currentlyStickingView)
            currentlyStickingView!!.draw(canvas)
            hideView(currentlyStickingView)
            // Pairs with save, so the translation does not leak into later drawing.
            canvas.restore()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        doTheStickyThing()
    }

    // Rows shown, hidden or reloaded move the headers without a scroll, so the pinned one is picked again.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        doTheStickyThing()
    }

    /**
     * Remove All Sticky View
     */
    fun removeAllStickyView() {
        // The list is emptied but kept, so later addStickyView calls still work; the pinned view
        // is made visible again before it is dropped.
        if (stickyViews != null) {
            stickyViews!!.clear()
        }
        showView(currentlyStickingView)
        currentlyStickingView = null
    }

    private fun hideView(view: View?) {
        if (view != null) {
            view.alpha = 0f
        }
    }

    private fun showView(view: View?) {
        if (view != null) {
            view.alpha = 1f
        }
    }

    fun addStickyView(v: View) {
        if (stickyViews != null) {
            // Duplicates are not checked; the new view is considered from the next scroll or
            // layout pass.
            stickyViews!!.add(v)
        }
    }

    /**
     * Set LeftOffSet for the sticky view
     *
     * @param leftOffset left offset in px
     */
    fun setLeftOffset(leftOffset: Int) {
        // Takes effect on the next draw; nothing is invalidated here.
        stickyViewLeftOffset = leftOffset
    }

    fun setup() {
        // Replaces the list, discarding registered candidates, but does not release a view that is
        // currently pinned.
        stickyViews = ArrayList()
    }
}
