/*
 * Shows a sheet with three day choices (today, tomorrow, pick a date) and reports the tapped one
 * to the caller as one of the DAY_* strings through onItemClicked, then dismisses itself. It
 * should be built with getInstance, which stores the args in the fragment's arguments bundle. args
 * reads that bundle lazily through requireArguments, so a directly constructed instance would
 * throw once setClickListeners runs. onItemClicked is a plain field and is not kept in the bundle,
 * so a recreated instance starts with the empty default until the caller assigns it again.
 */
package evvelin.features.ats.ui.editInterview.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.hilt.android.AndroidEntryPoint

import evvelin.features.ats.databinding.LayoutInterviewDayDialogBinding
import evvelin.features.ats.ui.editInterview.model.InterviewDayBottomSheetArgs
import evvelin.libraries.common.ui.helper.extension.kotlin.isToday
import evvelin.libraries.common.ui.helper.extension.kotlin.isTomorrow

@AndroidEntryPoint
class InterviewDayBottomSheet : Hilt_InterviewDayBottomSheet() {

    companion object {
        const val DAY_TODAY = "Today"
        const val DAY_TOMORROW = "Tomorrow"
        const val DAY_SELECT_DATE = "SelectDate"
        const val TAG = "InterviewDayDialog"

        /**
         * Putting the args in the arguments bundle, rather than in a field, lets the framework
         * restore them when it recreates the fragment.
         */
        fun getInstance(args: InterviewDayBottomSheetArgs): InterviewDayBottomSheet {
            val fragment = InterviewDayBottomSheet()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    private lateinit var binding: LayoutInterviewDayDialogBinding
    /**
     * Starts as a no-op, so taps before the caller assigns it only dismiss the sheet.
     */
    var onItemClicked: (String) -> Unit = {}
    private val args: InterviewDayBottomSheetArgs by lazy {
        InterviewDayBottomSheetArgs.fromArguments(requireArguments())
    }


    private fun setClickListeners() {
        // Each flag is set on its own, so a date that is neither today nor tomorrow leaves both
        // rows unselected. The select-date row never gets a selected state.
        binding.textDayToday.isSelected = args.selectedDate.isToday()
        binding.textDayTomorrow.isSelected = args.selectedDate.isTomorrow()

        binding.textDayToday.setOnClickListener {
            onItemClicked.invoke(DAY_TODAY)
            dismiss()
        }
        binding.textDayTomorrow.setOnClickListener {
            onItemClicked.invoke(DAY_TOMORROW)
            dismiss()
        }
        binding.textDaySelectDate.setOnClickListener {
            onItemClicked.invoke(DAY_SELECT_DATE)
            dismiss()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is assigned here and must exist before onViewCreated calls setClickListeners,
        // which reads it.
        binding = LayoutInterviewDayDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
    }
}
