// Stand-in for androidx.paging:paging-runtime's LoadStateAdapter (not served by Maven Central here):
// a one-row adapter showing a load state while it is Loading or Error.
package androidx.paging

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike paging-runtime, which routes getItemViewType through an open getStateViewType, this stub
 * has no getStateViewType, so its row keeps the default view type 0.
 */
abstract class LoadStateAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var loadState: LoadState = LoadState.NotLoading(endOfPaginationReached = false)
        set(value) {
            if (field == value) return
            val shown = displayLoadStateAsItem(field)
            val show = displayLoadStateAsItem(value)
            field = value
            when {
                shown && !show -> notifyItemRemoved(0)
                !shown && show -> notifyItemInserted(0)
                shown && show -> notifyItemChanged(0)
            }
        }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder(parent, loadState)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, loadState)

    final override fun getItemCount(): Int = if (displayLoadStateAsItem(loadState)) 1 else 0

    abstract fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): VH

    abstract fun onBindViewHolder(holder: VH, loadState: LoadState)

    open fun displayLoadStateAsItem(loadState: LoadState): Boolean =
        loadState is LoadState.Loading || loadState is LoadState.Error
}
