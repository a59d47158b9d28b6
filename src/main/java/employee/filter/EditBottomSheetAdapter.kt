/*
 * Supplies a RecyclerView with string rows for a bottom sheet and highlights the row matching the
 * current selection. updateOptions rebuilds the row list, prepending a placeholder row when
 * showHeader is set, and stores the selection before asking for a full rebind. onBindViewHolder
 * styles each row and wires its click to clickCallback with an index shifted back by one under a
 * header, so callers get indices into the array they passed in. onCreateViewHolder inflates the
 * row layout and builds its binding by hand, failing loudly when a required child view is absent.
 */
package employee.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.data.converter.setAllMargins
import app.ui.binding.ProfileItemBinding
import com.ralrolor.evvelin.R

class EditBottomSheetAdapter(val context: Context, val clickCallback: (Int) -> Unit, val showHeader: Boolean):
    RecyclerView.Adapter<EditBottomSheetAdapter.ViewHolder>() {

    /**
     * Holds the placeholder row first when showHeader is set, then the data entries; only
     * updateOptions refills it.
     */
    var optionsList = ArrayList<String>()
    var selectedItem = ""
    val placeholder = "-- --"
    val hideLast = false

    override fun getItemCount(): Int {
        var itemCount = optionsList.size
        // With hideLast set and two or more rows, the final row is left out of the count; a single
        // row is always counted.
        if(hideLast && itemCount > 1) {
            itemCount = itemCount - 1
        }
        return itemCount
    }

    fun updateOptions(data: Array<String>, selectedOption: String?) {
        optionsList.clear()
        if (showHeader) {
            optionsList.add(placeholder)
        }
        optionsList.addAll(data.toList())
        // A null selection is stored as blank, which the bind step treats as "nothing selected".
        selectedItem = selectedOption ?: ""
        // A full rebind is needed because the rows and the highlighted row can both change.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (optionsList.size > 0) {
            // Measured against getItemCount, not optionsList.size, so it marks the last counted
            // row.
            val isLastPosition = position == itemCount - 1
            context.let { ctx ->
                optionsList[position].let { item ->
                    selectedItem.let { selectedOption ->
                        clickCallback.let { onRowClicked ->

                            // Hides the last row when hideLast is set.
                            if(isLastPosition && hideLast) {
                                holder.editBottomSheetRowBinding.root.visibility = View.GONE
                            } else {
                                holder.editBottomSheetRowBinding.root.visibility = View.VISIBLE
                                holder.editBottomSheetRowBinding.root.setAllMargins(isLastPosition)
                                // Example: with showHeader and data ["A","B"], the placeholder at
                                // position 0 maps to -1 and "B" at position 2 maps to 1, its index
                                // in data.
                                holder.boundPosition = if (showHeader) position - 1 else position
                                // The lambda reads boundPosition when tapped, so a recycled holder
                                // reports its latest bound index.
                                holder.editBottomSheetRowBinding.root.setOnClickListener { onRowClicked(holder.boundPosition) }
                                holder.editBottomSheetRowBinding.titleText.text = item
                                // A row is highlighted when it equals a non-blank selection, or,
                                // under a header with no selection, when it is the placeholder;
                                // e.g. selection null with showHeader highlights "-- --".
                                if ((!selectedOption.isNullOrBlank() && item == selectedOption)
                                    || (showHeader && selectedOption.isNullOrBlank() && item == placeholder)
                                ) {
                                    // Both branches set background, selected state and icon
                                    // visibility because holders are reused; leaving one out would
                                    // keep a stale highlight.
                                    holder.editBottomSheetRowBinding.root.background = ContextCompat.getDrawable(
                                        ctx, R.drawable.bg_edit_bottomsheet_row_selected
                                    )
                                    holder.editBottomSheetRowBinding.titleText.isSelected = true
                                    holder.editBottomSheetRowBinding.iconImage.visibility = View.VISIBLE
                                } else {
                                    holder.editBottomSheetRowBinding.root.background = ContextCompat.getDrawable(
                                        ctx, R.drawable.bg_edit_bottomsheet_row_unselected
                                    )
                                    holder.editBottomSheetRowBinding.titleText.isSelected = false
                                    // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                                    holder.editBottomSheetRowBinding.iconImage.visibility = View.INVISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.edit_bottomsheet_row, parent, false)
        // Tracks which lookup failed: it starts at img_save and moves to item_title once the icon
        // is found, so the exception names the first missing child.
        var missingId = R.id.img_save
        val saveIcon = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_save)
        if (saveIcon != null) {
            missingId = R.id.item_title
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.item_title)
            if (title != null) {
                // The layout root must be a ConstraintLayout or this cast throws.
                val binding = ProfileItemBinding(view as ConstraintLayout, saveIcon, title, 0)
                return ViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    class ViewHolder(val editBottomSheetRowBinding: ProfileItemBinding): RecyclerView.ViewHolder(editBottomSheetRowBinding.root) {

        companion object {
            internal const val ITEM_VIEW_TYPE = 0
        }

        /**
         * Stays NO_POSITION until the holder is first bound.
         */
        var boundPosition: Int = RecyclerView.NO_POSITION
    }
}
