/*
 * Shows a list of PhoneNumber entries, one row per entry with its name and number, and passes the
 * number to callListener when that row's secondaryView is tapped. The list is fixed at
 * construction, and this class never changes it, so getItemCount and binding always agree.
 * onCreateViewHolder checks the row's child views and gives each holder the callback.
 * onBindViewHolder sets the text and wires the tap for each position.
 */
package app.attachment.pdf

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.ShimmerPlaceholderBinding
import com.ralrolor.evvelin.R
import evvelin.libraries.common.business.data.model.hris.PhoneNumber

class PhoneNumberAdapter(
    private val phoneNumbers: List<PhoneNumber>,
    private val callListener: (phoneNumber: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only PhoneNumberViewHolder or throws.
        val viewHolder = holder as PhoneNumberViewHolder
        val phNumber = phoneNumbers[position]
        (viewHolder.binding.shimmerRoot as TextView).text = phNumber.name

        // Rebound on every bind, so a recycled holder shows and dials the entry now at this
        // position.
        viewHolder.binding.tertiaryView.text = phNumber.number

        // A tap on secondaryView passes this entry's number to the holder's callback.
        viewHolder.binding.secondaryView.setOnClickListener { viewHolder.callNumberCallBack(phNumber.number) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.phone_number_dialog_item, parent, false)
        // Holds the ID reported if a required child view is missing
        var missingId = R.id.phoneCallIcon
        // Lookups run in a fixed order, and missingId advances before each one so the exception
        // names the first absent view. For example, a row missing only phoneNumberTitle reports
        // that ID.
        val phoneCallIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.phoneCallIcon)
        if (phoneCallIcon != null) {
            missingId = R.id.phoneNumber
            val phoneNumber = ViewBindings.findChildViewById<TextView>(view, R.id.phoneNumber)
            if (phoneNumber != null) {
                missingId = R.id.phoneNumberTitle
                val phoneNumberTitle = ViewBindings.findChildViewById<TextView>(view, R.id.phoneNumberTitle)
                if (phoneNumberTitle != null) {
                    return PhoneNumberViewHolder(
                        ShimmerPlaceholderBinding(
                            view as ConstraintLayout,
                            phoneCallIcon,
                            phoneNumber,
                            phoneNumberTitle,
                            10
                        ),
                        callListener
                    )
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun getItemCount(): Int {
        return phoneNumbers.size
    }

    /**
     * Holds the callback so that the tap handler set in onBindViewHolder calls it through the
     * holder.
     */
    class PhoneNumberViewHolder(
        val binding: ShimmerPlaceholderBinding,
        val callNumberCallBack: (phoneNumber: String) -> Unit
    ) : RecyclerView.ViewHolder(binding.constraintRoot) {
        companion object {
            const val initialValue = 0
        }
    }

}
