/*
 * Turns side effects from a priority inbox tab's view model into navigation from the hosting
 * activity, and reports the opened screens' results back to that view model. handleSideEffect
 * unwraps a navigation action and routes it either to one of three activity-result launchers
 * (interview, time-off detail, task detail) or straight to an external link. When a launched
 * screen reports a change, an EntityUpdated event naming the entity kind is sent to viewModel,
 * which subclasses supply. The launchers are registered while the object is being built, so the
 * handler must be created before the activity reaches STARTED, as AndroidX requires for result
 * registration.
 */
package evvelin.features.home.ui.priorityinbox.view.sideeffecthandler

import android.app.Activity
import evvelin.features.home.ui.home.model.HomePriorityInboxUpdatedEntity
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxEvent
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxSideEffect
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationNavigationAction
import evvelin.features.home.ui.priorityinbox.view.PriorityInboxActivity
import evvelin.features.home.ui.priorityinbox.viewmodel.BasePriorityInboxTabViewModel
import evvelin.libraries.actions.ats.contract.InterviewContract
import evvelin.libraries.actions.ats.model.InterviewArgs
import evvelin.libraries.actions.ats.model.InterviewResult
import evvelin.libraries.actions.task.contract.TaskDetailContract
import evvelin.libraries.actions.task.model.TaskDetailArgs
import evvelin.libraries.actions.task.model.TaskDetailResult
import evvelin.libraries.actions.timeoff.contract.TimeOffDetailContract
import evvelin.libraries.actions.timeoff.model.TimeOffDetailArgs
import evvelin.libraries.actions.timeoff.model.TimeoffDetailViewEnum
import evvelin.libraries.common.business.data.model.common.SourceEnum
import evvelin.libraries.common.ui.helper.util.android.SystemUtil

abstract class BasePriorityInboxDetailSideEffectHandler<VM : BasePriorityInboxTabViewModel>(activity: Activity) {

    /**
     * The activity passed in must be a PriorityInboxActivity, or construction fails with a
     * ClassCastException.
     */
    val piActivity = activity as PriorityInboxActivity
    /**
     * Only read once a result comes back, so a subclass may resolve it lazily.
     */
    abstract val viewModel: VM

    private val interviewLauncher = piActivity.registerForActivityResult(InterviewContract()) {
        onInterviewScreenResult(it)
    }

    private val leaveRequestDetailLauncher =
        piActivity.registerForActivityResult(TimeOffDetailContract()) {
            onLeaveRequestDetailScreenResult(it)
        }

    private val taskDetailLauncher =
        piActivity.registerForActivityResult(TaskDetailContract()) {
            onTaskDetailScreenResult(it)
        }

    /**
     * Each of the four action kinds maps to its own helper, and only the external link skips a
     * launcher.
     */
    private fun navigateToEntityScreen(navigateToEntityScreen: PriorityNotificationNavigationAction) {
        when (navigateToEntityScreen) {
            is PriorityNotificationNavigationAction.NavigateToInterviewScreen -> {
                navigateToInterviewScreen(navigateToEntityScreen)
            }

            is PriorityNotificationNavigationAction.NavigateToLeaveRequestScreen -> {
                navigateToLeaveRequestScreen(navigateToEntityScreen)
            }

            is PriorityNotificationNavigationAction.NavigateToTaskScreen -> {
                navigateToTaskScreen(navigateToEntityScreen)
            }

            is PriorityNotificationNavigationAction.NavigateToExternalLink -> {
                navigateToExternalLink(navigateToEntityScreen)
            }
        }
    }

    private fun navigateToInterviewScreen(interviewScreen: PriorityNotificationNavigationAction.NavigateToInterviewScreen) {
        // Interview details are opened with HOME_DASHBOARD as their source, like tasks.
        interviewLauncher.launch(
            InterviewArgs(
                candidateId = interviewScreen.candidateID,
                interviewId = interviewScreen.interviewID,
                sourceEnum = SourceEnum.HOME_DASHBOARD
            )
        )
    }

    private fun navigateToLeaveRequestScreen(leaveRequestScreen: PriorityNotificationNavigationAction.NavigateToLeaveRequestScreen) {
        // Leave requests pass OTHERS as their view source instead of a home dashboard value.
        leaveRequestDetailLauncher.launch(
            TimeOffDetailArgs(
                leaveRequestId = leaveRequestScreen.leaveRequestID,
                source = TimeoffDetailViewEnum.OTHERS
            )
        )
    }

    private fun navigateToTaskScreen(taskScreen: PriorityNotificationNavigationAction.NavigateToTaskScreen) {
        taskDetailLauncher.launch(
            TaskDetailContract.Input(
                args = TaskDetailArgs(taskID = taskScreen.taskID, source = SourceEnum.HOME_DASHBOARD),
                userID = taskScreen.userID,
                domain = taskScreen.domain,
            )
        )
    }

    /**
     * A null result, from a screen that returned nothing, is ignored, and a result only triggers a
     * refresh when isUpdated is true.
     */
    private fun onInterviewScreenResult(result: InterviewResult?) {
        result?.let {
            if (result.isUpdated) {
                onPIEntityUpdated(HomePriorityInboxUpdatedEntity.Interview)
            }
        }
    }

    /**
     * Passes only the kind of entity that changed, and the view model decides what to reload.
     */
    private fun onPIEntityUpdated(entity: HomePriorityInboxUpdatedEntity) {
        viewModel.handleEvent(
            PriorityInboxEvent.EntityUpdated(entityUpdated = entity)
        )
    }

    /**
     * The one public entry point, and subclasses feed each collected side effect through it.
     */
    fun handleSideEffect(it: PriorityInboxSideEffect) {
        when (it) {
            is PriorityInboxSideEffect.NavigateToEntityScreen -> {
                navigateToEntityScreen(it.action)
            }
        }
    }

    private fun navigateToExternalLink(externalScreen: PriorityNotificationNavigationAction.NavigateToExternalLink) {
        // Opening a link registers no result callback, so nothing is refreshed afterward.
        SystemUtil.openLink(externalScreen.link, piActivity)
    }

    /**
     * The time-off contract yields a plain Boolean, where true means the leave request changed.
     */
    private fun onLeaveRequestDetailScreenResult(result: Boolean) {
        if (result) {
            onPIEntityUpdated(HomePriorityInboxUpdatedEntity.TimeOff)
        }
    }

    /**
     * Any non-null task result counts as an update, and its contents are not inspected.
     */
    private fun onTaskDetailScreenResult(result: TaskDetailResult?) {
        if (result != null) {
            onPIEntityUpdated(HomePriorityInboxUpdatedEntity.Task)
        }
    }
}
