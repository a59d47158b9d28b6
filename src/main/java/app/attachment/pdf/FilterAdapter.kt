/*
 * Lists filter Section groups as clickable labels, each styled by whether the section is expanded
 * or has any item with notifications on. Stable IDs come from each header's createdAt value.
 * onBindViewHolder stores the section in its holder and sets the label's text and look.
 * FilterGroupViewHolder.onClick then passes that stored section to the FilterClickListener given
 * to the adapter.
 */
package app.attachment.pdf

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.data.entity.Section
import app.hris.customfields.ViewUtils as LabelUtils
import evvelin.features.ats.R

class FilterAdapter(
    private var filterGroupList: List<Section>,
    private val context: Context,
    private var listener: FilterClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The sections shown, in list order. */
    val filterGroups: List<Section> get() = filterGroupList

    init {
        // With stable IDs, RecyclerView matches rows across changes through getItemId, so two
        // headers with the same createdAt would share one ID.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with no parent, so the row root's layout_* attributes are not applied from a
        // parent here.
        val binding = LayoutInflater.from(parent.context)
            .inflate(com.ralrolor.evvelin.R.layout.employee_filter_item, null)

        return FilterGroupViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val filterViewHolder = holder as FilterGroupViewHolder
        val filterItem = filterGroupList[position]
        // Stored so that onClick reports the section now bound to this reused holder.
        filterViewHolder.selectedItem = filterItem
        // Sets the holder as listener again; the init block already does this, and both route taps
        // to onClick.
        filterViewHolder.labelView.setOnClickListener(filterViewHolder)
        val workspace = filterItem.header
        val text = LabelUtils.getLabel(
            context, workspace.active, workspace.workspaceName, workspace.workspaceCode
        )
        // Trims leading and trailing characters at or below the space character, which covers
        // spaces, tabs and newlines.
        filterViewHolder.labelView.text = text.trim { it <= ' ' }

        with(filterViewHolder.labelView) {
            // Font family name is read from string resources: medium when expanded, regular
            // otherwise.
            typeface = Typeface.create(
                context.getString(if (filterItem.expanded) R.string.roboto_medium else R.string.roboto_regular),
                Typeface.NORMAL
            )

            // An expanded section counts as selected; otherwise it is selected when any item, cast
            // to Preferences, has notificationsOn. An empty item list gives false, and an item of
            // another type makes the cast throw.
            val isFilterSelected =
                if (filterItem.expanded) true else filterItem.items.any { (it as app.data.entity.Preferences).notificationsOn }

            // Three styles in priority order: expanded over selected, selected over plain. For
            // example, an expanded section whose items all have notifications off still gets the
            // clicked background and the open icon.
            if (filterItem.expanded) {
                setBackgroundResource(com.ralrolor.evvelin.R.drawable.filter_item_bg_clicked)
                setTextColor(
                    ContextCompat.getColor(
                        context, com.ralrolor.evvelin.R.color.black_183
                    )
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(context, com.ralrolor.evvelin.R.drawable.ic_filter_open),
                    null
                )
            } else if (isFilterSelected) {
                // Selected but collapsed: blue text and the blue close icon.
                setBackgroundResource(com.ralrolor.evvelin.R.drawable.filter_item_bg_selected)
                setTextColor(
                    ContextCompat.getColor(
                        context, com.ralrolor.evvelin.R.color.color_blue
                    )
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        com.ralrolor.evvelin.R.drawable.ic_filter_close_blue
                    ),
                    null
                )
            } else {
                // Neither expanded nor selected: dark text and the plain close icon.
                setBackgroundResource(com.ralrolor.evvelin.R.drawable.filter_item_bg_non_selected)
                setTextColor(
                    ContextCompat.getColor(
                        context, com.ralrolor.evvelin.R.color.black_183
                    )
                )
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        context,
                        com.ralrolor.evvelin.R.drawable.ic_filter_close
                    ),
                    null
                )

            }
        }
    }

    override fun getItemCount(): Int {
        return filterGroupList.size
    }

    override fun getItemId(position: Int): Long {
        // Uses the header's createdAt as the stable ID for this position.
        return filterGroupList[position].header.createdAt
    }

    /**
     * Wraps the lambda so that holders receive the callback through a single object.
     */
    class FilterClickListener(val clickListener: (item: Section) -> Unit)


    /**
     * Inner class, so it can reach the adapter's members; it keeps the section last bound to it.
     */
    inner class FilterGroupViewHolder(
        view: View,
        private val filterListClickListener: FilterClickListener
    ) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        /**
         * The non-null assertion throws at holder creation if the layout lacks filter_group_label.
         */
        val labelView: TextView = view.findViewById<TextView>(com.ralrolor.evvelin.R.id.filter_group_label)!!
        var selectedItem: Section? = null

        init {
            labelView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // Does nothing when no section has been bound yet.
            selectedItem?.let { item ->
                filterListClickListener.clickListener.invoke(item)
            }
        }
    }
}
