/*
 * Shows a screen that confirms forwarding a leave request to another user, with an optional
 * comment. getInstance packs the request, the target user and a prefilled comment into the
 * fragment arguments, and lazy properties read them back on first use. onViewCreated fills in the
 * toolbar and the views, then observes the view model. Tapping Send checks the comment length and
 * asks the view model to forward the request. Its loading, success and error states then show
 * progress, finish the activity with a result, or show a toast.
 */
package evvelin.features.timeoff.ui.forward.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.data.helper.TimeOffConstants
import evvelin.features.timeoff.databinding.FragmentForwardRequestSendBinding
import evvelin.features.timeoff.ui.common.extensions.renderUi
import evvelin.features.timeoff.ui.forward.model.ForwardUser
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestSendViewModel
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.helper.extension.android.setLimit
import evvelin.libraries.common.ui.helper.helper.EmployeeCommonUiHelper
import evvelin.libraries.common.ui.helper.util.android.KeyboardUtil

/**
 * These keys link getInstance to the lazy readers below, so each pair must use the same constant.
 */
private const val LEAVE_REQUEST_ID = "leaveRequestID"
private const val FORWARD_USER_ID = "forwardUser"
private const val FORWARD_COMMENT_ID = "forwardComment"

@AndroidEntryPoint
class ForwardRequestSendFragment : Hilt_ForwardRequestSendFragment() {

    lateinit var binding: FragmentForwardRequestSendBinding
    private val viewModel: ForwardRequestSendViewModel by viewModels()
    private val leaveRequest: LeaveRequest by lazy {
        // Arguments are read lazily on first access, so a fragment built without getInstance
        // throws here rather than at creation.
        arguments?.getParcelable(LEAVE_REQUEST_ID) ?: throw IllegalStateException("requestId must not be null")
    }
    private val forwardUser: ForwardUser by lazy {
        arguments?.getParcelable(FORWARD_USER_ID) ?: throw IllegalStateException("forward user must not be null")
    }
    private val forwardComment: String by lazy {
        // A missing comment falls back to an empty string, so the edit check in
        // handleForwardRequestState still has a value to compare against.
        arguments?.getString(FORWARD_COMMENT_ID) ?: ""
    }

    companion object {
        /**
         * Callers should create the fragment through this method, because the lazy request and
         * user properties throw when their arguments are absent.
         */
        fun getInstance(leaveRequest: LeaveRequest, forwardUser: ForwardUser, forwardComment: String): ForwardRequestSendFragment {
            return ForwardRequestSendFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LEAVE_REQUEST_ID, leaveRequest)
                    putParcelable(FORWARD_USER_ID, forwardUser)
                    putString(FORWARD_COMMENT_ID, forwardComment)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so any code that touches it before this line throws.
        binding = FragmentForwardRequestSendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolBar()
        setUpView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Because the observer is tied to viewLifecycleOwner, state changes stop arriving once the
        // view is destroyed, while binding is still set.
        viewModel.forwardRequestLiveData.observe(viewLifecycleOwner) { state -> handleForwardRequestState(state) }
        observeBaseEvents(viewModel)
    }

    private fun handleForwardRequestState(state: ForwardRequestSendViewModel.ForwardRequestUiState) {
        when (state) {
            is ForwardRequestSendViewModel.ForwardRequestUiState.Success -> {
                // The comment-added event is tracked only when the trimmed text differs from the
                // prefilled comment. For example, a prefilled "ok" sent as "ok  " trims to "ok"
                // and is not tracked.
                if (forwardComment != binding.forwardCommentEditText.text.toString().trim()) {
                    viewModel.trackTeamTimeAddCommentBeforeEvent()
                }
                viewModel.hideProgress()
                requireActivity().apply {
                    // The calling activity receives RESULT_OK with this boolean extra before the
                    // activity finishes.
                    setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("TIME_OFF_FORWARDED_SUCCESSFULLY", true)
                    })
                }
                requireActivity().finish()
            }
            is ForwardRequestSendViewModel.ForwardRequestUiState.Loading -> {
                viewModel.showProgress()
            }
            is ForwardRequestSendViewModel.ForwardRequestUiState.Error -> {
                viewModel.hideProgress()
                val message = if (state.isNetworkError) {
                    getString(R.string.no_network_message)
                } else {
                    getString(R.string.something_went_wrong_msg)
                }
                viewModel.showErrorToastMessage(message)
                // After an error, the soft keyboard is dismissed using the root view's window
                // token.
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        }
    }

    private fun setUpView() {
        EmployeeCommonUiHelper(requireContext(), binding.employeeCommonLayout).apply {
            name = forwardUser.name
            userAvatarUrl = forwardUser.avatarUrl
            userAvatarId = forwardUser.avatarId
            renderEmployee(EmployeeCommonUiHelper.EmployeeRows.TWO)
            setTagVisibility(
                true,
                false,
                getString(R.string.approver)
            )
        }

        binding.editImageView.setOnClickListener { view -> navigateBack(view) }
        binding.forwardCommentEditText.setText(forwardComment)
        // The same COMMENT_LIMIT is enforced again in sendForwardRequest on the trimmed text.
        binding.forwardComment.setLimit(TimeOffConstants.COMMENT_LIMIT, requireContext())
        binding.forwardUser.renderUi(leaveRequest)
    }

    private fun setUpToolBar() {
        binding.toolbar.apply {
            customTitle.text = getString(R.string.forward_to)
            customMenuTxt.visibility = View.VISIBLE
            customMenuTxt.setText(R.string.send)
            customMenuTxt.setOnClickListener { view -> sendForwardRequest(view) }
            backIcon.setOnClickListener { view -> navigateBackFromToolbar(view) }
        }
    }

    private fun sendForwardRequest(view: View) {
        KeyboardUtil.hideKeyboard(binding.forwardCommentEditText)
        val forwardCommentText = binding.forwardCommentEditText.text.toString().trim()
        // Surrounding whitespace is trimmed before the check, and a comment exactly COMMENT_LIMIT
        // long is accepted. A longer one shows an error toast and sends no request.
        if (forwardCommentText.length <= TimeOffConstants.COMMENT_LIMIT)
            viewModel.forwardRequest(leaveRequest.id, forwardUser.id, forwardCommentText)
        else
            viewModel.showErrorToastMessage(getString(R.string.error_not_valid))

    }

    private fun navigateBackFromToolbar(view: View) {
        // activity? makes this a no-op when the fragment is detached, whereas navigateBack uses
        // requireActivity, which throws in that case.
        activity?.onBackPressed()
    }

    private fun navigateBack(view: View) {
        requireActivity().onBackPressed()
    }

}
