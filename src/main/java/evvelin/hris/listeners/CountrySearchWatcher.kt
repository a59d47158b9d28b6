/*
 * Filters the country sheet's items as the search text changes. A non-blank query shows the clear
 * icon and keeps only the items whose name contains the trimmed query. A blank query hides the
 * icon and shows every item. In both cases the layout's empty-state listener is told whether
 * anything remains.
 */
package evvelin.hris.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class CountrySearchWatcher(
    private val fragment: CountryFieldBottomSheet
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
  }

  override fun afterTextChanged(s: Editable?) {
    s?.toString()?.let { query ->
      if (!query.isBlank()) {
        fragment.binding.clearImg.visibility = View.VISIBLE

        // This is a case-sensitive substring match over countryArgs, so the optional "- - -" entry
        // matches a query such as "-", and items with the same name share one visibility.
        val matchedString = fragment.countryArgs.filter { string ->
          string?.contains(query.trim()) ?: false
        }

        fragment.binding.clearImg.visibility = View.VISIBLE
        val filterLayout = fragment.binding.filterResultsFlow
        for (viewHolder in filterLayout.countryItems) {
          viewHolder.binding.root.visibility =
              if (!matchedString.contains(viewHolder.country)) View.GONE else View.VISIBLE
        }
        filterLayout.emptyStateListener(matchedString.isEmpty())
      } else {
        fragment.binding.clearImg.visibility = View.GONE

        val filterLayout = fragment.binding.filterResultsFlow
        for (viewHolder in filterLayout.countryItems) {
          viewHolder.binding.root.visibility = View.VISIBLE
        }
        filterLayout.emptyStateListener(filterLayout.countryItems.isEmpty())
      }
    }
  }
}
