/*
 * Shows a full-height bottom sheet that lists the country names from its arguments as selectable
 * items, with a search box that filters them. onCreateView builds one item per name, marks the
 * pre-selected one and sends taps to onCountrySelected. CountrySearchWatcher hides items that do
 * not match on each edit, and CountryEmptyStateListener swaps the list for the empty state. Both
 * helpers read this sheet's binding and countryArgs, so the arguments must be set before the view
 * is created.
 */
package evvelin.hris.listeners

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.CountryFieldBinding
import app.ui.binding.EmptyStateBinding
import app.ui.binding.FilterChildItemBinding
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.view.CountryFilterFlowLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CountryFieldBottomSheet : BottomSheetDialogFragment() {
    /**
     * Inflates the layout without a parent and checks each required child in a fixed order,
     * recording the id under test in missingId so that the error names the first absent view;
     * search_row and top_divider are only checked for presence and are not kept.
     */
    val binding: CountryFieldBinding by lazy {
        val root = layoutInflater.inflate(
            R.layout.fragment_country_field_bottom_sheet, null, false
        )
        var missingId = R.id.clearImg
        val clearImg = ViewBindings.findChildViewById<ImageView>(root, R.id.clearImg)
        if (clearImg != null) {
            missingId = R.id.emptyState
            val emptyState = ViewBindings.findChildViewById<View>(root, R.id.emptyState)
            if (emptyState != null) {
                val emptyStateBinding = EmptyStateBinding.bind(emptyState)
                missingId = R.id.filterResultsFlow
                val filterResultsFlow =
                    ViewBindings.findChildViewById<CountryFilterFlowLayout>(root, R.id.filterResultsFlow)
                if (filterResultsFlow != null) {
                    missingId = R.id.list_items_scroll_view
                    val listItemsScrollView =
                        ViewBindings.findChildViewById<ScrollView>(root, R.id.list_items_scroll_view)
                    if (listItemsScrollView != null) {
                        missingId = R.id.search_edit_text
                        val searchEditText =
                            ViewBindings.findChildViewById<EditText>(root, R.id.search_edit_text)
                        if (searchEditText != null) {
                            missingId = R.id.search_row
                            if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.search_row) != null) {
                                missingId = R.id.toolbar
                                val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(root, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.top_divider
                                    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.top_divider) != null) {
                                        return@lazy CountryFieldBinding(
                                            root as ConstraintLayout,
                                            clearImg,
                                            emptyStateBinding,
                                            filterResultsFlow,
                                            listItemsScrollView,
                                            searchEditText,
                                            toolbar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required view is missing from the inflated layout
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Copies the argument list into a new ArrayList, so the empty choice inserted in onCreateView
     * changes only this copy; throws when there are no arguments or the list key is absent.
     */
    val countryArgs: ArrayList<String> by lazy {
        arguments?.getStringArrayList(COUNTRY_LIST_KEY)?.let { ArrayList(it) }
            ?: throw IllegalStateException("Country Arguments should not be null")
    }

    private val preSelectedCountry: Int by lazy {
        // Bundle.getInt returns 0 for an absent key, so this throws only when there are no
        // arguments, and a missing index selects the first country; getBoolean below likewise
        // treats a missing flag as an optional field.
        arguments?.getInt(PRE_SELECTED_COUNTRY_KEY)
            ?: throw IllegalStateException("Pre Selected country arg should not be null")
    }

    private val isCountryFieldMandatory: Boolean by lazy {
        arguments?.getBoolean(IS_COUNTRY_FIELD_MANDATORY)
            ?: throw IllegalStateException("isCountrySelectedField should not be null")
    }

    /**
     * Receives the tapped position in the caller's own country list: for an optional field the
     * empty choice arrives as -1; the default does nothing.
     */
    var onCountrySelected: (Int) -> Unit = { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Runs each time the dialog is shown; the !! throws if the Material sheet container is
            // absent, and skipCollapsed makes a downward drag hide the sheet instead of stopping
            // halfway.
            setOnShowListener {
                // Opens the sheet expanded at full height.
                val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                val layoutParams = bottomSheet.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val countryFilterLayout = binding.filterResultsFlow
        val preSelected = preSelectedCountry
        val isMandatory = isCountryFieldMandatory
        val onItemSelected: (Int) -> Unit = { position -> onCountrySelected(position) }

        val viewHolders = ArrayList<CountryFilterFlowLayout.CountryFilterItem>()
        // An optional field offers an empty choice first
        if (!isMandatory) {
            // Inserting at 0 moves every country up one place, and the selection and tap code
            // below undo this with +1 and -1.
            countryArgs.add(0, "- - -")
        }
        for (country in countryArgs) {
            val itemBinding = FilterChildItemBinding.inflate(
                LayoutInflater.from(countryFilterLayout.context), countryFilterLayout
            )
            // Shifts the caller's index past the placeholder: with an optional field, preSelected
            // 2 gives 3, the same country in the shifted list, and -1 gives 0, the placeholder,
            // which the check below never marks.
            val selectedIndex = if (!isMandatory) preSelected + 1 else preSelected
            // Matches by text, so every item equal to the selected name is marked, and -1 on a
            // mandatory field marks none.
            if (selectedIndex != -1 && country == countryArgs[selectedIndex] && country != "- - -") {
                itemBinding.filterText.isSelected = true
            }
            itemBinding.filterText.text = country
            itemBinding.root.setOnClickListener {
                // indexOf returns the first occurrence, so duplicate names report the same
                // position; for an optional list [- - -, A, B], tapping B gives 2 - 1 = 1.
                val index = countryArgs.indexOf(country)
                onItemSelected(if (isMandatory) index else index - 1)
            }
            countryFilterLayout.addView(itemBinding.root)
            viewHolders.add(CountryFilterFlowLayout.CountryFilterItem(itemBinding, country))
        }
        countryFilterLayout.countryItems = viewHolders
        countryFilterLayout.emptyStateListener(viewHolders.isEmpty())

        binding.toolbar.setNavigationOnClickListener { dismiss() }


        // Clearing the text triggers the watcher's blank branch, which hides this icon and shows
        // every item again.
        binding.clearImg.setOnClickListener {
            with(binding.searchEditText) {
                text?.clear()
            }
        }

        with(binding.searchEditText) {
            addTextChangedListener(CountrySearchWatcher(this@CountryFieldBottomSheet))
        }

        countryFilterLayout.emptyStateListener = CountryEmptyStateListener(this)

        return binding.root
    }

    /**
     * Argument keys the caller fills before showing the sheet; the list is required, while the
     * other two fall back to Bundle defaults.
     */
    companion object {
        const val COUNTRY_LIST_KEY = "countries_list"
        const val PRE_SELECTED_COUNTRY_KEY = "pre_selected_country"
        const val IS_COUNTRY_FIELD_MANDATORY = "is_country_field_mandatory"
    }


}
