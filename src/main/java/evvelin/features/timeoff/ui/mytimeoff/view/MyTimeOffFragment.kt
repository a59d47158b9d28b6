/*
 * Shows a landing list of time-off entry points (apply, policy, history, balances, holiday
 * calendar) inside one Groupie Section, driven by the viewState and event streams of
 * MyTimeOffViewModel. An embedded TimeOffApplyFragment is created in onCreate and handed to
 * ApplyTimeOffItem. It reports its load status back through the listener interface, which forwards
 * it to the view model. Swipe refresh, a successful apply result, a history result flagged as a
 * delete, and the error layout's action all go through reloadData. reloadData reloads both the
 * embedded fragment and the view model, and each UiState then switches between the shimmer,
 * content and error layouts.
 */
package evvelin.features.timeoff.ui.mytimeoff.view

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.timeoff.R
import evvelin.features.timeoff.databinding.FragmentMyTimeOffBinding
import evvelin.features.timeoff.ui.apply.contract.ApplyTimeOffContract
import evvelin.features.timeoff.ui.apply.model.ActivityTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.model.FragmentTimeOffApplyArgs
import evvelin.features.timeoff.ui.apply.view.fragment.TimeOffApplyFragment
import evvelin.features.timeoff.ui.balances.model.TimeOffBalanceArgs
import evvelin.features.timeoff.ui.balances.view.TimeOffBalancesActivity
import evvelin.features.timeoff.ui.history.model.TimeOffHistoryArgs
import evvelin.features.timeoff.ui.history.view.TimeOffHistoryActivity
import evvelin.features.timeoff.ui.mytimeoff.view.item.ApplyTimeOffItem
import evvelin.features.timeoff.ui.mytimeoff.view.item.HolidayCalenderItem
import evvelin.features.timeoff.ui.mytimeoff.view.item.TimeOffBalanceItem
import evvelin.features.timeoff.ui.mytimeoff.view.item.TimeOffHistoryItem
import evvelin.features.timeoff.ui.mytimeoff.view.item.TimeOffPolicyItem
import evvelin.features.timeoff.ui.mytimeoff.viewmodel.MyTimeOffViewModel
import evvelin.features.timeoff.ui.policy.view.activity.TimeOffPolicyDetailActivity
import evvelin.features.timeoff.ui.upcomingHolidays.model.TimeOffUpcomingHolidaysArgs
import evvelin.features.timeoff.ui.upcomingHolidays.view.UpcomingHolidaysActivity
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.ui.helper.extension.evvelin.setError
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Section
@AndroidEntryPoint
class MyTimeOffFragment : Hilt_MyTimeOffFragment(), TimeOffApplyFragment.TimeOffApplyFragmentListener {

    /**
     * Created once in onCreate rather than per view. The same instance is passed to
     * ApplyTimeOffItem on every list rebuild and is reloaded by reloadData.
     */
    private lateinit var applyFragment: TimeOffApplyFragment

    private val viewModel: MyTimeOffViewModel by viewModels()

    private lateinit var binding: FragmentMyTimeOffBinding

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment reaches STARTED. The contract yields a Boolean that onApplyTimeOffResult checks.
     */
    private val applyTimeOffResultLauncher = registerForActivityResult(
        ApplyTimeOffContract(),
        ::onApplyTimeOffResult
    )

    /**
     * Generic start-for-result launcher. The returned Intent is checked for the delete flag in
     * onTimeOffHistoryResult.
     */
    private val timeOffHistoryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ::onTimeOffHistoryResult
    )

    /**
     * The only group in the adapter. Each populateMyTimeOffList call replaces its items through
     * update, which diffs against the previous list.
     */
    private val contentSection = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because populateViews builds ApplyTimeOffItem from
        // applyFragment. Reading the lateinit field earlier would throw.
        initializeFields()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating through a themed clone applies Theme_EvveLin to this layout whatever theme
        // the host activity uses.
        binding = FragmentMyTimeOffBinding.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.Theme_EvveLin)),
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // Draws the list before any state arrives, with empty holiday text and null ids. Until a
        // Data state rebuilds it, history and balance taps do nothing.
        populateViews()
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // handlers never touch a binding from a dead view.
        observeViewModel()
    }

    private fun initViews() {
        initContentRecyclerView()
        binding.myTimeOffSwipe.apply {
            setOnRefreshListener(::onSwipeRefresh)
        }
    }

    private fun populateViews() {
        populateMyTimeOffList("", null, null)
    }

    private fun initContentRecyclerView() {
        binding.myTimeOffRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                context
            )
            // With no item animator, replacing the section on each Data state redraws rows without
            // change animations.
            itemAnimator = null
            adapter = GroupieAdapter().apply {
                add(contentSection)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.viewState.observe(viewLifecycleOwner, ::handleUiState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
    }

    /**
     * Called by the embedded fragment, which received this fragment as its listener in
     * initializeFields.
     */
    override fun onInitialDataLoadStatus(isLoaded: Boolean) {
        viewModel.onReceivedApplyScreenLoadStatus(isLoaded)
    }

    private fun handleEvent(event: MyTimeOffViewModel.Event) {
        // exhaustive turns the when into an expression, so every Event subtype must be handled
        // here.
        when (event) {
            is MyTimeOffViewModel.Event.OpenUpcomingHolidaysActivity -> openUpcomingHolidaysActivity(event)
            is MyTimeOffViewModel.Event.OpenTimeOffPolicyActivity -> openTimeOffPolicyDetailActivity()
        }.exhaustive
    }

    private fun initializeFields() {
        // Passing this registers the fragment as the TimeOffApplyFragmentListener that receives
        // onInitialDataLoadStatus.
        applyFragment = TimeOffApplyFragment.getInstance(
            FragmentTimeOffApplyArgs(
                SourceEnum.HOME_TIMEOFF,
                isAddedInLandingScreen = true,
                isFetchDataFromRemote = true
            ), this
        )
    }

    private fun onSwipeRefresh() {
        reloadData()
    }

    private fun onApplyTimeOffResult(isTimeOffAppliedSuccessfully: Boolean) {
        if (isTimeOffAppliedSuccessfully) {
            reloadData()
        }
    }

    private fun onTimeOffHistoryResult(result: ActivityResult) {
        val intent = result.data
        // Reloads only for RESULT_OK with a non-null Intent whose "timeOffHistoryDeleteSucceeded"
        // extra is true. A cancel or a missing extra leaves the list as is.
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            if (intent.getBooleanExtra(
                    "timeOffHistoryDeleteSucceeded",
                    false
                )
            ) {
                reloadData()
            }
        }
    }

    private fun reloadData() {
        // Refreshes the embedded apply card and asks the view model to load again. The view
        // model's new states then drive the layouts through handleUiState.
        applyFragment.reload()
        viewModel.loadData()
    }

    private fun navigateToApplyTimeOffScreen() {
        // Uses isFetchDataFromRemote = false, unlike the embedded fragment created with true.
        applyTimeOffResultLauncher.launch(
            ActivityTimeOffApplyArgs(
                source = SourceEnum.HOME_TIMEOFF,
                isFetchDataFromRemote = false
            )
        )
    }

    private fun navigateToHistoryTimeoffScreen(userId: String?) {
        // userId stays null until a Data state supplies toViewUserId, so earlier taps are ignored.
        if (userId == null) return

        timeOffHistoryLauncher.launch(
            TimeOffHistoryActivity.getIntent(
                activity = requireActivity(),
                args = TimeOffHistoryArgs(
                    SourceEnum.HOME_TIMEOFF,
                    userId,
                    "",
                    true,
                    false,
                    true,
                    null
                ),
            )
        )
    }

    private fun openTimeOffPolicyDetailActivity() {
        TimeOffPolicyDetailActivity.startTimeOffPolicyDetailActivity(requireActivity())
    }

    private fun openUpcomingHolidaysActivity(event: MyTimeOffViewModel.Event.OpenUpcomingHolidaysActivity) {
        UpcomingHolidaysActivity.startUpcomingHolidaysActivity(
            requireActivity(), TimeOffUpcomingHolidaysArgs(
                SourceEnum.HOME_TIMEOFF,
                event.leavePolicyId,
                event.calenderName
            )
        )
    }

    /**
     * Rebuilt on every Data state. The click lambdas capture this call's ids, so taps always use
     * the values from the latest state.
     */
    private fun populateMyTimeOffList(
        upcomingHolidayDesc: String?,
        toViewUserId: String?,
        leavePolicyId: String?
    ) {
        contentSection.update(
            listOf(
                ApplyTimeOffItem(
                    applyFragment = applyFragment,
                    fragmentManager = childFragmentManager,
                    onClickItem = ::navigateToApplyTimeOffScreen
                ),
                TimeOffPolicyItem(onClickItem = {
                    viewModel.onTimeOffPolicyItemClicked()
                }),
                TimeOffHistoryItem(onClickItem = {
                    navigateToHistoryTimeoffScreen(toViewUserId)
                }),
                TimeOffBalanceItem(onClickItem = {
                    if (leavePolicyId != null && toViewUserId != null) {
                        TimeOffBalancesActivity.startTimeOffBalancesActivity(
                            requireActivity(),
                            TimeOffBalanceArgs(
                                SourceEnum.HOME_TIMEOFF,
                                userId = toViewUserId,
                                leavePolicyId = leavePolicyId,
                                isCurrentUser = true
                            )
                        )
                    }
                }),
                HolidayCalenderItem(
                    timeOffHistoryText = upcomingHolidayDesc.orEmpty(),
                    onClickItem = {
                        viewModel.onHolidayCalendarItemClicked()
                    }
                )
            )
        )
    }

    private fun handleUiState(state: MyTimeOffViewModel.UiState) {
        when (state) {
            is MyTimeOffViewModel.UiState.Loading -> renderLoadingState()
            is MyTimeOffViewModel.UiState.Data -> renderSuccessState(state)
            is MyTimeOffViewModel.UiState.Error -> renderErrorState(state.isNetworkError)
        }
    }

    /**
     * isInvisible keeps the swipe layout's space while loading, whereas the error state removes it
     * with isGone.
     */
    private fun renderLoadingState() = with(binding) {
        shimmerLayout.root.isVisible = true
        myTimeOffSwipe.isInvisible = true
        errorLayout.root.isVisible = false
    }

    private fun renderSuccessState(state: MyTimeOffViewModel.UiState.Data) = with(binding) {
        shimmerLayout.root.isVisible = false
        myTimeOffSwipe.isVisible = true
        errorLayout.root.isVisible = false
        // Stops the spinner that a swipe refresh started. Otherwise it would keep spinning after
        // the data arrives.
        myTimeOffSwipe.isRefreshing = false
        populateMyTimeOffList(state.upcomingHolidayDesc, state.toViewUserId, state.leavePolicyId)
    }

    private fun renderErrorState(isNetworkError: Boolean) = with(binding) {
        shimmerLayout.root.isGone = true
        myTimeOffSwipe.isGone = true
        errorLayout.root.isVisible = true
        // reloadData is passed as the action for the error layout, so acting on the error reloads
        // both the embedded fragment and the view model.
        errorLayout.setError(isNetworkError, ::reloadData, requireContext())
        // Clears the swipe spinner on failure too, so a refresh that ends in an error does not
        // leave it spinning.
        myTimeOffSwipe.isRefreshing = false
    }

}
