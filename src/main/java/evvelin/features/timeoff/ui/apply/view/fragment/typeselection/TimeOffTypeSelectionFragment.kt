/*
 * Shows a bottom sheet of leave types with their balances and hands the user's pick to a
 * registered listener. Arguments are parsed from the bundle in onCreate, then onCreateView sets
 * the unit label and fills a Groupie list that one Section backs. Frequent types come first and
 * other types after, with a divider only when both groups have entries. A tap on a type still in a
 * waiting period opens an explanatory dialog; any other tap notifies the listener and dismisses
 * the sheet.
 */
package evvelin.features.timeoff.ui.apply.view.fragment.typeselection

import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentTimeOffTypeSelectionBinding
import evvelin.features.timeoff.ui.apply.model.LeaveTypeBalanceUIModel
import evvelin.features.timeoff.ui.apply.view.fragment.typeselection.item.TimeOffTypeItem
import evvelin.features.timeoff.ui.apply.view.fragment.typeselection.model.FragmentTimeOffTypeSelectionArgs
import evvelin.features.timeoff.ui.apply.view.item.TimeOffDividerItem
import evvelin.features.timeoff.ui.common.extensions.askConfirmation
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateTimeFormatters
import evvelin.libraries.common.business.common.util.kotlin.date.FTDateUtils
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType

class TimeOffTypeSelectionFragment : BottomSheetDialogFragment() {

    private lateinit var binding: FragmentTimeOffTypeSelectionBinding
    private lateinit var args: FragmentTimeOffTypeSelectionArgs
    /**
     * The adapter holds this one section, and populateView replaces its contents through update.
     */
    private val contentSection = Section()


    /**
     * If no listener has been set, a valid pick still dismisses the sheet but reports nothing.
     */
    private var listener: TimeOffTypeSelectionListener? = null

    fun setListener(listener: TimeOffTypeSelectionListener) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Parsing here, before onCreateView, matters because initializeViews and populateView both
        // read args.
        initializeArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTimeOffTypeSelectionBinding.inflate(inflater, container, false)
        initializeViews()
        populateView()
        return binding.root
    }

    private fun initializeArguments() {
        args = FragmentTimeOffTypeSelectionArgs.fromBundle(requireArguments())
    }

    private fun initializeViews() {
        // The when is used as an expression over LeaveUnitsType, so it must cover every unit to
        // compile.
        binding.tvLeaveUnit.setText(
            when (args.policyLeaveUnitsType) {
                LeaveUnitsType.HOURS -> R.string.hours
                LeaveUnitsType.DAYS -> R.string.days
            }
        )
        binding.rvLeaveTypes.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = GroupieAdapter().apply {
                add(contentSection)
            }
        }
    }

    private fun populateView() {
        // groupBy keeps input order within each group, so [A other, B frequent, C other] displays
        // as B, divider, A, C.
        val results = args.leaveTypeBalanceUIModels
            .groupBy {
                if (it.frequent) {
                    KEY_FREQUENT_LEAVE_TYPE
                } else {
                    KEY_OTHER_LEAVE_TYPE
                }
            }

        // groupBy creates no key for an empty group, so a missing group falls back to an empty
        // list.
        val frequentTypeOffTypes = results[KEY_FREQUENT_LEAVE_TYPE] ?: emptyList()
        val otherTypeOffTypes = results[KEY_OTHER_LEAVE_TYPE] ?: emptyList()

        val viewItems = mutableListOf<Group>()
        viewItems.addAll(frequentTypeOffTypes.map { typeOffTypeItem(it) })
        // With only one group present, no divider is added.
        if (frequentTypeOffTypes.isNotEmpty() && otherTypeOffTypes.isNotEmpty()) {
            viewItems.add(dividerItem())
        }
        viewItems.addAll(otherTypeOffTypes.map { typeOffTypeItem(it) })

        contentSection.update(viewItems)
    }

    private fun typeOffTypeItem(model: LeaveTypeBalanceUIModel): TimeOffTypeItem {
        // An item shows as selected when its id matches the id passed in the arguments, and its
        // click callback passes the tapped model back.
        return TimeOffTypeItem(args.policyLeaveUnitsType, model,
            args.currentSelectedLeaveTypeId == model.id
        ) {
            onItemClicked(it)
        }
    }

    private fun dividerItem(): TimeOffDividerItem {
        return TimeOffDividerItem()
    }

    private fun onItemClicked(model: LeaveTypeBalanceUIModel) {
        // Types in a waiting period stay listed but can't be returned, and the sheet stays open
        // after the message.
        if (model.userInWaitingPeriod) {
            showWaitingPeriodErrorMessage(model)
        } else {
            sendResultAndFinish(model)
        }
    }

    private fun showWaitingPeriodErrorMessage(model: LeaveTypeBalanceUIModel) {
        val name = model.name
        // A null end date and a null formatting result both give an empty date in the message.
        val date = model.userWaitingPeriodEndDate?.let {
            FTDateUtils.formatLocalDate(it, FTDateTimeFormatters.dd_MMM_yyyy_FORMATTER).orEmpty()
        } ?: ""

        val description =
            getString(R.string.time_off_type_selection_in_waiting_period_err_msg, name, date)

        // The dialog is shown only while an activity is attached; it has just an OK button, and
        // both listeners do nothing.
        activity?.apply {
            askConfirmation(
                context = requireContext(),
                title = getString(R.string.not_allowed),
                message = description,
                positiveText = getString(R.string.dialog_ok),
                negativeText = null,
                positiveListener = {},
                negativeListener = {}
            )
        }

    }

    private fun sendResultAndFinish(model: LeaveTypeBalanceUIModel) {
        // The listener is called before dismiss, so it runs while the sheet is still showing.
        listener?.onTimeOffTypeSelected(model)
        dismiss()
    }

    companion object {
        /**
         * Build the fragment through this factory, because onCreate calls requireArguments, which
         * throws if no bundle was set.
         */
        fun getInstance(args: FragmentTimeOffTypeSelectionArgs): TimeOffTypeSelectionFragment {
            return TimeOffTypeSelectionFragment().apply {
                arguments = args.toBundle()
            }
        }

        /**
         * These keys are only used to group items internally and are never displayed.
         */
        private const val KEY_FREQUENT_LEAVE_TYPE = "KEY_FREQUENT_LEAVE_TYPE"
        private const val KEY_OTHER_LEAVE_TYPE = "KEY_OTHER_LEAVE_TYPE"

    }

}
