/*
 * Reports a change to the edit fragment after each text edit, but only once the fragment says it
 * is initialized.
 */
package evvelin.hris.listeners

import android.text.Editable
import android.text.TextWatcher
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment

class BaseEditTextWatcher(private val fragment: BaseEditFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Edits that arrive while isInitialized is false are dropped and never marked as changes.
        if (fragment.isInitialized) {
            fragment.onChangesUpdated(true)
        }
    }
}
