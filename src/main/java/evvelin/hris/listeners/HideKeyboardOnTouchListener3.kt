/*
 * Hides the soft keyboard through the fragment's activity on each touch; a detached fragment has
 * no activity, so nothing happens.
 */
package evvelin.hris.listeners

import android.view.MotionEvent
import android.view.View
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment

class HideKeyboardOnTouchListener3(
    val fragment: EmployeeEditBasicFragment
) : View.OnTouchListener {
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    with(fragment) {
      this.activity?.hideKeyboard()
    }
    // Returning false leaves the touch unconsumed, so the view still handles it.
    return false
  }

}
