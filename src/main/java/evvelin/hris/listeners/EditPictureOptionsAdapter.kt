/*
 * Shows the edit picture options as one-line text rows on a white background. The row whose text
 * matches the third edit_picture_options entry is drawn red, and every other row is black.
 */
package evvelin.hris.listeners

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment

class EditPictureOptionsAdapter(
    val fragment: EmployeeEditBasicFragment,
    context: Context,
    array: Array<String>,
) : ArrayAdapter<String>(
    context, android.R.layout.simple_list_item_1, array
) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast relies on android.R.layout.simple_list_item_1 having a TextView as its root.
        val view = super.getView(position, convertView, parent) as TextView
        // Index 2 is read again on each call, and both sides are trimmed, so differences only in
        // spaces at the ends still match.
        val text = fragment.resources.getStringArray(R.array.edit_picture_options)[2]
        if (view.text.toString().trim() == text.trim()) {
            view.setTextColor(fragment.resources.getColor(evvelin.features.ats.R.color.red_d9))
        } else {
            view.setTextColor(fragment.resources.getColor(R.color.black_183))
        }
        // Colour and background are set on every call because reused rows keep what they had
        // before.
        view.setBackgroundColor(Color.WHITE)
        return view
    }
}
