/*
 * Inflates the work-information card and checks that each of its required children exists before
 * keeping them in an EmployeeWorkInfoBinding. The children come in title and value pairs for doj,
 * employee id, employee type, office location, primary team and shift, each pair inside its own
 * TableRow. Alongside these are a heading, a dummy view, the card container and a loading bar.
 * onCreateView looks them up one by one in a fixed order, then either stores the binding and
 * returns the root, or throws an exception naming the first missing child. The binding lives from
 * onCreateView until onDestroyView clears it.
 */
package com.ralrolor.evvelin.hris.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.filter.BaseFragment
import androidx.viewbinding.ViewBindings
import com.ralrolor.evvelin.R
import databinding.EmployeeWorkInfoBinding
import evvelin.features.hris.databinding.LayoutEmployeeProgressBarBinding

class EmployeeWorkInfoFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; nothing else in this class assigns it.
     */
    private var binding: EmployeeWorkInfoBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false, so the root is not added to container here; the fragment
        // manager attaches the returned view.
        val view = inflater.inflate(R.layout.employee_work_info_fragment, container, false)
        // Id of the child view being looked up, reported when it is missing
        var missingId = R.id.doj_title
        // Each lookup follows the same pattern: missingId is set to the id about to be searched,
        // and a null result skips the rest of the chain. Example: if doj_title and doj_value exist
        // but dummy_view does not, missingId stays at dummy_view and the exception names it.
        val dojTitle = ViewBindings.findChildViewById(view, R.id.doj_title) as TextView?
        if (dojTitle != null) {
            missingId = R.id.doj_value
            // The `as TextView?` casts let null through, but a view with this id that is not a
            // TextView throws ClassCastException instead of the missing-view exception.
            val dojValue = ViewBindings.findChildViewById(view, R.id.doj_value) as TextView?
            if (dojValue != null) {
                missingId = R.id.dummy_view
                // Held as a plain View, so a view of any type with this id passes.
                val dummyView: View? = ViewBindings.findChildViewById(view, R.id.dummy_view)
                if (dummyView != null) {
                    missingId = R.id.employee360_work_info_container
                    // The card container only has to exist; it is not kept in a variable, and the
                    // binding is built without it.
                    if (ViewBindings.findChildViewById(view, R.id.employee360_work_info_container) as CardView? != null) {
                        missingId = R.id.employee360_work_info_loading_bar
                        // The loading bar is looked up as a plain View.
                        val loadingBar: View? =
                            ViewBindings.findChildViewById(view, R.id.employee360_work_info_loading_bar)
                        if (loadingBar != null) {
                            // Bound as soon as it is found, before the employee id lookups run;
                            // the result of bind is not kept.
                            LayoutEmployeeProgressBarBinding.bind(loadingBar)
                            missingId = R.id.employee_id_title
                            // The title and value views are checked in pairs: employee id,
                            // employee type, office location, primary team, then shift, with the
                            // title before the value in each pair.
                            val employeeIdTitle =
                                ViewBindings.findChildViewById(view, R.id.employee_id_title) as TextView?
                            if (employeeIdTitle != null) {
                                missingId = R.id.employee_id_value
                                val employeeIdValue =
                                    ViewBindings.findChildViewById(view, R.id.employee_id_value) as TextView?
                                if (employeeIdValue != null) {
                                    missingId = R.id.employee_type_title
                                    val employeeTypeTitle =
                                        ViewBindings.findChildViewById(view, R.id.employee_type_title) as TextView?
                                    if (employeeTypeTitle != null) {
                                        missingId = R.id.employee_type_value
                                        val employeeTypeValue =
                                            ViewBindings.findChildViewById(view, R.id.employee_type_value) as TextView?
                                        if (employeeTypeValue != null) {
                                            missingId = R.id.office_location_title
                                            // Same pair pattern as above; the office location
                                            // value is only searched once its title was found.
                                            val officeLocationTitle =
                                                ViewBindings.findChildViewById(view, R.id.office_location_title) as TextView?
                                            if (officeLocationTitle != null) {
                                                missingId = R.id.office_location_value
                                                val officeLocationValue =
                                                    ViewBindings.findChildViewById(view, R.id.office_location_value) as TextView?
                                                if (officeLocationValue != null) {
                                                    missingId = R.id.primary_team_title
                                                    // The primary team and shift pairs follow the same
                                                    // rule, so a missing title is reported even when its
                                                    // value exists.
                                                    val primaryTeamTitle =
                                                        ViewBindings.findChildViewById(view, R.id.primary_team_title) as TextView?
                                                    if (primaryTeamTitle != null) {
                                                        missingId = R.id.primary_team_value
                                                        val primaryTeamValue =
                                                            ViewBindings.findChildViewById(view, R.id.primary_team_value) as TextView?
                                                        if (primaryTeamValue != null) {
                                                            missingId = R.id.shift_title
                                                            val shiftTitle =
                                                                ViewBindings.findChildViewById(view, R.id.shift_title) as TextView?
                                                            if (shiftTitle != null) {
                                                                missingId = R.id.shift_value
                                                                val shiftValue =
                                                                    ViewBindings.findChildViewById(view, R.id.shift_value) as TextView?
                                                                if (shiftValue != null) {
                                                                    missingId = R.id.title_work_info
                                                                    // The card heading is checked after all six pairs
                                                                    // and before any row.
                                                                    val titleWorkInfo =
                                                                        ViewBindings.findChildViewById(view, R.id.title_work_info) as TextView?
                                                                    if (titleWorkInfo != null) {
                                                                        missingId = R.id.work_info_row_doj
                                                                        // The rows are cast to TableRow; a view of another
                                                                        // type with one of these ids throws
                                                                        // ClassCastException.
                                                                        val rowDoj =
                                                                            ViewBindings.findChildViewById(view, R.id.work_info_row_doj) as TableRow?
                                                                        if (rowDoj != null) {
                                                                            missingId = R.id.work_info_row_employee_id
                                                                            // Rows are checked in the same order as their title
                                                                            // and value pairs: doj, employee id, employee type,
                                                                            // office location, primary team, shift.
                                                                            val rowEmployeeId =
                                                                                ViewBindings.findChildViewById(view, R.id.work_info_row_employee_id) as TableRow?
                                                                            if (rowEmployeeId != null) {
                                                                                missingId = R.id.work_info_row_employee_type
                                                                                val rowEmployeeType =
                                                                                    ViewBindings.findChildViewById(view, R.id.work_info_row_employee_type) as TableRow?
                                                                                if (rowEmployeeType != null) {
                                                                                    missingId = R.id.work_info_row_office_location
                                                                                    val rowOfficeLocation =
                                                                                        ViewBindings.findChildViewById(view, R.id.work_info_row_office_location) as TableRow?
                                                                                    if (rowOfficeLocation != null) {
                                                                                        missingId = R.id.work_info_row_primary_team
                                                                                        val rowPrimaryTeam =
                                                                                            ViewBindings.findChildViewById(view, R.id.work_info_row_primary_team) as TableRow?
                                                                                        if (rowPrimaryTeam != null) {
                                                                                            missingId = R.id.work_info_row_shift
                                                                                            // Last lookup: construction reaches the binding only
                                                                                            // when the shift row exists as well.
                                                                                            val rowShift =
                                                                                                ViewBindings.findChildViewById(view, R.id.work_info_row_shift) as TableRow?
                                                                                            if (rowShift != null) {
                                                                                                // The root is cast after every child was found, so a
                                                                                                // missing child is reported before a wrong root
                                                                                                // type; a root other than RelativeLayout throws
                                                                                                // ClassCastException here.
                                                                                                val layout = view as RelativeLayout
                                                                                                // Arguments are positional: the root, the doj pair,
                                                                                                // the dummy view, the other five title and value
                                                                                                // pairs, the heading, then the six rows, 21 in all.
                                                                                                // Reordering them without matching the constructor
                                                                                                // attaches views to the wrong fields, and swapping
                                                                                                // views of the same type still compiles.
                                                                                                this.binding = EmployeeWorkInfoBinding(
                                                                                                    layout,
                                                                                                    dojTitle, dojValue, dummyView,
                                                                                                    employeeIdTitle, employeeIdValue,
                                                                                                    employeeTypeTitle, employeeTypeValue,
                                                                                                    officeLocationTitle, officeLocationValue,
                                                                                                    primaryTeamTitle, primaryTeamValue,
                                                                                                    shiftTitle, shiftValue, titleWorkInfo,
                                                                                                    rowDoj, rowEmployeeId, rowEmployeeType,
                                                                                                    rowOfficeLocation, rowPrimaryTeam, rowShift
                                                                                                )
                                                                                                // Returns the inflated root itself.
                                                                                                return layout
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name of missingId for the message.
        val resourceName = view.resources.getResourceName(missingId)
        // The exception is thrown instead of returning a partial view, so the fragment never runs
        // with an incomplete binding.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be released while the fragment
        // instance may live on, for example on the back stack.
        binding = null
    }

    /**
     * Must name the same layout that onCreateView inflates.
     */
    override fun getLayoutId(): Int {
        return R.layout.employee_work_info_fragment
    }
}
