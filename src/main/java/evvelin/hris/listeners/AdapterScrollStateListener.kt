package evvelin.hris.listeners

import adapters.FooterAdapter
import androidx.recyclerview.widget.RecyclerView

class AdapterScrollStateListener(private val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Uses the constructor's view; an adapter that is not a FooterAdapter is skipped.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            (this.recyclerView.adapter as? FooterAdapter)?.setFooterShown(true)
        }
    }
}
