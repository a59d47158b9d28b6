/*
 * A ScrollView that pins registered descendant views to its visible top edge while scrolling. On
 * each scroll change it finds the registered view that most recently passed the top and the
 * nearest one still below it. The nearer view pushes the pinned one upward as it arrives. The
 * pinned view is made transparent in place and drawn again in dispatchDraw at the top, with an
 * optional tint swap on a chosen child when pinning starts and stops.
 */
package evvelin.features.timeoff.ui.upcomingHolidays.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.core.graphics.drawable.DrawableCompat
import evvelin.libraries.common.ui.helper.util.android.ColorUtils
import kotlin.math.min

@SuppressLint("CustomViewStyleable")
class StickyScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.scrollViewStyle
) : ScrollView(context, attrs, defStyle) {
    /**
     * Starts empty when init calls setup. addStickyView fills it, and calling setup again replaces
     * it with an empty list.
     */
    private var stickyViews: ArrayList<View>? = null
    private var currentlyStickingView: View? = null
    /**
     * Either 0 or negative. It shifts the drawn copy up so the next sticky view can push it off.
     */
    private var stickyViewTopOffset = 0f
    private var stickyViewLeftOffset = 0
    private var stickyViewBackgroundColor: String? = null
    private var viewIdForBackgroundColorChange = -1
    private var nonStickyViewBackgroundColor: String? = null

    init {
        setup()
    }

    /**
     * Example: sticky tops at 0 and 300, scrollY 250, first view height 80. The first gives
     * viewTop -250 and sticks. The second gives 50 and is approaching. The offset is min(0,
     * 300-250-80) = -30, so the copy is drawn 30px above the top.
     */
    private fun doTheStickyThing() {
        var viewThatShouldStick: View? = null
        var approachingView: View? = null
        for (v: View in stickyViews!!) {
            val viewTop = getTopForViewRelativeOnlyChild(v) - scrollY
            // Among views at or above the top edge, the one with the largest viewTop, the latest
            // to pass, wins. Among views below, the smallest viewTop wins.
            if (viewTop <= 0) {
                if (viewThatShouldStick == null ||
                    viewTop > getTopForViewRelativeOnlyChild(viewThatShouldStick) - scrollY
                ) {
                    viewThatShouldStick = v
                }
            } else {
                if (approachingView == null ||
                    viewTop < getTopForViewRelativeOnlyChild(approachingView) - scrollY
                ) {
                    approachingView = v
                }
            }
        }

        if (viewThatShouldStick != null) {
            // Pushes the stuck view up while the next sticky view approaches the top.
            stickyViewTopOffset = if (approachingView == null) {
                0f
            } else {
                min(0, (getTopForViewRelativeOnlyChild(approachingView)
                        - scrollY - viewThatShouldStick.height)).toFloat()
            }
            // The pinned view changes only when a different view qualifies. The old one gets its
            // alpha and tint back first.
            if (viewThatShouldStick !== currentlyStickingView) {
                if (currentlyStickingView != null) {
                    stopStickingCurrentlyStickingView()
                }
                startStickingView(viewThatShouldStick)
            }
        } else if (currentlyStickingView != null) {
            stopStickingCurrentlyStickingView()
        }
    }

    private fun getTopForViewRelativeOnlyChild(v: View): Int {
        var view = v
        var top: Int = view.top
        // Adds each ancestor's top up to the single child, giving a position in the child's
        // coordinates, the same frame scrollY uses.
        while (view.parent !== getChildAt(0)) {
            view = view.parent as View
            top += view.top
        }
        return top
    }

    private fun startStickingView(viewThatShouldStick: View) {
        currentlyStickingView = viewThatShouldStick
        if (stickyViewBackgroundColor != null && viewIdForBackgroundColorChange != -1) {
            val view =
                viewThatShouldStick.findViewById<View>(viewIdForBackgroundColorChange)
            if (view != null && view.background != null) {
                DrawableCompat.setTint(view.background, ColorUtils.parseColor(stickyViewBackgroundColor))
            }
        }
        // Hidden in place so that only the copy drawn at the top is seen.
        hideView(currentlyStickingView)
    }

    private fun stopStickingCurrentlyStickingView() {
        showView(currentlyStickingView)
        if (nonStickyViewBackgroundColor != null && viewIdForBackgroundColorChange != -1) {
            val view = currentlyStickingView!!.findViewById<View>(viewIdForBackgroundColorChange)
            if (view != null && view.background != null) {
                DrawableCompat.setTint(view.background, ColorUtils.parseColor(nonStickyViewBackgroundColor))
            }
        }
        currentlyStickingView = null
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (currentlyStickingView != null) {
            canvas.save()
            // The canvas is in content coordinates, so translating by scrollY puts the copy at the
            // visible top.
            canvas.translate(
                (paddingLeft + stickyViewLeftOffset).toFloat(),
                (scrollY + stickyViewTopOffset)
            )
            // Alpha is 1 only for this draw and 0 again afterwards, so the copy draws opaque while
            // the in-place view stays invisible.
            showView(currentlyStickingView)
            currentlyStickingView!!.draw(canvas)
            hideView(currentlyStickingView)
            canvas.restore()
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        doTheStickyThing()
    }

    /**
     * Restores the pinned view's alpha but leaves any tint applied to its child as it is.
     */
    fun removeAllStickyView() {
        stickyViews?.clear()
        showView(currentlyStickingView)
        currentlyStickingView = null
    }

    /**
     * Both strings are parsed with ColorUtils.parseColor at each pin or unpin. Null skips that
     * tint.
     */
    fun setStickyViewBackgroundColor(
        stickyViewBackgroundColor: String?,
        nonStickyViewBackgroundColor: String?
    ) {
        this.stickyViewBackgroundColor = stickyViewBackgroundColor
        this.nonStickyViewBackgroundColor = nonStickyViewBackgroundColor
    }

    private fun hideView(view: View?) {
        view?.alpha = 0.0f
    }

    private fun showView(view: View?) {
        view?.alpha = 1.0f
    }

    /**
     * Takes effect on the next scroll change.
     */
    fun addStickyView(v: View) {
        stickyViews?.add(v)
    }

    fun setLeftOffset(stickyViewLeftOffset: Int) {
        this.stickyViewLeftOffset = stickyViewLeftOffset
    }

    fun setViewIdForBackgroundColorChange(viewIdForBackgroundColorChange: Int) {
        this.viewIdForBackgroundColorChange = viewIdForBackgroundColorChange
    }

    fun setup() {
        stickyViews = ArrayList<View>()
    }
}
