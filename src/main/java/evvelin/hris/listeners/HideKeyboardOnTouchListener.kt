/*
 * Touch listener for edit screens that hides the keyboard through the fragment's activity.
 */
package evvelin.hris.listeners

import android.view.MotionEvent
import android.view.View
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil.hideKeyboard

/**
 * Hides the keyboard on touch without consuming the event.
 */
class HideKeyboardOnTouchListener(private val fragment: BaseEditFragment) :
    View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A detached fragment has no activity, so nothing is hidden.
        fragment.activity?.run { hideKeyboard(this) }
        return false
    }
}
