/*
 * Shows a paged statement of time-off entries for one leave type, lets the user switch the type,
 * and reports which range of entries was scrolled through. onCreate inflates the binding, builds
 * the paging adapter and its scroll listener, then observes the view model's viewState and event
 * streams. View states switch between the error layout, the shimmer placeholder and the list, and
 * a Data state hands its PagingData to the adapter. A load-state listener on the adapter adjusts
 * the list, shimmer, empty and error views, but only while the current view state is Data. The
 * isScrolled flag is set when the list is dragged, and it triggers a scroll report on pause or
 * when the leave type changes.
 */
package evvelin.features.timeoff.ui.statement.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.ActivityTimeOffHistoryStatementBinding
import evvelin.features.timeoff.ui.common.extensions.getErrorMessage
import evvelin.features.timeoff.ui.common.extensions.isNetworkAvailable
import evvelin.features.timeoff.ui.history.view.adapter.TimeOffHistoryLoadStateAdapter
import evvelin.features.timeoff.ui.statement.model.LeaveTypeUIModel
import evvelin.features.timeoff.ui.statement.model.StatementUIModel
import evvelin.features.timeoff.ui.statement.model.TimeOffStatementViewData
import evvelin.features.timeoff.ui.statement.model.TimeOffStatementViewState
import evvelin.features.timeoff.ui.statement.view.adapter.TimeOffStatementUIAdapter
import evvelin.features.timeoff.ui.statement.view.fragment.TimeOffStatementTypeSelectionFragment
import evvelin.features.timeoff.ui.statement.view.fragment.model.TimeOffStatementTypeSelectionArgs
import evvelin.features.timeoff.ui.statement.viewmodel.TimeOffHistoryStatementViewModel
import evvelin.features.timeoff.ui.statement.viewmodel.TimeOffHistoryStatementViewModel.Event
import evvelin.libraries.common.business.data.model.timeoff.LeaveType
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TimeOffHistoryStatementActivity : Hilt_TimeOffHistoryStatementActivity() {

    companion object {
        /**
         * Builds an explicit intent with no extras, since nothing in this activity reads any.
         */
        fun getIntent(context: Context) = Intent(context, TimeOffHistoryStatementActivity::class.java)
    }

    /**
     * Assigned first thing in onCreate; every view access depends on it, so touching it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTimeOffHistoryStatementBinding

    /**
     * Created in setPagingAdapter during onCreate and read later by scroll reporting and
     * load-state handling, so those must not run before onCreate.
     */
    lateinit var adapter: TimeOffStatementUIAdapter

    private val viewModel: TimeOffHistoryStatementViewModel by viewModels()

    /**
     * Passed as the fragment tag when the type selection fragment is shown.
     */
    private val className : String? = TimeOffHistoryStatementActivity::class.simpleName

    /**
     * Holds the last selection fragment so that a new request dismisses it before showing another.
     */
    private var timeOffStatementTypeSelectionFragment: TimeOffStatementTypeSelectionFragment? = null
    /**
     * Becomes true only on a user drag, so a screen that was never scrolled sends no scroll
     * report.
     */
    private var isScrolled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTimeOffHistoryStatementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Views and the adapter must exist before the observers are attached, because LiveData can
        // deliver a stored state at once and that state touches the adapter.
        initializeViews()
        observeBaseEvents(viewModel)
        observeViewModel()
    }

    override fun onPause() {
        // The flag is not cleared here, so every pause after a drag reports again until a type
        // change clears it.
        if(isScrolled)
            trackStatementHeapEvent()
        super.onPause()
    }

    // Reports the range of statements scrolled through, from the first item to the last completely visible one.
    fun trackStatementHeapEvent() {
        // The cast relies on the LinearLayoutManager installed in setPagingAdapter.
        val linearLayoutManager =
            binding.timeoffHistoryStatementContent.timeoffStatementContent.rvTimeOffStatement.layoutManager as LinearLayoutManager
        // Returns -1 when no row is fully visible, which makes the end statement null.
        val lastVisiblePosition = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        val itemCount = adapter.itemCount
        // peek reads a loaded item without triggering a page load; an empty adapter gives null for
        // both ends.
        val statementUIModel: StatementUIModel? = if (itemCount > 0) adapter.peek(0) else null
        val endStatement: StatementUIModel? =
            if (lastVisiblePosition >= 0 && itemCount > 0)
                // Positions come from the combined adapter that includes the load-state footer, so
                // the position can point past the last item; with 20 items and the footer fully
                // visible at position 20, this peeks item 19.
                adapter.peek(lastVisiblePosition.coerceAtMost(itemCount - 1))
            else null
        viewModel.trackScrollStatementEvent(statementUIModel, endStatement)
    }

    private fun initializeViews(){
        binding.toolbar.customTitle.text =
            getString(R.string.history_statement_title)
        binding.toolbar.backIcon.setOnClickListener { onBackPressed() }
        // Must run before observeViewModel so that adapter is initialized when the first state
        // arrives.
        setPagingAdapter()
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(this) { renderViewState(it) }
        viewModel.event.observe(this) { handleEvent(it) }
    }

    private fun renderViewState(state: TimeOffStatementViewState) {
        when (state) {
            is TimeOffStatementViewState.Loading -> renderLoadingState()
            is TimeOffStatementViewState.Error -> renderErrorState(state.isNetworkError)
            is TimeOffStatementViewState.Data -> renderDataState(state.data)
        }.exhaustive
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ShowTimeOffTypeSelectionScreen -> showTimeOffTypeSelectionScreen(event)
        }.exhaustive
    }

    /**
     * The outer container stays visible while its inner list is hidden, so the shimmer placeholder
     * takes the list's place.
     */
    private fun renderLoadingState() {
        binding.errorLayout.root.visibility = View.GONE
        binding.timeoffHistoryStatementContent.root.visibility = View.VISIBLE
        binding.timeoffHistoryStatementContent.timeoffStatementContent.root.visibility = View.GONE
        startShimmerAnimation()
    }

    private fun renderDataState(data: TimeOffStatementViewData) {
        timeOffTypeItem(data)
        timeOffStatementData(data)
    }

    private fun renderErrorState(isNetworkError: Boolean) {
        stopShimmerAnimation()
        binding.errorLayout.root.visibility = View.VISIBLE
        binding.timeoffHistoryStatementContent.root.visibility = View.GONE
        // Retry reloads through the view model, and the try-again option appears only for network
        // errors.
        binding.errorLayout.setError(
            isConnectionError = isNetworkError,
            retry = { viewModel.reload() },
            context = this,
            showTryAgain = isNetworkError
        )
    }

    private fun timeOffTypeItem(data: TimeOffStatementViewData){
        binding.timeoffHistoryStatementContent.tiletType.setText(data.leaveType.name)
        // Clicking only notifies the view model, which answers with a
        // ShowTimeOffTypeSelectionScreen event handled in handleEvent.
        binding.timeoffHistoryStatementContent.tiletType.setOnClickListener {
            viewModel.onTimeOffTypeClicked()
        }
    }

    private fun timeOffStatementData( data:TimeOffStatementViewData){
        binding.errorLayout.root.visibility = View.GONE
        binding.timeoffHistoryStatementContent.root.visibility = View.VISIBLE
        // For non-hourly types, the heading keeps whatever text it already has.
        if (data.isHourlyTimeOff)
            binding.timeoffHistoryStatementContent.timeoffStatementContent.balancesHead.text =
                getString(R.string.balance_hours)
        // submitData suspends while its PagingData is being collected, so it runs in a coroutine;
        // submitting new data from a later Data state makes the adapter drop the previous one.
        lifecycleScope.launch {
            data.statementUIData?.let {
                adapter.submitData(
                    it
                )
            }
        }
        // When statementUIData is null, the list stays hidden and the shimmer keeps showing.
        if (data.statementUIData != null) {
            binding.timeoffHistoryStatementContent.timeoffStatementContent.root.visibility =
                View.VISIBLE
            stopShimmerAnimation()
        }
    }

    private fun setPagingAdapter(){
        adapter = TimeOffStatementUIAdapter()
        // The footer shows the paging state at the list's end, and its retry re-requests the
        // failed page.
        val footerAdapter = TimeOffHistoryLoadStateAdapter { adapter.retry() }
        val adapterWithFooter = adapter.withLoadStateFooter(footerAdapter)
        binding.timeoffHistoryStatementContent.timeoffStatementContent.rvTimeOffStatement.layoutManager =
            LinearLayoutManager(binding.timeoffHistoryStatementContent.timeoffStatementContent.rvTimeOffStatement.context)
        binding.timeoffHistoryStatementContent.timeoffStatementContent.rvTimeOffStatement.adapter = adapterWithFooter
        // Load states are ignored unless the view state is Data, because that state supplies the
        // leave type used in the empty message.
        adapter.addLoadStateListener { loadState ->
            viewModel.viewState.value?.let { state ->
                if (state is TimeOffStatementViewState.Data) {
                    displayListState(
                        state.data.leaveType,
                        loadState
                    )
                }
            }
        }
        binding.timeoffHistoryStatementContent.timeoffStatementContent.rvTimeOffStatement.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a drag counts; scrollToPosition calls made in code never set the flag.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    isScrolled = true
            }
        })
    }

    private fun  displayListState(leaveType : LeaveType,loadState: CombinedLoadStates){
        when (loadState.refresh) {
            is LoadState.Loading -> {
                // Rows already present are redrawn before the list is hidden behind the shimmer.
                if (adapter.itemCount > 0)
                    adapter.notifyDataSetChanged()
                binding.timeoffHistoryStatementContent.timeoffStatementContent.root.visibility =
                    View.GONE
                startShimmerAnimation()
            }
            is LoadState.Error -> {
                // hideProgress shows the inner list again, so it is hidden right after, leaving
                // only the inline error.
                hideProgress()
                binding.timeoffHistoryStatementContent.timeoffStatementContent.root.visibility =
                    View.GONE
                binding.timeoffHistoryStatementContent.noStatementLayout.setError(
                    retry = { getStatementData() },
                    context = this
                )
            }
            else -> {
                // Reached once the refresh is no longer loading or failed; an append error keeps
                // the rows already shown and only surfaces a message.
                when (loadState.append) {
                    is LoadState.Error -> {
                        getErrorMessage(
                            view = binding.root,
                            message = (loadState.append as LoadState.Error).error.message
                        )
                    }
                    else -> {
                        // Waits until the source refresh has finished, so the empty message is not
                        // shown while a local refresh is still settling.
                        if (loadState.source.refresh is LoadState.NotLoading) {
                            hideProgress()
                            if (loadState.append.endOfPaginationReached) {
                                // The empty-statement message appears only when pagination has
                                // ended with zero items, and it names the current leave type.
                                if (adapter.itemCount < 1) {
                                    binding.timeoffHistoryStatementContent.timeoffStatementContent.root.visibility =
                                        View.GONE
                                    binding.timeoffHistoryStatementContent.noStatementLayout.setError(
                                        context = this,
                                        imageRes = R.drawable.ic_no_time_off_history,
                                        titleRes = 0,
                                        titleString = getString(
                                            R.string.no_time_off_type_statement,
                                            leaveType.name
                                        ),
                                        showSubTitle = false,
                                        showTryAgain = false
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun showTimeOffTypeSelectionScreen(screen: Event.ShowTimeOffTypeSelectionScreen) {
        // Dismissing first prevents two pickers from stacking when the event fires again.
        timeOffStatementTypeSelectionFragment?.dismiss()
        timeOffStatementTypeSelectionFragment = TimeOffStatementTypeSelectionFragment.getInstance(
            TimeOffStatementTypeSelectionArgs(
                screen.leaveTypeUIModels,
                screen.currentSelectedLeaveTypeId
            )
        )
        timeOffStatementTypeSelectionFragment?.setListener(object : TimeOffStatementTypeSelectionFragment.TimeOffTypeSelectionListener{
            override fun onTimeOffTypeSelected(leaveTypeUIModel: LeaveTypeUIModel) {
                // The scroll range of the old type is reported before the list resets, and the
                // flag is cleared so that scrolling in the new type is counted fresh.
                if(isScrolled) {
                    trackStatementHeapEvent()
                    isScrolled = false
                }
                // Scrolls to the top so the new type's statement starts from its first entry.
                binding.timeoffHistoryStatementContent.timeoffStatementContent.rvTimeOffStatement.scrollToPosition(0)
                viewModel.onTimeOffTypeSelected(leaveTypeUIModel.id)
            }
        })
        timeOffStatementTypeSelectionFragment?.show(supportFragmentManager, className)
    }

    private fun getStatementData() {
        // Does nothing while offline, so the error stays on screen until retry is pressed again.
        if (isNetworkAvailable())
            adapter.refresh()
    }

    private fun hideProgress(){
        stopShimmerAnimation()
        // Hides the inline error and shows the outer container, and through stopShimmerAnimation
        // also shows the inner list.
        binding.timeoffHistoryStatementContent.noStatementLayout.clError.visibility = View.GONE
        binding.timeoffHistoryStatementContent.root.visibility = View.VISIBLE
    }

    private fun startShimmerAnimation() {
        binding.timeoffHistoryStatementContent.timeoffHistoryStatementShimmer.root.visibility = View.VISIBLE
    }

    private fun stopShimmerAnimation() {
        // Stopping the shimmer always reveals the inner list, so a caller that wants the list
        // hidden must set it to GONE afterwards.
        binding.timeoffHistoryStatementContent.timeoffStatementContent.root.visibility = View.VISIBLE
        binding.timeoffHistoryStatementContent.timeoffHistoryStatementShimmer.root.visibility =
            View.GONE
    }

}
