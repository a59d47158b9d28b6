/*
 * Dialog callback that ignores the dialog it gets and opens a help article on security errors,
 * using an ACTION_VIEW intent started from the home activity.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import com.ralrolor.evvelin.index.activity.HomeActivity

class SecurityErrorDialogHandler(
    private val activity: HomeActivity,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        val helpUrl = Uri.parse("https://support.crewbase.example/support/solutions/articles/fixing-security-errors-on-the-crewbase-mobile-app")
        val intent = Intent(Intent.ACTION_VIEW, helpUrl)
        activity.startActivity(intent)
    }
}
