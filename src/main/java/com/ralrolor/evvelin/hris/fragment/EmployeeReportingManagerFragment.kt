/*
 * Shows one user card in either the reporting-manager row or the HR-manager row of a reporting
 * card, and opens that user's detail screen when the card is clicked. onCreateView checks that the
 * dummy view, the info CardView, both employee rows and the title exist. It binds each row with
 * LayoutItemEmployeeBinding and keeps everything in a FragmentViewBinding. showReportingManager
 * uses that binding once the view exists and picks the row from isReportingManager; a null user
 * hides that row instead of filling it.
 */
package com.ralrolor.evvelin.hris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import app.filter.BaseFragment
import androidx.viewbinding.ViewBindings
import app.hris.customfields.UserCardBinder
import com.ralrolor.evvelin.R
import com.ralrolor.evvelin.hris.activity.EmployeeDetailActivity
import app.ui.binding.LayoutItemEmployeeBinding
import databinding.FragmentViewBinding
import extensions.setHidden
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.common.business.data.model.common.User
import app.viewmodel.ApplicationViewModel

class EmployeeReportingManagerFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: FragmentViewBinding? = null
    /**
     * Takes effect only while the fragment has a view; with no view the call returns at once. Each
     * call fills one row, so showing both managers takes two calls, one with isReportingManager
     * true and one with false.
     */
    fun showReportingManager(
        user: User?,
        userId: String?,
        type: String?,
        default: String?,
        isReportingManager: Boolean
    ) {

        view?.let {

            binding!!.apply {

                // These casts must match the row bindings built in onCreateView, or
                // ClassCastException is thrown.
                val rowEmpManager = bodyView as LayoutItemEmployeeBinding
                val rowHrManager = footerView as LayoutItemEmployeeBinding

                (rootLayout as RelativeLayout).visibility = View.VISIBLE

                // Example: with isReportingManager false, the card is bound into the HR-manager
                // row and the reporting-manager row is left untouched.
                val userCardBinder = if (isReportingManager) {
                    UserCardBinder(
                        context = requireContext(),
                        binding = rowEmpManager
                    )
                } else {
                    UserCardBinder(
                        context = requireContext(),
                        binding = rowHrManager
                    )
                }

                val contentLayout: View = if (isReportingManager) {
                    rowEmpManager.root
                } else {
                    rowHrManager.root
                }

                // A null user hides only the chosen row and returns before the title and container
                // are made visible; the root was already made visible above.
                if (user == null) {
                    contentLayout.setHidden(true)
                    return
                }

                titleView.visibility = View.VISIBLE
                containerView.visibility = View.VISIBLE
                contentLayout.visibility = View.VISIBLE

                // A click opens EmployeeDetailActivity with type, the shown user's id and the
                // caller's userId, in that order; nothing happens if the fragment has no activity
                // at click time.
                userCardBinder.bindUser(
                    user = user,
                    employeeRows = 1,
                    onClickUser = {
                        activity?.let {
                            EmployeeDetailActivity.start(
                                activity = it,
                                args = EmployeeDetailArgs(type, user.id, userId)
                            )
                        }
                    }
                )

                // A null default gives an empty tag text.
                userCardBinder.setTagText(
                    showTag = true,
                    showTextView = true,
                    tagText = default.orEmpty()
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager attaches the returned root.
        val view = inflater.inflate(R.layout.employee_reporting_manager_fragment, container, false)
        // Id of the child view being looked up, reported when it is missing
        var missingId = R.id.dummy_view
        // Lookups run in a fixed order, and missingId is advanced before each one, so the
        // exception names the first absent child.
        val dummyView: View? = ViewBindings.findChildViewById(view, R.id.dummy_view)
        if (dummyView != null) {
            missingId = R.id.employee360_reporting_info_container
            val reportingInfoContainer =
                ViewBindings.findChildViewById(view, R.id.employee360_reporting_info_container) as CardView?
            if (reportingInfoContainer != null) {
                missingId = R.id.row_emp_manager
                val rowEmpManagerView: View? = ViewBindings.findChildViewById(view, R.id.row_emp_manager)
                if (rowEmpManagerView != null) {
                    // Each row is bound as soon as it is found, before the next lookup runs.
                    val rowEmpManager = LayoutItemEmployeeBinding.bind(rowEmpManagerView)
                    missingId = R.id.row_hr_manager
                    val rowHrManagerView: View? = ViewBindings.findChildViewById(view, R.id.row_hr_manager)
                    if (rowHrManagerView != null) {
                        val rowHrManager = LayoutItemEmployeeBinding.bind(rowHrManagerView)
                        missingId = R.id.title_reporting_manager
                        val titleReportingManager =
                            ViewBindings.findChildViewById(view, R.id.title_reporting_manager) as TextView?
                        if (titleReportingManager != null) {
                            // The root is cast only after every child was found; a root other than
                            // RelativeLayout throws ClassCastException here.
                            val layout = view as RelativeLayout
                            this.binding = FragmentViewBinding(
                                layout,
                                dummyView,
                                reportingInfoContainer,
                                rowEmpManager,
                                rowHrManager,
                                titleReportingManager
                            )
                            return layout
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // missingId.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes this view model to the fragment, not to its activity.
        val applicationViewModel =
            ViewModelProvider(this).get(ApplicationViewModel::class.java)
    }

    /**
     * Must match the layout that onCreateView inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.employee_reporting_manager_fragment
    }
}
