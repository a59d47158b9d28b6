/*
 * Shows or hides the soft keyboard through the system InputMethodManager, which is looked up from
 * the given view's context on every call.
 */
package evvelin.libraries.common.ui.helper.util.android

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    /**
     * The decor view's window token identifies the activity's window. If the activity has no
     * window, nothing happens.
     */
    fun hideKeyboard(activity: Activity) {
        if (activity.window != null) {
            hideKeyboard(view = activity.window.decorView)
        }
    }

    fun showKeyboard(viewToFocus: View) {
        getInputMethodManager(context = viewToFocus.context)
            .showSoftInput(viewToFocus, 0)
    }

    fun hideKeyboard(view: View) {
        getInputMethodManager(context = view.context)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The cast throws if the service lookup returns null.
     */
    private fun getInputMethodManager(context: Context): InputMethodManager {
        return context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
