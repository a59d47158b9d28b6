/*
 * Wraps LinearSnapHelper so that findSnapView defers to the parent only for a LinearLayoutManager
 * that passes isValidSnap. Any other layout manager, or a failed check, yields null, so no snap
 * target is chosen.
 */
package evvelin.libraries.common.ui.view.components.view.wheelpicker

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

class WheelSnapHelper : LinearSnapHelper() {

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? =
        (layoutManager as? LinearLayoutManager)
            ?.takeIf { it.isValidSnap() }
            ?.let { super.findSnapView(layoutManager) }

    // Snapping is skipped while the first or the last item is fully visible.
    private fun LinearLayoutManager.isValidSnap(): Boolean {
        val start = findFirstCompletelyVisibleItemPosition()
        val end = findLastCompletelyVisibleItemPosition()
        // With no fully visible item both positions are -1, which passes unless itemCount is 0.
        return start != 0 && end != itemCount - 1
    }
}
