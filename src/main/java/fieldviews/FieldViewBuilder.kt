package fieldviews

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrolor.evvelin.R
import evvelin.libraries.common.business.data.model.hris.PhoneNumber

/** The label and value rows that the profile edit screens put in a section's table. */
object FieldViewBuilder {

    /** An empty vertical row as wide as the table; its layout params are LinearLayout ones. */
    @JvmStatic
    fun createRowLayout(context: Context): LinearLayout {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return row
    }

    /**
     * Adds the title above the value (the value view has the id emp_value). Without a title and
     * value, the sub-header alone is shown, in bold.
     */
    @JvmStatic
    fun addFieldRow(row: LinearLayout, title: String?, value: String?, context: Context, subHeader: String?) {
        if (title == null && value == null) {
            val header = TextView(context)
            header.text = subHeader
            header.setTypeface(header.typeface, Typeface.BOLD)
            row.addView(header)
            return
        }
        val label = TextView(context)
        label.text = title
        row.addView(label)
        val valueView = TextView(context)
        valueView.id = R.id.emp_value
        valueView.text = value
        row.addView(valueView)
    }

    /** Adds the title and one line per number; with showName each line starts with its name. */
    @JvmStatic
    fun addPhoneNumbersRow(row: LinearLayout, title: String?, phoneNumbers: List<PhoneNumber>, showName: Boolean) {
        val context = row.context
        val label = TextView(context)
        label.text = title
        row.addView(label)
        for (phoneNumber in phoneNumbers) {
            val numberView = TextView(context)
            numberView.text = if (showName && !phoneNumber.name.isNullOrEmpty()) {
                "${phoneNumber.name}: ${phoneNumber.number ?: "-"}"
            } else {
                phoneNumber.number ?: "-"
            }
            row.addView(numberView)
        }
    }
}
