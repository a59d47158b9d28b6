/*
 * Holds a flow layout's country filter entries, each pairing an inflated filter item binding with
 * its country string, plus an empty-state callback that does nothing until a caller assigns one.
 */
package com.ralrolor.evvelin.hris.view

import android.content.Context
import android.util.AttributeSet
import app.ui.binding.FilterChildItemBinding
import com.nex3z.flowlayout.FlowLayout

class CountryFilterFlowLayout constructor(
    context: Context,
    attr: AttributeSet
) : FlowLayout(context, attr) {
    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    class CountryFilterItem(
        val binding: FilterChildItemBinding,
        val country: String
    )

    var countryItems: List<CountryFilterItem> = listOf()

    var emptyStateListener: (Boolean) -> Unit = CountryNoOpEmptyStateListener
}

private val CountryNoOpEmptyStateListener = { _: Boolean -> }
