package com.ralrolor.evvelin.hris.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.ui.binding.FilterChildItemBinding
import com.ralrolor.evvelin.R
import com.nex3z.flowlayout.FlowLayout
import app.data.entity.Preferences

class EmployeeFilterFlowLayout constructor(
    context: Context,
    attr: AttributeSet
) : FlowLayout(context, attr) {
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    class EmployeeFilterItem(
        val binding: FilterChildItemBinding,
        val childItem: Preferences
    )

    var filterItems: List<EmployeeFilterItem> = listOf()

    /**
     * Defaults to a no-op, so it can be invoked before a listener is assigned.
     */
    var emptyStateListener: (Boolean) -> Unit = EmployeeNoOpEmptyStateListener

    /**
     * The text turns blue while notifications are on and black_183 otherwise. Call this again
     * after notificationsOn changes.
     */
    fun updateItemColor(item: Preferences, binding: FilterChildItemBinding) {
        if (item.notificationsOn) {
            binding.filterText.setTextColor(
                ContextCompat.getColor(context, R.color.color_blue)
            )
        } else {
            binding.filterText.setTextColor(
                ContextCompat.getColor(context, R.color.black_183)
            )
        }
    }

    /**
     * Returns the preferences in the same order as filterItems.
     */
    fun getFilterChildItems(): List<Preferences> {
        return filterItems.map {
            it.childItem
        }
    }
}

private val EmployeeNoOpEmptyStateListener = { _: Boolean -> }
