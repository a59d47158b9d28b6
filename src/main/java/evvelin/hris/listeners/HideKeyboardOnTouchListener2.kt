package evvelin.hris.listeners

import android.view.MotionEvent
import android.view.View
import app.employee.form.EmployeeFormSections
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment

/** Hides the keyboard when the view is touched; the touch is not consumed */
class HideKeyboardOnTouchListener2 (
    private val hostFragment : BaseEditFragment
) : View.OnTouchListener {
        override fun onTouch(
            v: View?,
            event: MotionEvent?
        ): Boolean {
            // Skipped when the fragment is detached and has no activity.
            hostFragment.activity?.let { EmployeeFormSections.hideKeyboard(it) }
            return false
        }
    }
