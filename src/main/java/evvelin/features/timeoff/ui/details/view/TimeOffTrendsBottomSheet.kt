/*
 * Shows leave trends in a bottom sheet, either from data handed to its constructor or by asking a
 * listener to fetch them. Without trends but with a user id, onViewCreated calls the listener's
 * getDetails with that user and the leave policy; the caller then drives the sheet through
 * showLoading, loadData or showError. All constructor values are kept only in fields, not in
 * fragment arguments.
 */
package evvelin.features.timeoff.ui.details.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import evvelin.features.timeoff.databinding.BottomSheetTimeOffTrendsBinding
import evvelin.features.timeoff.ui.details.model.LeaveTrends
import evvelin.libraries.common.business.data.model.timeoff.LeavePolicy
import evvelin.libraries.common.business.data.model.timeoff.LeaveTrendsArgs
import evvelin.libraries.common.ui.helper.extension.android.hide
import evvelin.libraries.common.ui.helper.extension.android.show

class TimeOffTrendsBottomSheet(
    val title: String,
    val leaveTrends: LeaveTrends?,
    val userId: String? = null,
    val timeOffTrends: TimeOffTrends?,
    val isHoursType: Boolean,
    val leavePolicy: LeavePolicy?
) : BottomSheetDialogFragment() {
    // The framework recreates a shown sheet through this; it then holds no trends and asks for none.
    constructor() : this("", null, null, null, false, null)
    /**
     * Set in onCreateView; loadData, showError and showLoading all read it, so calling them before
     * the view exists throws.
     */
    private lateinit var binding: BottomSheetTimeOffTrendsBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetTimeOffTrendsBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        leaveTrends?.let {
            binding.apply {
                // Inside the binding scope timeOffTrends resolves to the binding's trends view,
                // not the listener property; the default isExpanded of true keeps the view-all
                // link hidden.
                timeOffTrends.loadData(
                    it,
                    title = title, isHoursType = isHoursType
                )
                loading.hide()
            }
        } ?: let {
            // No trends given up front, so ask the listener to fetch them for the user
            if (userId != null) {
                // Outside the binding scope timeOffTrends is the listener; if it is null, nothing
                // is requested.
                timeOffTrends?.getDetails(
                    LeaveTrendsArgs(
                        userId,
                        leavePolicy
                    )
                )
            }
        }
    }

    /**
     * A null titleOverride falls back to the constructor title, so loadData(data, isHoursType =
     * true) keeps the sheet's own title.
     */
    fun loadData(data: LeaveTrends, titleOverride: String? = null, isHoursType: Boolean) {
        binding.loading.hide()
        // Shown again here because showLoading hides the trends view.
        binding.timeOffTrends.isVisible = true
        binding.timeOffTrends.loadData(
            data,
            title = titleOverride ?: title,
            isHoursType = isHoursType
        )
    }

    fun showError() {
        binding.loading.hide()
        binding.timeOffTrends.showError()
    }

    fun showLoading() {
        binding.timeOffTrends.isVisible = false
        binding.loading.show()
    }

    interface TimeOffTrends {
        fun getDetails(args: LeaveTrendsArgs)
    }
}
