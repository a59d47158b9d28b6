/*
 * Shows the employee filter as a dimmed popup over the previous screen. A lazily built view
 * binding inflates the layout and checks for the fragment container. onCreate then sets that
 * binding as the content, lowers the background's alpha and adds EmployeeFilterFragment under a
 * fixed tag. Back presses and pauses also look up that tag or suppress the exit animation.
 */
package com.ralrolor.evvelin.hris.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import bindings.FilterPopupBinding
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.fragment.EmployeeFilterFragment
import ui.ErrorHandlingActivity
import androidx.viewbinding.ViewBindings
class EmployeeFilterPopupActivity : ErrorHandlingActivity() {

    /**
     * Built on first access, which is setContentView in onCreate. It throws NullPointerException
     * with the resource name if the layout lacks the fragment container.
     */
    private val binding: FilterPopupBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_employee_filter_popup, null, false)
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.employeeFilterFragmentContainer) == null) {
            val resourceName = view.resources.getResourceName(R.id.employeeFilterFragmentContainer)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        FilterPopupBinding(view as ConstraintLayout)
    }

    /**
     * Returns 0 because the content view comes from the binding in onCreate instead.
     */
    override fun getLayoutId() = 0

    override fun onBackPressed() {
        val tag = supportFragmentManager.findFragmentByTag("EmployeeFilterFragment")
        // While the filter fragment exists, back is handed to its cancel handler and the activity
        // does not finish here. Only without it does the default back handling run.
        if (tag is EmployeeFilterFragment) {
            tag.onCancelClicked()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Integer math: 40 * 255 = 10200, and 10200 / 100 = 102, which is 40% of the fully opaque
        // value 255.
        binding.root.background.alpha = 40 * 255 / 100
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment =
            supportFragmentManager.findFragmentByTag("EmployeeFilterFragment")
        // Adds only when no fragment holds the tag, so a fragment restored after recreation is
        // kept and not duplicated.
        if (fragment == null) {
            fragmentTransaction.add(
                R.id.employeeFilterFragmentContainer,
                EmployeeFilterFragment.newInstance(),
                "EmployeeFilterFragment"
            )
            // Unlike commit, this does not throw if the activity state has already been saved.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onPause() {
        super.onPause()
        // Disables the transition animation
        overridePendingTransition(0, 0)
    }
}
