/*
 * Shows one time-off request for review and lets the viewer approve, reject or forward it, closing
 * the host activity with RESULT_OK once any of those succeeds. Arguments are read from the bundle
 * when the view is inflated. onViewCreated then subscribes to the DetailsViewModel view state and
 * asks it to load the request together with its trends and team-leave data. Every screen change
 * goes through that one viewState observer: loading shows shimmer placeholders, data fills the
 * detail, trends and team-leave sections, and load errors swap in an error layout whose retry
 * fetches again. Approve and reject check connectivity, validate the shared comment field and wait
 * for a confirmation dialog; forwarding hands the request and comment to ForwardRequestActivity
 * and reacts to its result.
 */
package evvelin.features.timeoff.ui.details.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.TimeOffConstants
import evvelin.features.timeoff.data.model.UserLeave
import evvelin.features.timeoff.databinding.FragmentTimeOffDetailsBinding
import evvelin.features.timeoff.ui.common.extensions.askConfirmation
import evvelin.features.timeoff.ui.common.extensions.isNetworkAvailable
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.details.model.LeaveTrendsData
import evvelin.features.timeoff.ui.details.model.TimeOffDetails
import evvelin.features.timeoff.ui.details.model.TimeOffUsers
import evvelin.features.timeoff.ui.details.view.adapter.TeamLeaveAdapter
import evvelin.features.timeoff.ui.details.viewmodel.DetailsViewModel
import evvelin.features.timeoff.ui.forward.view.ForwardRequestActivity
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.business.data.model.timeoff.LeaveUnitsType
import evvelin.libraries.common.ui.helper.extension.android.hide
import evvelin.libraries.common.ui.helper.extension.android.setLimit
import evvelin.libraries.common.ui.helper.extension.android.show
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil
import evvelin.libraries.common.ui.helper.util.android.SystemUtil
import evvelin.libraries.common.ui.helper.util.android.ToastUtil
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_TimeOffDetailsFragment base class, and this annotation lets viewModels()
 * below obtain a Hilt-provided DetailsViewModel.
 */
@AndroidEntryPoint
class TimeOffDetailsFragment : Hilt_TimeOffDetailsFragment() {

    /**
     * Scoped to this fragment, so the view model and its state outlive view recreation on
     * configuration changes.
     */
    private val viewModel: DetailsViewModel by viewModels()
    /**
     * Assigned in onCreateView, so nothing may touch it before the view is inflated; the observer
     * and click listeners are only installed afterwards in onViewCreated.
     */
    private lateinit var binding: FragmentTimeOffDetailsBinding

    /**
     * Read from the fragment arguments; getInstance writes them with toBundle, and fromBundle here
     * reads them back.
     */
    private lateinit var args: TimeOffDetailArgs

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTimeOffDetailsBinding.inflate(inflater, container, false)
        // requireArguments throws if the fragment was created without a bundle, so instances are
        // expected to come from getInstance.
        initializeArguments()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Observers are installed before fetchTimeOffDetails so the view reacts to the states that
        // the fetch emits.
        observeBaseEvents(viewModel)
        setViewModelBindings()
        fetchTimeOffDetails()

        with(binding) {
            timeOffRequestActionsLayout.approve.setOnClickListener {
                approveTimeOff()
            }
            timeOffRequestActionsLayout.reject.setOnClickListener {
                rejectTimeOff()
            }
        }
    }

    private fun initializeArguments() {
        args = TimeOffDetailArgs.fromBundle(requireArguments())
    }

    /**
     * Returns true when a network is reported; otherwise it shows an error snackbar and returns
     * false, so approve and reject stop before reading or validating the comment.
     */
    fun checkNetworkConnection(): Boolean {

        val isNetworkAvailable = requireActivity().isNetworkAvailable()
        if (isNetworkAvailable.not()) {
            SnackBarUtil.showSnackBar(binding.root, getString(R.string.no_network_message), SnackBarStyle.ERROR)
            return false
        }
        return true
    }

    /**
     * Used both for the first load and as the retry action of the error layout. When offline it
     * goes straight to the network-error screen without calling the view model.
     */
    fun fetchTimeOffDetails() {
        val isNetworkAvailable = requireContext().isNetworkAvailable()
        if (isNetworkAvailable) {
            viewModel.getLeaveRequestAndTimeOffDetails()
        } else {
            showError(true)
        }
    }

    private fun setViewModelBindings() {
        // Starts hidden; only showError makes the error layout visible again.
        binding.errorLayout.clError.isVisible = false
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even though the
        // view model lives on.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is DetailsViewModel.ViewState.GetTimeOffLoading -> {
                    // The initial load hides the content and the action bar behind shimmer
                    // placeholders.
                    showLoading()
                }
                is DetailsViewModel.ViewState.ApproveLoading,
                DetailsViewModel.ViewState.RejectLoading -> {
                    // Approve and reject show the overlay spinner instead, so the details stay
                    // visible underneath.
                    binding.progressLoading.visibility = View.VISIBLE
                }
                is DetailsViewModel.ViewState.GetTimeOffError -> {
                    // The shimmer always stops here, but the error layout only appears when an
                    // exception is attached; its network flag picks which error layout is shown.
                    stopShimmerAnimation()
                    viewState.exception?.let {
                        showError(it.isNetworkError())
                    }
                }
                is DetailsViewModel.ViewState.GetTimeOffData -> {
                    // The success path for a load: showDetails fills every section and reveals the
                    // content.
                    showDetails(viewState.data)
                }
                is DetailsViewModel.ViewState.ApproveSuccess -> {
                    showToast(getString(R.string.approve_success))
                    // Both decisions end the screen the same way: a toast, then RESULT_OK and
                    // finish.
                    setResultAndFinish()
                }
                is DetailsViewModel.ViewState.RejectSuccess -> {
                    showToast(getString(R.string.reject_success))
                    setResultAndFinish()
                }
                is DetailsViewModel.ViewState.FileDownloadSuccess -> {
                    // The progress started by FileDownloading is hidden before the file is opened
                    // with the URI and MIME type carried by the state. The tracking event fires
                    // only after the open call.
                    viewModel.hideProgress()
                    SystemUtil.openFile(
                        requireContext(),
                        viewState.uri,
                        viewState.mimeType
                    )
                    viewModel.viewedAttachmentEventTracker()
                }
                is DetailsViewModel.ViewState.FileDownloading ->
                    viewModel.showProgress()
                is DetailsViewModel.ViewState.FileDownloadFailed ->
                    renderFileDownloadFailed(viewState)
                is DetailsViewModel.ViewState.ApproveError,
                DetailsViewModel.ViewState.RejectError -> {
                    // ApproveError and RejectError share handling. The message comes from the
                    // current connectivity, not from the failure itself: with no network the
                    // offline text is shown, otherwise the generic one. If the fragment has no
                    // activity, the device is treated as online.
                    binding.progressLoading.visibility = View.GONE
                    val isNetworkAvailable = activity?.isNetworkAvailable() ?: true
                    val errorMessage = if (isNetworkAvailable) {
                        getString(R.string.something_went_wrong)
                    } else {
                        getString(R.string.no_network_message)
                    }
                    SnackBarUtil.showSnackBar(binding.root, errorMessage, SnackBarStyle.ERROR)
                }
                else -> {}
            }
        }
    }

    /**
     * Unlike the approve and reject errors, the message here is chosen from the state's own
     * isNetworkError flag rather than by checking connectivity again.
     */
    private fun renderFileDownloadFailed(viewState: DetailsViewModel.ViewState.FileDownloadFailed) {
        viewModel.hideProgress()
        val errorMessage = if (viewState.isNetworkError) {
            getString(R.string.no_network_message)
        } else {
            getString(R.string.something_went_wrong)
        }
        SnackBarUtil.showSnackBar(binding.root, errorMessage, SnackBarStyle.ERROR)
    }

    private fun approveTimeOff() {
        // Connectivity is checked first, so offline taps never reach validation or the dialog.
        if (checkNetworkConnection()) {
            // The comment is trimmed before use, so "  ok  " is sent as "ok" and counted as 2
            // characters against the limit.
            val commentValue = binding.timeOffRequestActionsLayout.comment.text.toString().trim()
            if (commentValue.isNotEmpty()) {
                // The comment event is recorded whenever the trimmed text is non-empty, even if
                // validation then blocks the request or the user cancels the dialog.
                viewModel.commentAddedEventTracker()
            }
            // Only submit when the comment field shows no error and stays within 255 characters
            if (!binding.timeOffRequestActionsLayout.commentLayout.isErrorEnabled && commentValue.length <= TimeOffConstants.COMMENT_LIMIT) {
                // Nothing is sent until the user picks the positive button. That call runs in a
                // coroutine tied to the fragment lifecycle, so it is cancelled if the fragment is
                // destroyed first.
                activity?.askConfirmation(
                    requireContext(),
                    getString(R.string.approve_confirmation),
                    positiveText = getString(R.string.approve),
                    negativeText = getString(R.string.close),
                    positiveListener = {
                        lifecycleScope.launch {
                            viewModel.approveTimeOff(commentValue)
                        }
                    }
                )
            }
        }
    }

    /**
     * Mirrors approveTimeOff step for step; only the dialog strings and the view model call
     * differ.
     */
    private fun rejectTimeOff() {
        if (checkNetworkConnection()) {
            val commentValue = binding.timeOffRequestActionsLayout.comment.text.toString().trim()
            if (commentValue.isNotEmpty()) {
                viewModel.commentAddedEventTracker()
            }
            if (!binding.timeOffRequestActionsLayout.commentLayout.isErrorEnabled && commentValue.length <= TimeOffConstants.COMMENT_LIMIT) {
                activity?.askConfirmation(
                    requireContext(),
                    getString(R.string.reject_confirmation),
                    positiveText = getString(R.string.reject),
                    negativeText = getString(R.string.close),
                    positiveListener = {
                        lifecycleScope.launch {
                            viewModel.rejectTimeOff(commentValue)
                        }
                    }
                )
            }
        }
    }

    /**
     * Created as a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val isForwardSuccess =
                        data.getBooleanExtra("TIME_OFF_FORWARDED_SUCCESSFULLY", false)
                    if (isForwardSuccess) {
                        val commentValue = binding.timeOffRequestActionsLayout.comment.text.toString().trim()
                        // The comment is read again when the result arrives, and the event records
                        // only whether it was empty.
                        viewModel.forwardRequestEventTracker(commentValue.isEmpty())
                        val successText = getString(R.string.forward_success)
                        showToast(successText)
                        setResultAndFinish()
                    }
                }
            }
        }

    /**
     * Set again each time details are shown, so the listener always holds the most recently loaded
     * request.
     */
    private fun forwardTimeOffListener(requestLeave: LeaveRequest) {
        binding.timeOffRequestActionsLayout.forward.setOnClickListener {
            forwardTimeOff(requestLeave)
        }
    }

    /**
     * Unlike approve and reject, forwarding neither checks connectivity nor records the comment
     * event; it applies only the same error-flag and length checks before launching.
     */
    private fun forwardTimeOff(requestLeave: LeaveRequest) {
        val commentValue = binding.timeOffRequestActionsLayout.comment.text.toString().trim()
        if (!binding.timeOffRequestActionsLayout.commentLayout.isErrorEnabled && commentValue.length <= TimeOffConstants.COMMENT_LIMIT) {
            val intent =
                ForwardRequestActivity.getIntentForForwardList(requireContext(), requestLeave, commentValue)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Both calls go through the nullable activity, so neither happens if the fragment is no longer
     * attached.
     */
    private fun setResultAndFinish() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * Each optional section falls back on its own: missing trends data shows the trends error
     * message, and a missing team-leave list shows its error text, without affecting the rest of
     * the screen.
     */
    private fun showDetails(details: TimeOffDetails) {
        with(binding) {
            timeOffDetail.setParentView(root)
            timeOffDetail.loadData(details.leaveRequest, details.timeOffUsers, viewModel, true)
            loadUserData(details.leaveRequest, details.timeOffUsers)
            if (details.leaveTrendsData != null) {
                loadTrends(details.leaveRequest, details.leaveTrendsData)
            } else {
                loadTrendsErrorMessage(details.leaveTrendsErrorMessage)
            }
            if (details.usersOnLeaveResponse != null) {
                // Null entries are dropped, so [a, null, b] becomes [a, b]; if every entry was
                // null the result is empty and the "no leave in the same period" text appears.
                loadLeaveList(details.usersOnLeaveResponse?.filterNotNullTo(ArrayList()))
            } else {
                loadLeaveListErrorMessage(details.leaveResponseErrorMessage)
            }

            forwardTimeOffListener(details.leaveRequest)

            // The content is revealed only after every section has been filled.
            stopShimmerAnimation()
            timeOffDetails.isVisible = true

            showRequestActionsLayout(details)
            // The comment limit is reapplied on each data update, using the same constant that
            // approve, reject and forward check.
            binding.timeOffRequestActionsLayout.commentLayout.setLimit(TimeOffConstants.COMMENT_LIMIT, requireContext())

            errorLayout.clError.isVisible = false

            // A request that is already delegated shows the forwarded card and hides the forward
            // button. Otherwise the card is hidden and the button shown. This only toggles the
            // button; the surrounding action bar is controlled by showRequestActionsLayout.
            details.leaveRequest?.leaveRequestDelegation?.let {
                forwardedCard.loadData(it)
                binding.timeOffRequestActionsLayout.forward.isVisible = false
            } ?: kotlin.run {
                forwardedCard.isVisible = false
                binding.timeOffRequestActionsLayout.forward.isVisible = true
            }
        }
    }

    /**
     * A null list gives the generic error text, while an empty list gives the "no leave in the
     * same period" text. Only a non-empty list builds the recycler.
     */
    private fun loadLeaveList(leaveList: ArrayList<UserLeave>?) {
        if (leaveList.isNullOrEmpty()) {
            val errorMessage = if (leaveList == null) {
                R.string.something_went_wrong
            } else {
                R.string.no_leave_on_same_period
            }
            loadLeaveListErrorMessage(errorMessage)
        } else {
            binding.teamOnLeaveSamePeriod.teamLeaveList.isVisible = true
            binding.teamOnLeaveSamePeriod.emptyList.isVisible = false
            binding.teamOnLeaveSamePeriod.teamLeaveList.run {
                // A new layout manager and adapter are installed on every call, replacing any
                // earlier list.
                layoutManager = LinearLayoutManager(binding.teamOnLeaveSamePeriod.teamLeaveList.context)
                adapter = TeamLeaveAdapter(leaveList, requireContext())
            }
        }
    }

    private fun loadUserData(request: LeaveRequest, users: TimeOffUsers) {
        val user = request.user
        val avatar = user.avatar
        // The avatar size comes from the spacing_large dimension, or 0 when the fragment has no
        // context.
        binding.userImage.loadUserAvatarImage(
            avatar?.expiringUrls?.thumb,
            avatar?.id,
            user.name,
            context?.resources?.getDimensionPixelSize(R.dimen.spacing_large) ?: 0
        )

        binding.userName.text = TimeOffUtils.userFirstLastName(request.user)
        // When the request was filed by the person on leave (appliedBy equals the user id), no
        // name prefix is added. Otherwise the text is prefixed with "requested by" and the name
        // from timeOffUsers.appliedUser.
        binding.requestedBy.text = if (request.appliedBy == request.user.id) {
            TimeOffUtils.getRequesterNameDisplay("", requireContext(), request.createdAt)
        } else {
            val appliedBy = users.appliedUser
            TimeOffUtils.getRequesterNameDisplay(
                requireContext().getString(R.string.time_off_requested_by_user, appliedBy),
                requireContext(),
                request.createdAt
            )
        }
    }

    /**
     * The approve, reject and forward bar is shown only for a PENDING request that is not the
     * current user's own. For example, an approved request, or a pending one with isCurrentUser
     * true, hides it.
     */
    private fun showRequestActionsLayout(details: TimeOffDetails) {
        binding.timeOffRequestActionsLayout.timeOffRequestActionsLayout.visibility =
            if (details.leaveRequest.statusEnum == LeaveRequest.Status.PENDING &&
                !details.timeOffUsers.isCurrentUser
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun showToast(text: String) { ToastUtil.showToast(requireContext(), text, Toast.LENGTH_SHORT) }

    /**
     * Hides the content and the action bar, then shows the error layout. Its retry runs
     * fetchTimeOffDetails, which checks the network again before calling the view model.
     */
    private fun showError(isNetworkError: Boolean) {
        stopShimmerAnimation()
        binding.timeOffDetails.isVisible = false
        binding.timeOffRequestActionsLayout.timeOffRequestActionsLayout.isVisible = false

        binding.errorLayout.setError(
            isNetworkError,
            { fetchTimeOffDetails() },
            requireContext()
        )
    }

    private fun showAllLeaveTrends(
        leaveRequest: LeaveRequest,
        data: LeaveTrendsData?
    ) {
        // Returns quietly when the fragment is not attached to an activity, so the sheet is not
        // shown and no event is recorded.
        val fragmentManager = activity?.supportFragmentManager ?: return
        val isHours = leaveRequest.leaveUnitsTypeEnum == LeaveUnitsType.HOURS
        // The first argument is true and the data's year is passed (empty when there is no data),
        // unlike the compact title built in loadTrends.
        val title = TimeOffUtils.getLeaveTrendsTitle(
            true,
            isHours,
            TimeOffUtils.userFirstLastName(leaveRequest.user),
            data?.year ?: "",
            requireContext(),
        )
        TimeOffTrendsBottomSheet(
            title,
            data?.leaveTrends,
            null,
            null,
            isHours,
            leaveRequest.leavePolicy,
        ).show(fragmentManager, "SHOW_TIMEOFF_TRENDS")
        // The event is recorded only after the sheet has been asked to show.
        viewModel.viewTrendsDetailsEventTracker()
    }

    /**
     * Fills the compact trends card. Its expand callback opens the full bottom sheet with the same
     * request and data.
     */
    private fun loadTrends(
        request: LeaveRequest,
        data: LeaveTrendsData?,
    ) {
        val isHours = request.leaveUnitsTypeEnum == LeaveUnitsType.HOURS
        // The compact title passes false and an empty year.
        val title = TimeOffUtils.getLeaveTrendsTitle(
            false,
            isHours,
            TimeOffUtils.userFirstLastName(request.user),
            "",
            requireContext(),
        )

        binding.timeOffTrends.loadData(
            data?.leaveTrends,
            false,
            {
                showAllLeaveTrends(request, data)
            },
            title,
            isHours
        )
    }

    /**
     * Resets the screen to its loading look: shimmer visible, and content, action bar and error
     * layout all hidden.
     */
    private fun showLoading() {
        startShimmerAnimation()
        binding.timeOffDetails.isVisible = false
        binding.timeOffRequestActionsLayout.timeOffRequestActionsLayout.isVisible = false
        binding.errorLayout.clError.isVisible = false
    }

    /**
     * Both shimmer placeholders and their container are toggled together; stopShimmerAnimation
     * reverses exactly these three steps.
     */
    private fun startShimmerAnimation() {
        binding.loading.teamTimeOffShimmer.shimmerTimeOffDetails.show()
        binding.loading.teamTimeOffShimmerTwo.shimmerTimeOffDetails.show()
        binding.loading.teamTimeOffDetailsShimmer.isVisible = true
    }

    private fun stopShimmerAnimation() {
        binding.loading.teamTimeOffShimmer.shimmerTimeOffDetails.hide()
        binding.loading.teamTimeOffShimmerTwo.shimmerTimeOffDetails.hide()
        binding.loading.teamTimeOffDetailsShimmer.isVisible = false
    }

    /**
     * Takes a string resource id and resolves it, so callers must pass R.string values.
     */
    private fun loadTrendsErrorMessage(message: Int) {
        binding.timeOffTrends.showError(getString(message))
    }

    private fun loadLeaveListErrorMessage(errorMessage: Int) {
        with(binding.teamOnLeaveSamePeriod) {
            teamLeaveList.isVisible = false
            emptyList.isVisible = true
            emptyList.text = getString(errorMessage)
        }
    }

    fun String.getByUser(): String = ifEmpty { "" }

    /**
     * getInstance writes the arguments that initializeArguments later reads back with fromBundle.
     */
    companion object {
        const val TAG = "TimeoffDetailFragment"

        fun getInstance(args: TimeOffDetailArgs) = TimeOffDetailsFragment().apply {
            arguments = args.toBundle()
        }
    }
}
