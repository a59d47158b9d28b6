/*
 * Hosts a single edit fragment picked by an int extra: type 1, the default, builds a custom-field
 * editor from several extras, and type 2 builds the basic employee editor from the viewing
 * employee id. The chosen fragment is kept in a field so that back handling can read its edit
 * state. On back, a fragment in edit mode gets a confirmation dialog whose right button finishes
 * the activity. A custom-field fragment not in edit mode that has a value and pending data returns
 * result code 26. Every other case uses the default back behaviour.
 */
package com.ralrolor.evvelin.hris.activity

import android.content.Intent
import android.os.Bundle
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.BaseEditFragment
import com.ralrolor.evvelin.hris.fragment.CustomFieldEditFragment
import com.ralrolor.evvelin.hris.fragment.EmployeeEditBasicFragment
import dialogs.DialogFactory
import app.employee.ui.HiltBaseEditActivity

class BaseEditActivity : HiltBaseEditActivity() {
    /**
     * Null until onCreate picks a type, and it stays null for any type other than 1 or 2.
     */
    private var fragment: BaseEditFragment? = null

    override fun getLayoutId() = R.layout.activity_employee_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // depending on the bundle passed via the intent, initialize the fragment
        val type = intent.getIntExtra(ARG_FRAGMENT_TYPE, 1)
        // Any value other than 1 or 2 matches no branch, so no fragment is created and nothing is
        // placed in the container.
        when (type) {
            1 -> {
                val userValue = intent.getStringExtra("UserValue")
                val fieldType = intent.getStringExtra("type")
                // When "position" is absent this defaults to -1; the fragment receives it
                // unchanged.
                val position = intent.getIntExtra("position", -1)
                val sectionId = intent.getStringExtra("sectionId")
                val userId = intent.getStringExtra("viewing_employee_id")
                // Only the field type is required here; userValue, sectionId and userId are read
                // as nullable and passed through even when missing.
                if (fieldType.isNullOrEmpty()) throw RuntimeException("Parameter type cannot be null or empty")
                fragment = CustomFieldEditFragment.newInstance(
                    userValue,
                    sectionId,
                    fieldType,
                    position,
                    userId
                )
            }
            2 -> {
                val userId = intent.getStringExtra("viewing_employee_id")
                if (userId.isNullOrEmpty()) throw RuntimeException("Parameter userId cannot be null or empty")
                fragment = EmployeeEditBasicFragment.newInstance(userId)
            }
        }
        // commitAllowingStateLoss lets the transaction run even after state has been saved, at the
        // cost of the commit being lost if the activity is later restored from that state.
        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, it, CUSTOM_EDIT_FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        val currentFragment = fragment
        // A null fragment compares as not true, so it falls to the else branch and then to the
        // default back handling.
        if (currentFragment?.isEditMode == true) {
            if (currentFragment is CustomFieldEditFragment) {
                // A custom field with no user value gets its own add-back prompt, and the return
                // stops the general exit dialog below from also showing.
                if (currentFragment.hasUserValue.not()) {
                    DialogFactory(this).createDialog(
                        getString(R.string.cf_add_back_confirm),
                        "",
                        leftButtonText = getString(R.string.cancel),
                        rightButtonText = getString(R.string.yes),
                        rightButtonCallback = {
                            dismiss()
                            finish()
                        },
                        offsetY = R.dimen.edit_profile_dialog_top_margin
                    )
                    return
                }
            }

            DialogFactory(this).createDialog(
                getString(R.string.exit_dialog_title),
                "",
                leftButtonText = getString(R.string.stay),
                rightButtonText = getString(R.string.exit),
                rightButtonCallback = {
                    dismiss()
                    finish()
                },
                offsetY = R.dimen.edit_profile_dialog_top_margin
            )
            return
        } else {
            if (currentFragment is CustomFieldEditFragment) {
                // Both flags must hold; when getCustomFieldBackIntent returns null, control falls
                // through to super.onBackPressed and no result is set.
                if (currentFragment.hasUserValue && currentFragment.dataPending) {
                    val intent = getCustomFieldBackIntent(currentFragment)
                    if (intent != null) {
                        setResult(26, intent)
                        finish()
                        return
                    }
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Returns null when the fragment asks to skip the result; otherwise returns an Intent carrying
     * the fragment's field type under the "type" key.
     */
    private fun getCustomFieldBackIntent(fragment: CustomFieldEditFragment) : Intent? {
        if (fragment.skipResult)
            return null
        return Intent().apply {
            putExtra("type", fragment.getFieldType())
        }
    }

    companion object {
        const val ARG_FRAGMENT_TYPE = "Fragment_type"
        const val CUSTOM_EDIT_FRAGMENT_TAG = "CustomEditFragment"
    }

}
