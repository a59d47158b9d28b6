/*
 * Adapts an error callback that takes a message and a key into the edit fragment's showError,
 * bound to one field's error, label and input views.
 */
package evvelin.hris.listeners

import android.view.View
import com.ralrolor.evvelin.hris.fragment.EmployeeEditFragment
import com.ralrolor.evvelin.hris.model.UIFieldInfo

class ShowFieldErrorAction(private val fragment: EmployeeEditFragment, private val errorView: View, private val uiFieldInfo: UIFieldInfo, private val labelView: View?, private val inputView: View?): (String, String?) -> Unit {

    /**
     * Every message goes to the views fixed at construction, whatever key arrives; label and input
     * may be null.
     */
    override fun invoke(errorStr: String, key: String?) {
        fragment.showError(errorView, labelView, inputView, errorStr)
    }
}
