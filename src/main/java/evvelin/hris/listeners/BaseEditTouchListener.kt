/*
 * Hides the soft keyboard on any touch, then returns false so the touch is not consumed and the
 * view still handles it.
 */
package evvelin.hris.listeners

import android.view.MotionEvent
import android.view.View
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard

class BaseEditTouchListener(private val fragment: BaseEditFragment) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // When the fragment has no activity, the keyboard call is skipped.
        fragment.activity?.hideKeyboard()
        return false
    }
}
