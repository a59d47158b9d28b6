package com.ralrolor.evvelin.hris.listener

/**
 * Implemented by the fragment that hosts the employee filter panel; the panel reports its buttons
 * and its first initialization through it.
 */
interface FilterUpdateListener {
    fun onApplyClicked()
    fun onCancelClicked()
    fun onClearClicked()
    fun onFilterInitialized()
}
