/*
 * Default left-button callback for createDialog, which simply dismisses the receiving dialog.
 */
package dialogs

import android.app.Dialog

val dismissDialogLeft: Dialog.() -> Unit = {
    dismiss()
}
