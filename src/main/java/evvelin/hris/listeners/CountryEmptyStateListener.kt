/*
 * Swaps the country sheet between its empty state and its list: true hides the list and shows the
 * empty state, and false does the reverse.
 */
package evvelin.hris.listeners

import app.data.converter.ViewUtils

class CountryEmptyStateListener(
    private val fragment: CountryFieldBottomSheet
) : (Boolean) -> Unit {
  override fun invoke(itemsEmpty: Boolean) {
    with(fragment.binding) {
      ViewUtils.setGone(emptyState.root, !itemsEmpty)
      ViewUtils.setGone(listItemsScrollView, itemsEmpty)
    }
  }
}
