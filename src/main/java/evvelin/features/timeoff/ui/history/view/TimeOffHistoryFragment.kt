/*
 * Shows a paged list of leave requests dated before TimeOffUtils.historyBeforeDate, with a loading
 * shimmer, pull-to-refresh, error and empty states, and opens a detail bottom sheet when an item
 * is tapped. onCreateView subscribes to the view model's viewState first, then builds the adapter
 * and starts collecting pages. The sheet calls back through TimeOffDetailInterface to ask for
 * users or to delete. The resulting states either go to the stored sheet or, after a delete,
 * rebuild the list and set an OK result on the host activity.
 */
package evvelin.features.timeoff.ui.history.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager

import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentTimeOffHistoryBinding
import evvelin.features.timeoff.ui.common.extensions.getErrorMessage
import evvelin.features.timeoff.ui.common.extensions.isNetworkAvailable
import evvelin.features.timeoff.ui.common.utils.TimeOffUtils
import evvelin.features.timeoff.ui.details.model.FragmentTimeOffDetailBottomArgs
import evvelin.features.timeoff.ui.history.model.TimeOffHistoryArgs
import evvelin.features.timeoff.ui.history.view.adapter.TimeOffHistoryListAdapter
import evvelin.features.timeoff.ui.history.view.adapter.TimeOffHistoryLoadStateAdapter
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel.ViewState.DeleteData
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel.ViewState.DeleteError
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel.ViewState.DeleteLoading
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel.ViewState.UsersData
import evvelin.features.timeoff.ui.history.viewmodel.TimeOffHistoryViewModel.ViewState.UsersLoading
import evvelin.libraries.common.business.data.model.timeoff.LeaveRequest
import evvelin.libraries.common.ui.helper.extension.android.hide
import evvelin.libraries.common.ui.helper.extension.android.show
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.helper.util.android.SnackBarUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class TimeOffHistoryFragment : Hilt_TimeOffHistoryFragment(), TimeOffDetailInterface {
    /**
     * Scoped to the host activity, so this state is shared with anything else in that activity and
     * outlives this fragment's view.
     */
    private val viewModel: TimeOffHistoryViewModel by activityViewModels()

    private lateinit var binding: FragmentTimeOffHistoryBinding

    private lateinit var timeOffDetailBottomSheet: TimeOffDetailBottomSheet

    /**
     * Replaced on every setPagingAdapter call, so the retry and refresh lambdas read this field
     * when they run rather than capturing one adapter.
     */
    var adapter: TimeOffHistoryListAdapter? = null

    /**
     * Holds the coroutine that feeds pages into the adapter; it is cancelled before a new one
     * starts so an old stream never submits into a discarded adapter.
     */
    private var pagingJob: Job? = null

    private fun setPagingAdapter() {
        adapter = TimeOffHistoryListAdapter(this::onHistoryItemClicked, requireContext())
        adapter?.let {
            binding.timeOffHistoryList.apply {
                layoutManager = LinearLayoutManager(requireContext())
                // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
                // footer's retry names the fragment's field explicitly.
                adapter = it.withLoadStateFooter(TimeOffHistoryLoadStateAdapter { this@TimeOffHistoryFragment.adapter?.retry() })
            }
        }
        pagingJob?.cancel()
        // Launched on the fragment's lifecycleScope, not the view's, so collection follows the
        // fragment's lifecycle.
        pagingJob = lifecycleScope.launch {
            viewModel.getLeaveRequestsByPage(TimeOffUtils.historyBeforeDate)
                .collect { adapter?.submitData(it) }
        }
        // Each new adapter gets its own listener, so list state is driven by the current adapter's
        // load states.
        adapter?.addLoadStateListener { loadState ->
            displayListState(loadState)
        }

        binding.swpieRefreshLayout.setOnRefreshListener {
            // Set before refresh so that displayListState sees the swipe flag and skips the
            // full-screen shimmer for this reload.
            binding.swpieRefreshLayout.isRefreshing = true
            adapter?.refresh()
        }
    }

    /**
     * The first matching branch wins: if refresh and append both fail, only the refresh error is
     * shown.
     */
    private fun displayListState(loadState: CombinedLoadStates) {
        when {
            // During a swipe, a refresh Loading state skips this branch and is checked against the
            // later ones, so the swipe spinner stays the only progress indicator.
            loadState.refresh is LoadState.Loading && !binding.swpieRefreshLayout.isRefreshing -> {
                showProgress()
            }
            loadState.refresh is LoadState.Error -> {
                // A failed swipe refresh only shows a message over the current list, while a
                // failed first load replaces it with the error view, whose retry refreshes the
                // adapter and whose first flag is true when offline.
                if (binding.swpieRefreshLayout.isRefreshing) {
                    requireContext().getErrorMessage(
                        binding.root,
                        (loadState.refresh as LoadState.Error).error.message
                    )
                    binding.swpieRefreshLayout.isRefreshing = false
                } else {
                    hideProgress()
                    binding.error.setError(
                        !requireContext().isNetworkAvailable(),
                        { adapter?.refresh() },
                        requireContext()
                    )
                }
            }
            // Failures while loading later pages show a message and leave the loaded items in
            // place.
            loadState.append is LoadState.Error -> {
                requireContext().getErrorMessage(
                    binding.root,
                    (loadState.append as LoadState.Error).error.message
                )
            }
            // Checks the source's refresh state, not the combined one, before hiding progress.
            loadState.source.refresh is LoadState.NotLoading -> {
                hideProgress()
                // Show the empty state once paging is done and nothing was loaded
                if (loadState.append.endOfPaginationReached && (adapter?.itemCount ?: 0) < 1) {
                    // Empty state with a no-op action, since there is nothing to retry.
                    binding.error.setError(
                        false,
                        { },
                        requireContext(),
                        R.drawable.ic_no_time_off_history,
                        R.string.no_time_off_history
                    )
                }
            }
        }
    }

    private fun onHistoryItemClicked(leaveRequest: LeaveRequest) {
        activity?.let {
            val supportFragmentManager = it.supportFragmentManager
            supportFragmentManager?.let {
                // The sheet needs network to load details, so offline taps only show a snackbar.
                if (requireContext().isNetworkAvailable()) {
                    // The sheet is stored so that later UsersLoading and UsersData states can
                    // reach it. States that arrive before this assignment are ignored.
                    timeOffDetailBottomSheet =
                        TimeOffDetailBottomSheet.getInstance(
                            FragmentTimeOffDetailBottomArgs(
                                source = viewModel.detailViewSourceEnum,
                                leaveRequest = leaveRequest,
                                showDelete = (arguments?.get("KEY_ARGS") as? TimeOffHistoryArgs)?.showDelete
                                    ?: true
                            )
                        )
                    // Registers this fragment so the sheet's getDetails and onDelete calls reach
                    // the view model.
                    timeOffDetailBottomSheet.setListener(this)
                    timeOffDetailBottomSheet.show(
                        supportFragmentManager,
                        "SHOW_TIMEOFF_DETAIL"
                    )
                } else {
                    SnackBarUtil.showSnackBar(
                        binding.root,
                        getString(R.string.no_network_message),
                        SnackBarStyle.ERROR
                    )
                }
            }
        }
    }

    private fun showProgress() {
        // Hides both the list and the error view so only the shimmer is visible.
        binding.error.clError.visibility = View.GONE
        binding.timeOffHistoryList.visibility = View.GONE
        binding.loading.shimmerHistoryLayout.show()
    }

    private fun hideProgress() {
        binding.loading.shimmerHistoryLayout.hide()
        // Also stops the swipe indicator, so every path that ends loading clears it.
        binding.swpieRefreshLayout.isRefreshing = false
        binding.error.clError.visibility = View.GONE
        binding.timeOffHistoryList.visibility = View.VISIBLE
    }

    private fun setUpViewModelBindings() {
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (viewState) {
                is DeleteLoading -> {
                    showProgress()
                }
                is DeleteData -> {
                    // A successful delete is tracked, announced, and then the list is reloaded.
                    viewModel.trackLeaveDeleted()
                    SnackBarUtil.showSnackBar(
                        binding.root,
                        getString(R.string.time_off_delete_success),
                        SnackBarStyle.REGULAR
                    )
                    hideProgress()
                    activity?.let {
                        // Offline, the list is not rebuilt and no activity result is set; only the
                        // message and hidden progress remain.
                        if (it.isNetworkAvailable()) {
                            // Cleared so setPagingAdapter starts a fresh adapter; it also cancels
                            // the old paging job.
                            adapter = null
                            setPagingAdapter()
                            activity?.let {
                                val intent = Intent().apply {
                                    putExtra("timeOffHistoryDeleteSucceeded", true)
                                }
                                // Tells the caller a deletion happened through the
                                // "timeOffHistoryDeleteSucceeded" extra.
                                it.setResult(Activity.RESULT_OK, intent)
                            }
                        }
                    }
                }
                is DeleteError -> {
                    hideProgress()
                    requireContext().getErrorMessage(binding.root, viewState.message)
                }
                is UsersLoading -> {
                    // User states that arrive before any item was tapped have no sheet to go to
                    // and are dropped.
                    if (::timeOffDetailBottomSheet.isInitialized) timeOffDetailBottomSheet.showProgress()
                }
                is UsersData -> {
                    if (::timeOffDetailBottomSheet.isInitialized) timeOffDetailBottomSheet.loadData(viewState.data)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must exist before either setup call, since both touch views; the observer uses
        // viewLifecycleOwner so it stops with the view.
        binding = FragmentTimeOffHistoryBinding.inflate(inflater, container, false)
        setUpViewModelBindings()
        setPagingAdapter()
        return binding.root
    }

    companion object {
        const val TAG = "TimeOffHistoryFragment"
        /**
         * The arguments bundle is read back in onHistoryItemClicked, where a missing showDelete
         * defaults to true.
         */
        fun getInstance(args: TimeOffHistoryArgs): TimeOffHistoryFragment = TimeOffHistoryFragment().apply { arguments = args.toBundle() }
    }

    override fun getDetails(leaveRequest: LeaveRequest) {
        // The result returns through viewState as UsersLoading and UsersData, which are forwarded
        // to the sheet.
        viewModel.getUsers(leaveRequest)
    }

    override fun onDelete(id: String) {
        // Progress, success or failure of the delete arrives as DeleteLoading, DeleteData or
        // DeleteError.
        viewModel.deleteLeaveRequest(id)
    }
}
