/*
 * Shows one section's preference options as tappable chips in a flow layout and keeps each chip's
 * binding paired with its option. clear rebuilds the chips, hands each one a
 * FilterOptionClickListener along with the layout, binding and section, and then reports through
 * emptyStateListener whether the section had no options. updateItemColor colours a chip from its
 * option's notificationsOn flag.
 */
package com.ralrolor.evvelin.hris.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.ui.binding.FilterChildItemBinding
import com.ralrolor.evvelin.R
import com.nex3z.flowlayout.FlowLayout
import app.data.entity.Preferences
import android.view.LayoutInflater
import app.data.entity.Section
import app.hris.customfields.ViewUtils
import employee.filter.FilterOptionClickListener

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

    var emptyStateListener: (Boolean) -> Unit = EmployeeNoOpEmptyStateListener

    /**
     * Reads the option's current flag, so it must run again after notificationsOn changes to keep
     * the colour in step.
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
     * Returns options in the order clear created the chips.
     */
    fun getFilterChildItems(): List<Preferences> {
        return filterItems.map {
            it.childItem
        }
    }

    /**
     * Replaces the shown options with those of one section. Tapping an option toggles it and then
     * calls onChildItemSelected.
     */
    fun clear(section: Section, onChildItemSelected: () -> Unit) {
        // Removing the old chips first keeps repeated calls from stacking views.
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val options = (section.items as List<Preferences>?).orEmpty()
        filterItems = options.map { option ->
            val binding = FilterChildItemBinding.inflate(LayoutInflater.from(context), this)
            binding.filterText.text = ViewUtils.getLabel(context, option.enabled, option.locale, option.theme)
            binding.filterText.isSelected = option.notificationsOn
            updateItemColor(option, binding)
            binding.root.setOnClickListener(FilterOptionClickListener(option, binding, this, section, onChildItemSelected))
            addView(binding.root)
            EmployeeFilterItem(binding, option)
        }
        // Runs after the chips are built, passing true only when the section had no options.
        emptyStateListener.invoke(filterItems.isEmpty())
    }
}

private val EmployeeNoOpEmptyStateListener = { _: Boolean -> }
