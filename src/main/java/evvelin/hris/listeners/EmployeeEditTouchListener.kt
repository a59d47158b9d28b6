/*
 * Hides the soft keyboard on any touch on the employee edit screen and returns false, so the
 * touched view still handles the event.
 */
package evvelin.hris.listeners

import android.view.MotionEvent
import android.view.View
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard

class EmployeeEditTouchListener(private val fragment: EmployeeEditFragment): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fragment.activity?.hideKeyboard()
        return false
    }
}
