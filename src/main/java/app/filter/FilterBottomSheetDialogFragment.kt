/*
 * Shows a bottom sheet where the user picks an applicant filter in two levels. onCreateDialog
 * inflates a layout and binds the caller-set dropdownAdapter and headerTitle through bindContent.
 * Tapping a row of a nested adapter rebinds the same content view with only the filters of that
 * row's section, and shows the back arrow. Tapping a row of a plain ApplicantFilterDropdownAdapter
 * selects it and hands that filter to the constructor's listener. contentView is the shared state:
 * onCreateDialog sets it and onItemClick rebinds it, so drilling down only works once the dialog
 * exists.
 */
package app.filter

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.candidate.activity.CandidatesListActivity
import com.ralrolor.evvelin.job.activity.JobStagesListActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import recruit.filter.ApplicantFilters.ApplicantFilter
import recruit.ApplicantFilterDropdownAdapter
import recruit.NestedApplicantFilterDropdownAdapter

class FilterBottomSheetDialogFragment : BottomSheetDialogFragment, AdapterView.OnItemClickListener {
    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created to fill the
     * first list.
     */
    @JvmField
    var dropdownAdapter: ListAdapter? = null
    @JvmField
    var headerTitle: String? = null
    @JvmField
    val listener: (ApplicantFilter) -> Unit
    /**
     * Holds the inflated sheet layout so onItemClick can swap its list and header in place.
     */
    @JvmField
    var contentView: View? = null

    constructor(listener: (ApplicantFilter) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A new view is inflated each time the dialog is created, replacing any earlier one.
        contentView = View.inflate(context, R.layout.layout_nested_bottom_sheet, null)
        bindContent(contentView, dropdownAdapter, headerTitle)
        contentView?.let { dialog.setContentView(it) }
        return dialog
    }

    /**
     * The adapter's type picks the branch, because bindContent makes this fragment the click
     * listener of every list it binds.
     */
    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        val adapter = adapterView?.adapter
        if (adapter is NestedApplicantFilterDropdownAdapter) {
            val nestedAdapter: NestedApplicantFilterDropdownAdapter =
                adapter

            val selectedFilter: ApplicantFilter? = nestedAdapter.selectedFilter
            val applicantFilters: List<ApplicantFilter> = nestedAdapter.applicantFilters
            // For example, with filters in sections A, A, B, tapping a row whose section is B
            // leaves one filter in filteredBySection.
            val section = nestedAdapter.dropdownItems[i].section

            val filteredBySection: MutableList<ApplicantFilter> =
                ArrayList<ApplicantFilter>()
            for (applicantFilter in applicantFilters) {
                if (applicantFilter.section == section) {
                    filteredBySection.add(applicantFilter)
                }
            }

            val adapter = ApplicantFilterDropdownAdapter(
                view?.context,
                ArrayList<ApplicantFilter>(filteredBySection)
            )

            // This is -1 when no filter in the section has the selected filter's id.
            val selectedFilterIndex = filteredBySection.indexOfFirst { it.id == selectedFilter?.id }
            adapter.select(selectedFilterIndex)

            // A local copy lets the nullable var property be smart-cast inside the block.
            val contentView = contentView

            if (contentView != null) {
                val subSectionLabel = nestedAdapter.getLabel(i)
                // The header becomes the label_filter string and the tapped row's label joined by
                // " > ".
                val label = String.format(
                    "%s > %s",
                    getString(R.string.label_filter),
                    subSectionLabel
                )

                bindContent(contentView, adapter, label)
                val backIcon = contentView.findViewById<ImageView>(R.id.back_arrow)!!
                backIcon.setVisibility(View.VISIBLE)
                // The back arrow stays hidden until the sheet has drilled into a section.
                backIcon.setOnClickListener(DispatchingClickListener(backIcon, this, contentView, 0))
                this.contentView!!.invalidate()
            }
        } else if (adapter is ApplicantFilterDropdownAdapter) {
            adapter.select(i)
            // This reads the row through the adapter's selectedPosition, so it relies on select(i)
            // having updated it.
            val selectedFilter = adapter.items[adapter.selectedPosition]
            // The screen that opened the sheet applies the filter.
            listener(selectedFilter)
        }
    }

    fun bindContent(contentView: View?, adapter: ListAdapter?, title: String?) {
        //Show the label
        if (null != contentView) {
            val labelView = contentView.findViewById<TextView>(R.id.header_label)!!
            labelView.setText(title)
            // With a null title the header is hidden instead of showing empty text.
            labelView.setVisibility(if (title != null) View.VISIBLE else View.GONE)

            val listView: ListView = contentView.findViewById<ListView>(
                android.R.id.list
            ) as ListView
            listView.adapter = adapter
            listView.onItemClickListener = this
            listView.invalidate()
        }
    }
}
