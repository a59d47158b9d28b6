/*
 * Shows one leave request in a bottom sheet capped at three quarters of the screen height, with
 * attachment downloads and an optional delete action. Loading and deletion go through a
 * TimeOffDetailInterface that the host must attach with setListener before the view is created.
 * onViewCreated asks that listener for details, and the public showProgress, hideProgress and
 * loadData methods switch between the shimmer placeholder and the filled detail view. Attachment
 * download states arrive through the viewState of DetailsViewModel and drive a progress dialog,
 * the file opener or an error snackbar.
 */
package evvelin.features.timeoff.ui.history.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.BottomSheetTimeoffDetailBinding
import evvelin.features.timeoff.ui.common.extensions.askConfirmation
import evvelin.features.timeoff.ui.details.model.FragmentTimeOffDetailBottomArgs
import evvelin.features.timeoff.ui.details.model.TimeOffUsers
import evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.helper.extension.android.hide
import evvelin.libraries.common.ui.helper.extension.android.show
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import evvelin.libraries.common.ui.helper.util.android.SystemUtil
import evvelin.libraries.common.ui.view.fragments.progressdialog.ProgressDialogFragment

/**
 * Fraction of the screen height used as both the max and the peek height. On a 2000 px tall
 * display the sheet gets 1500 px.
 */
private const val MAX_HEIGHT_PERCENT = 0.75
private const val TAG = "TimeOffDetailBottomSheet"

@AndroidEntryPoint
class TimeOffDetailBottomSheet : Hilt_TimeOffDetailBottomSheet() {
    private val viewModel: DetailsViewModel by viewModels()
    /**
     * Filled in onCreate from the fragment arguments, so reading it earlier throws.
     */
    lateinit var args: FragmentTimeOffDetailBottomArgs
    private lateinit var binding: BottomSheetTimeoffDetailBinding
    /**
     * One progress dialog is reused across download states and is only created on the first
     * download.
     */
    private val progressDialogFragment: ProgressDialogFragment by lazy {
        ProgressDialogFragment()
    }

    /**
     * Set through setListener. onViewCreated reads it, so it must be set before then or the read
     * throws.
     */
    lateinit var timeOffDetailInterface: TimeOffDetailInterface

    companion object {
        /**
         * Stores args in the arguments bundle so that onCreate can read them back.
         */
        fun getInstance(args: FragmentTimeOffDetailBottomArgs) = TimeOffDetailBottomSheet().apply { arguments = args.toBundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeArguments()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // Height limits are applied on show, once the dialog holds its bottom sheet container
            // view.
            setOnShowListener { onShowExpandToMaxHeight() }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetTimeoffDetailBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetching is handed to the listener. Nothing is displayed until loadData is called.
        timeOffDetailInterface.getDetails(args.leaveRequest)
        observeViewModel()
    }

    private fun initializeArguments() {
        args = requireArguments().let { FragmentTimeOffDetailBottomArgs.fromBundle(it) }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is DetailsViewModel.ViewState.FileDownloading -> {
                    // showNow commits the dialog at once, so the isAdded checks below see it
                    // immediately.
                    progressDialogFragment.showNow(parentFragmentManager, TAG)
                }
                is DetailsViewModel.ViewState.FileDownloadSuccess -> {
                    // Guarded because a success or failure state can arrive while no progress
                    // dialog is shown.
                    if (progressDialogFragment.isAdded) {
                        progressDialogFragment.dismiss()
                    }
                    SystemUtil.openFile(requireContext(), it.uri, it.mimeType)
                    viewModel.viewedAttachmentEventTracker()
                }
                is DetailsViewModel.ViewState.FileDownloadFailed -> {
                    if (progressDialogFragment.isAdded) {
                        progressDialogFragment.dismiss()
                    }
                    // Network failures get a connectivity message, and every other failure gets a
                    // generic one.
                    val error = if (it.isNetworkError) {
                        getString(R.string.no_network_message)
                    } else {
                        getString(R.string.something_went_wrong)
                    }
                    SnackBarUtil.showSnackBar(binding.root, error, SnackBarStyle.ERROR)
                }
                else -> {}
            }
        }
    }

    fun hideProgress() {
        binding.shimmerLayout.hide()
        binding.timeOffDetail.visibility = View.VISIBLE
    }

    fun showProgress() {
        binding.shimmerLayout.show()
        binding.timeOffDetail.visibility = View.GONE
        // Delete stays hidden until loadData decides whether it applies.
        binding.deleteTimeoff.visibility = View.GONE
    }

    fun loadData(timeOffUsers: TimeOffUsers) {
        hideProgress()
        binding.timeOffDetail.setParentView(binding.root)
        binding.timeOffDetail.loadData(args.leaveRequest, timeOffUsers, viewModel, false)
        // Delete is offered only for requests whose status is 1 or 2
        binding.deleteTimeoff.visibility =
            if (args.showDelete && (args.leaveRequest.status == LeaveRequest.STATUS_PENDING || args.leaveRequest.status == LeaveRequest.STATUS_APPROVED)) View.VISIBLE else View.GONE
        // Confirming first dismisses the sheet, then hands the request id to the listener for
        // deletion. Cancelling does nothing.
        binding.deleteTimeoff.setOnClickListener {
            activity?.askConfirmation(
                requireContext(),
                getString(R.string.delete_timeoff_confirmation),
                positiveText = getString(R.string.delete),
                negativeText = getString(R.string.close),
                positiveListener = {
                    dismiss()
                    timeOffDetailInterface.onDelete(args.leaveRequest.id)
                },
                negativeListener = {},
                negativeColor = ContextCompat.getColor(requireContext(), R.color.palette_colorError)
            )
        }
    }

    private fun Dialog.onShowExpandToMaxHeight() {
        val bottomSheet = findViewById<View>(R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val maxHeight = (resources.displayMetrics.heightPixels * MAX_HEIGHT_PERCENT).toInt()
        behavior.maxHeight = maxHeight
        // Peek equals max, so the sheet opens straight at the cap rather than in a shorter
        // collapsed state.
        behavior.peekHeight = maxHeight
    }

    /**
     * Must be called before the sheet's view is created, because onViewCreated uses the listener.
     */
    fun setListener(timeOffDetailInterface: TimeOffDetailInterface) {
        this.timeOffDetailInterface = timeOffDetailInterface
    }
}
