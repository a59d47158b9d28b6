/*
 * Base for peer list adapters: an optional selection listener, plus a view holder base with an
 * empty-row subtype.
 */
package app.attachment.pdf

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class PeerListAdapter : RecyclerView.Adapter<PeerListAdapter.BaseViewHolder>() {

    var listener: OnSelectionListener? = null

    open inner class BaseViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class EmptyViewHolder(itemView: View) : BaseViewHolder(itemView)
}
