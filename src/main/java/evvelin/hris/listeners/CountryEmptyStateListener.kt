package evvelin.hris.listeners

import app.data.converter.setVisible

class CountryEmptyStateListener(
    private val fragment: CountryFieldBottomSheet
) : (Boolean) -> Unit {
  /**
   * Gives the empty state and the list opposite visibility.
   */
  override fun invoke(itemsEmpty: Boolean) {
    with(fragment.binding) {
      emptyState.root.setVisible(!itemsEmpty)
      listItemsScrollView.setVisible(itemsEmpty)
    }
  }
}
