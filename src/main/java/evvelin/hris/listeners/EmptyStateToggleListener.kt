package evvelin.hris.listeners

import app.data.converter.ViewUtils

class EmptyStateToggleListener(private val filterFragment : EmployeeFilterFragment2) : (Boolean) -> Unit {

    /**
     * The empty-state view is shown when the flag is true, and the scroll view when it is false.
     */
    override fun invoke(shouldShowEmptyState : Boolean) {
        filterFragment.binding.emptyState.root.apply {
            ViewUtils.setVisible(this, shouldShowEmptyState)
        }

        filterFragment.binding.notifyScrollView.apply {
            ViewUtils.setVisible(this, !shouldShowEmptyState)
        }
    }

}
