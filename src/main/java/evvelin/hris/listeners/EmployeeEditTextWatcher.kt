/*
 * Reports every text change to the edit fragment as onChangesUpdated(true) from onTextChanged; it
 * never reports false, and the before and after callbacks do nothing.
 */
package evvelin.hris.listeners

import android.text.Editable
import android.text.TextWatcher
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment

class EmployeeEditTextWatcher(
    private val fragment: EmployeeEditFragment
) : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    fragment.onChangesUpdated(true)
  }

  override fun afterTextChanged(s: Editable?) {
  }

}
