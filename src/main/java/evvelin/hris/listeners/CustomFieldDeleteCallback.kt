/*
 * Handles confirmation of a custom field delete dialog for the edit fragment. It first marks the
 * matching entry in the shared pendingChanges JSON as deleted. If both ids are set, it then sends
 * the fields of that same attributes key through the profile view model, and
 * CustomFieldUpdateCallback handles the reply.
 */
package evvelin.hris.listeners

import android.app.Dialog
import app.viewmodel.EmployeeEditViewModel
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment
import com.ralrolor.evvelin.hris.util.CustomFieldUtil
import evvelin.libraries.common.ui.helper.extension.android.hideKeyboard

internal class CustomFieldDeleteCallback(private val fragment: CustomFieldEditFragment) :
    (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        fragment.apply {
            val key = CustomFieldUtil.getAttributesKey(type)

            // mark the pending entry as deleted
            BaseEditFragment.profileViewModel?.run {
                val index = position ?: -1
                if (!key.isNullOrEmpty()) {
                    // optJSONArray returns null when nothing is stored under the key, which skips
                    // the mark; otherwise the entry at position is changed in place in the shared
                    // pendingChanges object.
                    EmployeeEditViewModel.pendingChanges.optJSONArray(key)
                        ?.getJSONObject(index)
                        ?.let { pendingValues ->
                            pendingValues.put("deleted", true)
                        }
                }
            }
            val userId = userId
            val sectionId = sectionId
            // sectionId is only checked here and is not passed on.
            if (userId != null && sectionId != null) {
                requireActivity().hideKeyboard()
                showProgress()
                BaseEditFragment.profileViewModel?.let {

                    // Only fields whose child field maps to the same attributes key as the
                    // fragment's type are sent.
                    val uiFieldInfoListToSave = uiFieldInfoList.filter {
                        CustomFieldUtil.getAttributesKey(it.childField?.name) == key
                    }

                    val subdomain = getActivityExtra("domain_name")
                    it.launchFetch(
                        uiFieldInfoListToSave,
                        userId,
                        subdomain,
                        CustomFieldUpdateCallback(this),
                        updateCache = true
                    )
                }
            }

        }
    }

}
