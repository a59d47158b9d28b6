// Stand-in for androidx.paging:paging-runtime's PagingDataAdapter (not served by Maven Central here).
// It hands the paging work to the served paging-common PagingDataPresenter and tells the
// RecyclerView about each page the presenter takes in.
package androidx.paging

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Append -> if (event.oldPlaceholdersAfter == 0 && event.newPlaceholdersAfter == 0) {
                    notifyItemRangeInserted(event.startIndex, event.inserted.size)
                } else notifyDataSetChanged()
                is PagingDataEvent.Prepend -> if (event.oldPlaceholdersBefore == 0 && event.newPlaceholdersBefore == 0) {
                    notifyItemRangeInserted(0, event.inserted.size)
                } else notifyDataSetChanged()
                else -> notifyDataSetChanged()
            }
        }
    }

    /** Shows the pages of [pagingData]; suspends until the next submission replaces it. */
    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    /** The item at [position], asking for the next page when it nears the end; null for a placeholder. */
    protected fun getItem(position: Int): T? = presenter[position]

    /** The item at [index] without asking for more pages. */
    fun peek(index: Int): T? = presenter.peek(index)

    fun retry() = presenter.retry()

    fun refresh() = presenter.refresh()

    override fun getItemCount(): Int = presenter.size

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.removeLoadStateListener(listener)

    /** This adapter followed by [footer], which shows the append load state. */
    fun withLoadStateFooter(footer: LoadStateAdapter<*>): ConcatAdapter {
        addLoadStateListener { footer.loadState = it.append }
        return ConcatAdapter(this, footer)
    }
}
