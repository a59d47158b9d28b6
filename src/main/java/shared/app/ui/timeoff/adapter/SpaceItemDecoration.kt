/*
 * Puts a right-side gap after every item but the last, with the gap's pixel size read once when
 * the decoration is built.
 */
package shared.app.ui.timeoff.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts the space of a dimension resource after each item but the last. */
class SpaceItemDecoration(context: Context, spaceRes: Int) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(spaceRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 4 items, positions 0 to 2 get the gap and 3 gets none, and a view no longer in the
        // adapter (NO_POSITION) gets none.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.right = space
        }
    }
}
