package com.ralrolor.evvelin.hris.adapter

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Two-column grid for the paged people list (headers span both columns through the span size
 * lookup). Like UserListLinearLayoutManager, a layout pass that finds the adapter out of step is
 * skipped instead of crashing.
 */
class UserListGridLayoutManager(context: Context?) : GridLayoutManager(context, 2) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
