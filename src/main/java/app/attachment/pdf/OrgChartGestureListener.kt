/*
 * Turns horizontal scrolls on an OrgChartHorizontalStickLayout into one-card steps, and taps into
 * clicks on the card under the finger. onScroll reads and writes the layout's currentPosition and
 * lastScrollTime, then asks it to redraw through updateCards. onSingleTapConfirmed checks the
 * center card first, then the upper and lower card lists.
 */
package app.attachment.pdf

import android.view.GestureDetector
import android.view.MotionEvent
import com.ralrolor.evvelin.hris.adapter.OrgChartHorizontalStickLayout

class OrgChartGestureListener(private val layout: OrgChartHorizontalStickLayout) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // GestureDetector gives distanceX as the previous x minus the new x, so a positive scrollX
        // means the finger moved right, which steps back one card.
        val scrollX = -distanceX
        val currentTimeMillis = System.currentTimeMillis()
        val lastScrollTime = layout.lastScrollTime
        // These guards apply only after a step has been recorded; the first scroll is never
        // throttled and skips the item checks.
        if (lastScrollTime != 0L) {
            // Ignore a scroll that follows the previous one within half a second
            if (currentTimeMillis - lastScrollTime <= 500L) {
                return true
            }
            if (layout.items.isNullOrEmpty()) {
                return true
            }
            if (layout.items!!.size <= 1) {
                return true
            }
        }
        if (scrollX > 0f) {
            val position = layout.currentPosition - 1
            if (position >= 0) {
                layout.currentPosition = position
                layout.updateCards(false)
                layout.lastScrollTime = currentTimeMillis
                return true
            }
        }
        if (scrollX < 0f) {
            val position = layout.currentPosition + 1
            // Forward steps stop two short of the end: with 5 items the position goes no higher
            // than 2.
            if (position < (layout.items?.size ?: 0) - 2) {
                layout.currentPosition++
                layout.updateCards(false)
                layout.lastScrollTime = currentTimeMillis
            }
        }
        // Every scroll is consumed, including one that moved nothing.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        val centerCard = layout.centerCardBinding.root
        // The comparisons are strict, so a tap exactly on an edge misses the center card.
        if (x > centerCard.left && x < centerCard.right && y > centerCard.top && y < centerCard.bottom) {
            layout.centerCardBinding.root.performClick()
            return true
        }
        for (card in layout.upperCardBindings) {
            if (layout.isInsideCard(card, x, y)) {
                card.root.performClick()
                return true
            }
        }
        for (card in layout.lowerCardBindings) {
            if (layout.isInsideCard(card, x, y)) {
                card.root.performClick()
                return true
            }
        }
        // Taps outside every card are still consumed.
        return true
    }
}
