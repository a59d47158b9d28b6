package evvelin.hris.listeners

import app.attachment.pdf.PeopleListAdapter
import app.attachment.pdf.UserListAdapter
import androidx.recyclerview.widget.RecyclerView

class AdapterScrollStateListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Uses the constructor's view; other adapters are skipped.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (this.recyclerView.adapter as? PeopleListAdapter)?.setFooterShown(true)
            // The recently visited list shows its footer row once, from the first drag on.
            (this.recyclerView.adapter as? UserListAdapter)?.takeIf { !it.showFooter }?.let {
                it.showFooter = true
                it.notifyItemInserted(it.users.size)
            }
        }
    }
}
