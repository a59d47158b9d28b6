/*
 * Passes a chosen position on to setItemSelection when the view is a CustomTextInputEditText; for
 * any other view it does nothing.
 */
package evvelin.hris.listeners

import android.view.View
import com.ralrolor.evvelin.hris.view.CustomTextInputEditText

class CustomTextInputItemSelector(private val view: View) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (view is CustomTextInputEditText) {
            view.setItemSelection(position)
        }
    }
}
