/*
 * Shows a searchable list of users that a leave request can be forwarded to, and renders the
 * loading, error, empty and data states that the view model publishes. The leave request and an
 * optional comment arrive as fragment arguments set by getInstance. Tapping a user opens
 * ForwardRequestActivity through a result launcher. When that activity reports a successful
 * forward, the result is handed to the host activity, which then finishes.
 */
package evvelin.features.timeoff.ui.forward.view

import android.app.Activity.RESULT_OK
import android.content.Context.INPUT_METHOD_SERVICE
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentForwardRequestListBinding
import evvelin.features.timeoff.ui.forward.adapter.ForwardRequestListAdapter
import evvelin.features.timeoff.ui.forward.model.ForwardUser
import evvelin.features.timeoff.ui.forward.viewmodel.ForwardRequestListViewModel
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.helper.extension.android.setError
import evvelin.libraries.common.ui.helper.extension.android.setUpSearchAndKeyboard

/**
 * These argument keys are shared by getInstance and the lazy readers below, so each pair must
 * match.
 */
private const val LEAVE_REQUEST_ID = "requestId"
private const val FORWARD_COMMENT_ID = "forwardComment"

@AndroidEntryPoint
class ForwardRequestListFragment : Hilt_ForwardRequestListFragment() {
    private lateinit var binding: FragmentForwardRequestListBinding
    private val viewModel: ForwardRequestListViewModel by viewModels()
    private lateinit var forwardRequestListAdapter: ForwardRequestListAdapter

    /**
     * This is read on first use, in loadData and on click. A fragment created without getInstance
     * throws IllegalStateException here.
     */
    private val leaveRequest: LeaveRequest by lazy {
        return@lazy arguments?.getParcelable(LEAVE_REQUEST_ID)
            ?: throw IllegalStateException("leaveRequest is null")
    }

    /**
     * A missing comment becomes an empty string instead of failing.
     */
    private val forwardComment: String by lazy {
        arguments?.getString(FORWARD_COMMENT_ID) ?: ""
    }

    /**
     * The launcher is registered as a field initializer because registration has to happen before
     * the fragment is created.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == RESULT_OK) {
                result.data?.apply {
                    // A RESULT_OK without this extra set to true leaves the list open. Otherwise
                    // the same intent becomes the host activity's result.
                    if (getBooleanExtra("TIME_OFF_FORWARDED_SUCCESSFULLY", false)) {
                        activity?.setResult(RESULT_OK, this)
                        activity?.finish()
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentForwardRequestListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are set up before observing because the Data branch uses the lateinit adapter,
        // which would throw UninitializedPropertyAccessException if unset.
        setUpToolBar()
        setUpViews()
        observeViewModel()
        loadData()
    }

    private fun loadData() {
        // The candidate list is keyed by the id of the user who owns the leave request.
        viewModel.loadForwardRequestList(leaveRequest.user.id)
    }

    private fun observeViewModel() {
        viewModel.forwardUserUiLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is ForwardRequestListViewModel.UiState.Data -> {
                    val inputMethodManager =
                        requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    // This runs on every Data emission, including those triggered by searches, and
                    // it toggles the keyboard rather than just showing it.
                    inputMethodManager.toggleSoftInput(
                        InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                    if (!binding.commonLayoutMultiUser.searchEditText.hasFocus()) {
                        binding.commonLayoutMultiUser.searchEditText.requestFocus()
                    }
                    binding.commonLayoutMultiUser.errorLayout.isVisible = false
                    goneAndStopShimmerAnimation()
                    // The list is submitted even when it is empty, so rows from an earlier search
                    // are cleared.
                    forwardRequestListAdapter.submitList(it.forwardUsers)
                    binding.emptyLayout.root.isVisible = it.forwardUsers.isEmpty()
                }
                is ForwardRequestListViewModel.UiState.Error -> {
                    // An error hides the shimmer but leaves the last submitted list in the
                    // adapter.
                    goneAndStopShimmerAnimation()
                    renderErrorLayout(it.isNetworkError)
                }
                is ForwardRequestListViewModel.UiState.Loading -> {
                    binding.commonLayoutMultiUser.errorLayout.isVisible = false
                    // Loading hides any previous error, and the shimmer covers the list until Data
                    // or Error arrives.
                    showAndStartShimmerAnimation()
                }
            }
        }
    }

    private fun renderErrorLayout(isNetworkError: Boolean) {
        binding.commonLayoutMultiUser.apply {
            errorLayout.isVisible = true
            // Retry reruns loadData with the same user id, which restarts the Loading, then Data
            // or Error cycle.
            setError(isNetworkError, { loadData() }, requireContext())
        }
    }

    private fun goneAndStopShimmerAnimation() {
        binding.commonLayoutMultiUser.shimmerLayout.isVisible = false
    }

    private fun showAndStartShimmerAnimation() {
        binding.commonLayoutMultiUser.shimmerLayout.isVisible = true
    }

    private fun setUpViews() {
        binding.commonLayoutMultiUser.setUpSearchAndKeyboard(
            lifecycleScope,
            false,
            false,
            getString(R.string.search_approver)
        ) {
            // Each search text goes to the view model, whose new states reach the observer above.
            viewModel.searchUser(it)
        }
        // The send screen receives the request, the chosen user and the comment that was passed
        // into this fragment.
        val onClick: (ForwardUser) -> Unit = {
            resultLauncher.launch(
                ForwardRequestActivity.getIntentForForwardSend(
                    requireContext(), leaveRequest, it, forwardComment
                )
            )
        }
        forwardRequestListAdapter = ForwardRequestListAdapter(onClick)
        binding.commonLayoutMultiUser.usersRecyclerView.apply {
            adapter = forwardRequestListAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    private fun setUpToolBar() {
        binding.toolbar.apply {
            customTitle.text = getString(R.string.forward_to)
            backIcon.setOnClickListener {
                // Back navigation is left to the host activity.
                activity?.onBackPressed()
            }
        }
    }

    companion object {
        /**
         * This is the intended constructor, because it stores the arguments that the lazy
         * properties read. Without them, leaveRequest throws.
         */
        fun getInstance(leaveRequest: LeaveRequest, forwardComment: String): ForwardRequestListFragment {
            return ForwardRequestListFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(LEAVE_REQUEST_ID, leaveRequest)
                    putString(FORWARD_COMMENT_ID, forwardComment)
                }
            }
        }
    }
}
