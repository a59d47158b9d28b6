/*
 * Enabled from construction, this back handler finishes the given home activity on each back
 * press.
 */
package app.ui

import androidx.activity.OnBackPressedCallback
import com.ralrolor.evvelin.index.activity.HomeActivity

class BackPressCallback(
    private val activity: HomeActivity
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}
