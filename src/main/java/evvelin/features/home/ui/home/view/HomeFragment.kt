/*
 * Draws HomeScreen through CreateContent and, from onCreate on, collects the view model's
 * side-effect stream while the fragment is at least started. Each effect becomes a startActivity
 * call, a launch on one of four activity-result launchers, a call on the host activity, or a
 * SystemUtil email or link helper. The launchers are property initialisers, so they exist before
 * any effect can use them. Result handlers drop null results and results not marked as updated,
 * and each onResume sends HomeEvent.Common(ViewResumed).
 */
package evvelin.features.home.ui.home.view

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import evvelin.features.home.ui.celebration.model.ActivityCelebrationDetailArgs
import evvelin.features.home.ui.celebration.view.CelebrationDetailActivity
import evvelin.features.home.ui.home.model.HomeCommonEvent
import evvelin.features.home.ui.home.model.HomeEvent
import evvelin.features.home.ui.home.model.HomeFragmentListener
import evvelin.features.home.ui.home.model.HomePriorityInboxEvent
import evvelin.features.home.ui.home.model.HomePriorityInboxUpdatedEntity
import evvelin.features.home.ui.home.model.HomeSideEffect
import evvelin.features.home.ui.home.view.components.HomeScreen
import evvelin.features.home.ui.home.viewmodel.HomeViewModel
import evvelin.features.home.ui.priorityinbox.contract.PriorityInboxContract
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailResult
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationNavigationAction
import evvelin.libraries.actions.ats.contract.InterviewContract
import evvelin.libraries.actions.ats.model.InterviewArgs
import evvelin.libraries.actions.ats.model.InterviewResult
import evvelin.libraries.actions.common.CommonActions
import evvelin.libraries.actions.common.model.NotificationArgs
import evvelin.libraries.actions.common.model.SearchArgs
import evvelin.libraries.actions.hris.HRISAction
import evvelin.libraries.actions.hris.model.EmployeeDetailArgs
import evvelin.libraries.actions.task.contract.TaskDetailContract
import evvelin.libraries.actions.task.model.TaskDetailArgs
import evvelin.libraries.actions.task.model.TaskDetailResult
import evvelin.libraries.actions.timeoff.contract.TimeOffDetailContract
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.ui.helper.util.android.SystemUtil
import kotlinx.coroutines.launch

/**
 * The home tab (dashboard_fragment): shows the Compose home screen and turns the view model's side
 * effects into navigation. Results of the screens it opens go back to the view model as priority
 * inbox events.
 */
@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * viewModels() scopes it to this fragment, so the collector, onResume and the result handlers
     * all talk to one instance, which survives configuration changes.
     */
    private val viewModel: HomeViewModel by viewModels()

    // Registered while the fragment is created; each result comes back through HomeFragmentCallback.
    private val interviewLauncher: ActivityResultLauncher<InterviewArgs> =
        registerForActivityResult(InterviewContract(), HomeFragmentCallback(this, 0)::onActivityResult)

    /**
     * This and the other launchers must stay property initialisers, because the Activity Result
     * API throws if a fragment registers after passing CREATED. Each launcher gets its own
     * HomeFragmentCallback built with a different integer.
     */
    private val leaveRequestDetailLauncher: ActivityResultLauncher<TimeOffDetailArgs> =
        registerForActivityResult(TimeOffDetailContract(), HomeFragmentCallback(this, 1)::onActivityResult)

    private val taskDetailLauncher: ActivityResultLauncher<TaskDetailContract.Input> =
        registerForActivityResult(TaskDetailContract(), HomeFragmentCallback(this, 2)::onActivityResult)

    /**
     * Takes Unit because the inbox detail screen opens with no arguments; its result is read in
     * onPriorityInboxDetailResult.
     */
    private val priorityInboxLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(PriorityInboxContract(), HomeFragmentCallback(this, 3)::onActivityResult)

    @Composable
    override fun CreateContent() {
        HomeScreen()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onStart, so only one coroutine is launched per fragment
        // instance; repeatOnLifecycle then starts and cancels the collection itself as the
        // fragment crosses STARTED.
        observeSideEffect()
    }

    override fun onResume() {
        super.onResume()
        // Sent after super.onResume on every resume, including the return from any screen opened
        // by this fragment.
        viewModel.handleEvent(HomeEvent.Common(HomeCommonEvent.ViewResumed))
    }

    private fun observeSideEffect() {
        lifecycleScope.launch {
            // Navigation runs only while the fragment is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collect suspends until repeatOnLifecycle cancels it on stop, and lifecycleScope
                // runs it on the main thread, so each effect is handled in order on that thread.
                viewModel.sideEffect.collect { handleSideEffect(it) }
            }
        }
    }

    private fun handleSideEffect(sideEffect: HomeSideEffect) {
        // requireContext throws if the fragment has no context; that cannot happen here, because
        // the collector runs only between start and stop.
        val context = requireContext()
        when (sideEffect) {
            is HomeSideEffect.NavigateToProfileScreen -> startActivity(
                CommonActions.openProfileIntent(context, sideEffect.userID, sideEffect.domain)
            )

            is HomeSideEffect.NavigateToSearchScreen -> startActivity(
                CommonActions.openSearchIntent(
                    context,
                    SearchArgs(SearchArgs.Source.DASHBOARD),
                    sideEffect.userID,
                    sideEffect.domain
                )
            )

            is HomeSideEffect.NavigateToNotificationScreen -> startActivity(
                CommonActions.openNotificationIntent(
                    context,
                    NotificationArgs(
                        canUpdateJobs = sideEffect.canUpdateJobs,
                        canViewAllJobs = sideEffect.canViewAllJobs,
                        canManageATS = sideEffect.canManageATS
                    ),
                    sideEffect.userID,
                    sideEffect.domain
                )
            )

            is HomeSideEffect.NavigateToPriorityInboxEntityScreen -> navigateToEntityScreen(sideEffect.action)

            HomeSideEffect.NavigateToPriorityInboxDetailScreen -> priorityInboxLauncher.launch(Unit)

            // If the host activity does not implement HomeFragmentListener, the safe cast yields
            // null and the effect is dropped without error.
            HomeSideEffect.NavigateToTimeTimeOffScreen ->
                (activity as? HomeFragmentListener)?.navigateToTeamTimeOffTab()

            is HomeSideEffect.NavigateToCelebrationDetailScreen -> startActivity(
                CelebrationDetailActivity.getIntent(
                    context,
                    ActivityCelebrationDetailArgs(
                        selectedWidget = sideEffect.selectedWidgetName,
                        availableWidgets = sideEffect.availableWidgets
                    )
                )
            )

            is HomeSideEffect.NavigateToEmailScreen ->
                SystemUtil.openEmail(sideEffect.emailId, sideEffect.subject, context)

            is HomeSideEffect.NavigateToEmployeeDetailScreen -> startActivity(
                HRISAction.openEmployeeDetailIntent(
                    context = context,
                    args = EmployeeDetailArgs(
                        fromUserId = sideEffect.currentUserId,
                        toUserId = sideEffect.selectedUserId,
                        employeeFormId = sideEffect.formId
                    ),
                    userID = sideEffect.currentUserId,
                    domainName = sideEffect.domainName
                )
            )
        }
    }

    /**
     * Interview, leave request and task screens go through launchers, so their results reach the
     * handlers below. An external link opens with no result, so nothing is reported back for it.
     */
    private fun navigateToEntityScreen(action: PriorityNotificationNavigationAction) {
        when (action) {
            is PriorityNotificationNavigationAction.NavigateToInterviewScreen -> interviewLauncher.launch(
                InterviewArgs(
                    candidateId = action.candidateID,
                    interviewId = action.interviewID,
                    sourceEnum = SourceEnum.HOME_DASHBOARD
                )
            )

            is PriorityNotificationNavigationAction.NavigateToLeaveRequestScreen -> leaveRequestDetailLauncher.launch(
                TimeOffDetailArgs(
                    leaveRequestId = action.leaveRequestID,
                    source = TimeoffDetailViewEnum.OTHERS
                )
            )

            is PriorityNotificationNavigationAction.NavigateToTaskScreen -> taskDetailLauncher.launch(
                TaskDetailContract.Input(
                    args = TaskDetailArgs(taskID = action.taskID, source = SourceEnum.HOME_DASHBOARD),
                    userID = action.userID,
                    domain = action.domain,
                )
            )

            is PriorityNotificationNavigationAction.NavigateToExternalLink ->
                SystemUtil.openLink(action.link, requireContext())
        }
    }

    private fun onEntityUpdated(entity: HomePriorityInboxUpdatedEntity) {
        viewModel.handleEvent(HomeEvent.PriorityInbox(HomePriorityInboxEvent.EntityUpdated(entity)))
    }

    private fun onInterviewResult(result: InterviewResult?) {
        // A null result, or one with isUpdated false, sends nothing.
        if (result?.isUpdated == true) onEntityUpdated(HomePriorityInboxUpdatedEntity.Interview)
    }

    private fun onLeaveRequestDetailResult(result: Boolean?) {
        // Both null and false are ignored.
        if (result == true) onEntityUpdated(HomePriorityInboxUpdatedEntity.TimeOff)
    }

    private fun onTaskDetailResult(result: TaskDetailResult?) {
        // Unlike the other handlers, this one counts any non-null TaskDetailResult as an update,
        // whatever it contains.
        if (result != null) onEntityUpdated(HomePriorityInboxUpdatedEntity.Task)
    }

    private fun onPriorityInboxDetailResult(result: PriorityInboxDetailResult?) {
        // Sends EntityUpdatedInDetail, which carries no entity kind, instead of going through
        // onEntityUpdated.
        if (result?.isUpdated == true) {
            viewModel.handleEvent(HomeEvent.PriorityInbox(HomePriorityInboxEvent.EntityUpdatedInDetail))
        }
    }

    companion object {
        @JvmStatic
        fun forwardInterviewResult(fragment: HomeFragment, result: InterviewResult?) =
            fragment.onInterviewResult(result)

        @JvmStatic
        fun forwardLeaveRequestDetailResult(fragment: HomeFragment, result: Boolean?) =
            fragment.onLeaveRequestDetailResult(result)

        @JvmStatic
        fun forwardTaskDetailResult(fragment: HomeFragment, result: TaskDetailResult?) =
            fragment.onTaskDetailResult(result)

        @JvmStatic
        fun forwardPriorityInboxDetailResult(fragment: HomeFragment, result: PriorityInboxDetailResult?) =
            fragment.onPriorityInboxDetailResult(result)
    }
}
