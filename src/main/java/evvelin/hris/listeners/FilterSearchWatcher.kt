/*
 * Filters the popup's result views as the user types. For non-blank text it keeps the child items
 * whose label contains the text, ignoring case. Views are then shown or hidden by the lastSyncTime
 * of those items, and the empty state is toggled by how many remain visible. Blank text restores
 * every view.
 */
package evvelin.hris.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.data.converter.ViewUtils as ConverterViewUtils
import app.hris.customfields.ViewUtils

class FilterSearchWatcher(private val filterFragment : EmployeeFilterFragment2) : TextWatcher {

    /**
     * A null editable changes nothing.
     */
    override fun afterTextChanged(editableValue : Editable?) {
        editableValue?.toString()?.apply {
            if (!isBlank()) {

                // Items are matched by lastSyncTime, so views sharing one lastSyncTime are shown
                // or hidden together. For example, "an" against labels "Anna" and "Bob" keeps only
                // Anna's time.
                val preferenceMap = filterFragment.binding.filterResultsFlow.getFilterChildItems()
                        .filter {
                            ViewUtils.getLabel(
                                    filterFragment.context,
                                    it.enabled,
                                    it.locale,
                                    it.theme
                            ).contains(this, true)
                        }.map { it.lastSyncTime }

                filterFragment.binding.clearImg.visibility = View.VISIBLE

                filterFragment.binding.filterResultsFlow.run {

                    // The count reads each root's visibility after setGone, so the empty state
                    // shows only when no view remains visible.
                    val count = filterItems.map { filterView ->
                        ConverterViewUtils.setGone(filterView.binding.root, !preferenceMap.contains(filterView.childItem.lastSyncTime))
                        filterView.binding.root
                    }.count { it.visibility == View.VISIBLE }

                    emptyStateListener.invoke(count == 0)

                }

            } else {
                // Whitespace-only text counts as blank and also takes this path.
                filterFragment.binding.clearImg.visibility = View.GONE
                // revert back the visibility status
                filterFragment.binding.filterResultsFlow.run {

                    filterItems.forEach {
                        it.binding.root.visibility = View.VISIBLE
                    }
                    // After a reset the empty state shows only if the flow has no items at all.
                    emptyStateListener.invoke(filterItems.isEmpty())
                }
            }
        }
    }

    override fun beforeTextChanged(text : CharSequence?, start : Int, count : Int, after : Int) {
        /*NOOP*/
    }


    override fun onTextChanged(text : CharSequence?, start : Int, before : Int, count : Int) {
        /*NOOP*/
    }

}
