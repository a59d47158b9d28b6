/*
 * Shows a bottom sheet that lists the leave types passed in its arguments and reports the tapped
 * one to a listener. The arguments are unpacked in onCreate, so they are ready when onCreateView
 * builds the list. The adapter gets the list, the current selection id and a reference to
 * onItemClicked. A tap goes through onItemClicked to sendResultAndFinish, which notifies the
 * listener and then closes the sheet. The listener lives only in a field set by setListener and is
 * not in the arguments bundle, so a fragment without one just dismisses on a tap.
 */
package evvelin.features.timeoff.ui.statement.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import evvelin.features.timeoff.databinding.FragmentStatementTimeOffTypeSelectionBinding
import evvelin.features.timeoff.ui.statement.model.LeaveTypeUIModel
import evvelin.features.timeoff.ui.statement.view.adapter.TimeOffStatementTypeSelectionAdapter
import evvelin.features.timeoff.ui.statement.view.fragment.model.TimeOffStatementTypeSelectionArgs

class TimeOffStatementTypeSelectionFragment : BottomSheetDialogFragment() {

    private lateinit var args: TimeOffStatementTypeSelectionArgs
    private lateinit var binding: FragmentStatementTimeOffTypeSelectionBinding

    private var listener: TimeOffTypeSelectionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which reads args. requireArguments throws if the
        // fragment was built without arguments, as getInstance would have set them.
        initializeArguments()
    }

    private fun initializeArguments() {
        // fromBundle throws IllegalArgumentException when the bundle has no parcelled args under
        // its key.
        args = TimeOffStatementTypeSelectionArgs.fromBundle(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the root is returned and the framework attaches it to the
        // dialog.
        binding =
            FragmentStatementTimeOffTypeSelectionBinding.inflate(inflater, container, false)
        initializeViews()
        return binding.root
    }

    private fun initializeViews() {
        with(binding) {
            val leaveTypeUIModels = args.leaveTypeUIModels
            val currentSelectedLeaveTypeId = args.currentSelectedLeaveTypeId
            rvLeaveTypes.apply {
                layoutManager = LinearLayoutManager(context)
                // onItemClicked, passed as a function reference, is the only way a selection gets
                // back to this fragment.
                adapter = TimeOffStatementTypeSelectionAdapter(
                    leaveTypeUIModels,
                    currentSelectedLeaveTypeId,
                    ::onItemClicked
                )
            }
        }
    }

    private fun onItemClicked(leaveTypeUIModel: LeaveTypeUIModel) {
        sendResultAndFinish(leaveTypeUIModel)
    }

    private fun sendResultAndFinish(leaveTypeUIModel: LeaveTypeUIModel) {
        // The listener is called before dismiss. If no listener was set, the choice is dropped but
        // the sheet still closes.
        listener?.onTimeOffTypeSelected(leaveTypeUIModel)
        dismiss()
    }

    fun setListener(listener: TimeOffTypeSelectionListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Use this factory rather than the constructor. Without the bundle it sets, onCreate fails
         * in requireArguments.
         */
        fun getInstance(
            args: TimeOffStatementTypeSelectionArgs
        ): TimeOffStatementTypeSelectionFragment {

            val fragment = TimeOffStatementTypeSelectionFragment()
            fragment.arguments = args.toBundle()
            return fragment
        }
    }

    interface TimeOffTypeSelectionListener {
        fun onTimeOffTypeSelected(leaveTypeUIModel: LeaveTypeUIModel)
    }
}
