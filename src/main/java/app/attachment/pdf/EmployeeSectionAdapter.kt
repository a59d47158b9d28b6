/*
 * Shows a list of EmployeeSection rows in a RecyclerView, each labelled with its type's title
 * string and reporting taps through clickCallback. onCreateViewHolder inflates a row and checks
 * that its required child views exist. onBindViewHolder reads the item at each position from the
 * shared sections list, which getItemCount also uses for the row count.
 */
package app.attachment.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ShimmerPlaceholderBinding
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.model.EmployeeSection

class EmployeeSectionAdapter(private val clickCallback: (item: EmployeeSection) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by both getItemCount and onBindViewHolder; it is public and filled from
     * outside, so its contents decide which rows exist.
     */
    val sections = ArrayList<EmployeeSection>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns only SectionViewHolder or throws.
        val viewHolder = holder as SectionViewHolder
        // Skips binding while the list is empty; otherwise position stays within sections, since
        // getItemCount returns its size.
        if (sections.size > 0) {
            val employeeSection = sections[position]
            val type = employeeSection.type

            // Listeners are set again on every bind, so a recycled holder reports the section now
            // at this position; a tap on either view passes the same section to clickCallback.
            viewHolder.binding.shimmerRoot.setOnClickListener {
                clickCallback.invoke(employeeSection)
            }

            viewHolder.binding.tertiaryView.setOnClickListener {
                clickCallback.invoke(employeeSection)
            }

            // Uses the type's string resource, and falls back to type.name when the view's context
            // is null.
            viewHolder.binding.tertiaryView.text =
                viewHolder.binding.tertiaryView.context?.getString(type.titleRes) ?: type.name
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_employee360_section_row, parent, false)
        // Holds the ID reported if a required child view is missing
        var missingId = R.id.employee360_section_img
        // Children are looked up in a fixed order, and missingId moves forward before each lookup
        // so that on failure it names the first view not found. For example, a row with the image
        // and title but no tab_section reports tab_section.
        val sectionImage = ViewBindings.findChildViewById<ImageView>(view, R.id.employee360_section_img)
        if (sectionImage != null) {
            missingId = R.id.employee360_section_title
            val sectionTitle = ViewBindings.findChildViewById<TextView>(view, R.id.employee360_section_title)
            if (sectionTitle != null) {
                missingId = R.id.tab_section
                val tabSection = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.tab_section)
                if (tabSection != null) {
                    return SectionViewHolder(
                        ShimmerPlaceholderBinding(
                            view as CardView,
                            sectionImage,
                            sectionTitle,
                            tabSection,
                            6
                        )
                    )
                }
            }
        }
        // Reached only when one lookup returned null; the inflated view is discarded and the
        // exception names the missing ID's resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    class SectionViewHolder(val binding: ShimmerPlaceholderBinding) :
        RecyclerView.ViewHolder(binding.cardRoot)
}
