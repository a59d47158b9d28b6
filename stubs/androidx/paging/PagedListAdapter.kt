// Stand-in for androidx.paging:paging-runtime's PagedListAdapter (not served by Maven Central here):
// a RecyclerView adapter over the served paging-common PagedList. A submitted list replaces the shown
// one, pages that load into it later are passed on as inserts, changes and removals, and reading an
// item asks the list to load around it.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    /** The list shown, or null before the first submission. */
    var currentList: PagedList<T>? = null
        private set

    private val pageCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) = notifyItemRangeChanged(position, count)
        override fun onInserted(position: Int, count: Int) = notifyItemRangeInserted(position, count)
        override fun onRemoved(position: Int, count: Int) = notifyItemRangeRemoved(position, count)
    }

    /** Shows [pagedList] in place of the current list; null empties the adapter. */
    open fun submitList(pagedList: PagedList<T>?) {
        if (pagedList === currentList) return
        currentList?.removeWeakCallback(pageCallback)
        currentList = pagedList
        pagedList?.addWeakCallback(pageCallback)
        notifyDataSetChanged()
    }

    /** The item at [position] (null for a placeholder); loads the pages around it. */
    protected open fun getItem(position: Int): T? {
        val list = currentList ?: return null
        list.loadAround(position)
        return list[position]
    }

    override fun getItemCount(): Int = currentList?.size ?: 0
}
