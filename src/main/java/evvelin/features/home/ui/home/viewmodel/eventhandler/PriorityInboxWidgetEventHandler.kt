/*
 * Handles the home screen's priority inbox widget: it turns widget events into navigation side
 * effects, notification action calls and analytics, and writes the results back into the shared
 * home state. All state is read from and written to the listener's `HomeUIState`. A priority inbox
 * change goes through a chain of copies: inbox data, then inbox model, then content data, then UI
 * state. `initialize` must run before any event or callback, because the lateinit listener and
 * session, plus the delegate's setup, are used by every path. Notification actions are run by
 * `PriorityNotificationEventHandler`, which reports back through the `Listener` callbacks below.
 */
package evvelin.features.home.ui.home.viewmodel.eventhandler

import evvelin.features.home.data.model.PriorityInboxWidgetDataResponse
import evvelin.features.home.domain.usecase.GetDashboardPriorityNotificationsUseCase
import evvelin.features.home.ui.common.analytics.HomeAnalyticsEvents
import evvelin.features.home.ui.common.analytics.helper.getAnalyticsName
import evvelin.features.home.ui.home.helper.mapper.PriorityInboxUIMapper
import evvelin.features.home.ui.home.model.HomeContentLoadingMode
import evvelin.features.home.ui.home.model.HomeContentUIData
import evvelin.features.home.ui.home.model.HomePriorityInboxEvent
import evvelin.features.home.ui.home.model.HomeSideEffect
import evvelin.features.home.ui.home.model.HomeUIState
import evvelin.features.home.ui.home.model.PriorityInboxUIData
import evvelin.features.home.ui.home.model.PriorityInboxUIModel
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationNavigationAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.getSuccessUserMessage
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.core.ui.model.UIState
import evvelin.libraries.common.ui.helper.extension.kotlin.getUserMessage
import evvelin.libraries.common.ui.model.UserMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Also acts as the `PriorityNotificationEventHandler.Listener`, so action progress, success and
 * failure come back here to update the widget.
 */
class PriorityInboxWidgetEventHandler(
    private val getDashboardPriorityNotificationsUseCase: GetDashboardPriorityNotificationsUseCase,
    private val analytics: Analytics,
    private val priorityInboxMapper: PriorityInboxUIMapper,
    private val priorityNotificationEventHandler: PriorityNotificationEventHandler
) : PriorityNotificationEventHandler.Listener {

    /**
     * Supplies the coroutine scope, the current state and the state and side-effect sinks, so it
     * must be set before any getter below is read.
     */
    private lateinit var listener: HomeEventHandlerListener
    private lateinit var session: SessionResponse.Session

    /**
     * Registers this instance with the delegate handler, which is what routes the `onPN*`
     * callbacks here.
     */
    fun initialize(session: SessionResponse.Session, listener: HomeEventHandlerListener) {
        this.session = session
        this.listener = listener
        this.priorityNotificationEventHandler.initializeFields(session, this)
    }

    fun handleEvent(event: HomePriorityInboxEvent) {
        when (event) {
            is HomePriorityInboxEvent.ItemClicked      -> onPINotificationItemClicked(event)
            is HomePriorityInboxEvent.ActionClicked    -> onPINotificationActionClicked(event)
            HomePriorityInboxEvent.ShowMoreClicked     -> onPIShowMoreClicked()
            is HomePriorityInboxEvent.EntityUpdated    -> onPIEntityUpdated()
            HomePriorityInboxEvent.EntityUpdatedInDetail -> onPIEntityUpdatedInDetail()
        }
    }

    /**
     * Drops the notification from the shown list right away, shows the success message, then
     * reloads the inbox quietly without swipe-refresh progress.
     */
    override fun onPNActionSuccess(notificationID: String, action: PriorityNotificationUIAction) {
        updateNotificationInProgressAction(notificationID, false)
        priorityInboxData?.let { setPriorityInboxData(it.removeNotification(notificationID)) }
        setUiData(uiData.copy(userMessage = action.getSuccessUserMessage()))
        refreshPriorityInbox(false)
    }

    override fun onPNActionFailure(notificationID: String, exception: Exception) {
        updateNotificationInProgressAction(notificationID, false)
        showErrorMessage(exception)
    }

    override fun onPNActionInProgress(notificationID: String) {
        updateNotificationInProgressAction(notificationID, true)
    }

    /**
     * `sendSideEffect` is not a suspend call, so launching is not required; it just runs the send
     * on the listener's scope.
     */
    override fun navigateToPNAction(action: PriorityNotificationNavigationAction) {
        listener.coroutineScope.launch {
            sendSideEffect(HomeSideEffect.NavigateToPriorityInboxEntityScreen(action))
        }
    }

    /**
     * Null while the home content is loading or in error, and every write helper below then does
     * nothing.
     */
    private val contentData: HomeContentUIData?
        get() = (uiData.content as? UIState.Data)?.data

    private val handlerScope: CoroutineScope
        get() = listener.coroutineScope

    private val priorityInboxData: PriorityInboxUIData?
        get() = priorityInboxModel?.data

    private val priorityInboxModel: PriorityInboxUIModel?
        get() = contentData?.priorityInbox

    private val uiData: HomeUIState
        get() = listener.state

    private fun loadPriorityInboxFailure(exception: Exception) {
        showErrorMessage(exception)
    }

    private fun loadPriorityInboxSuccess(response: PriorityInboxWidgetDataResponse) {
        handlerScope.launch {
            // The mapper is called directly as a function; only its `data` part is kept, so the
            // model's other fields, such as in-progress actions, stay as they are.
            val model = priorityInboxMapper(response.priorityInboxWidgetData)

            setPriorityInboxData(model.data)
        }
    }

    private fun onPIEntityUpdated() {
        refreshPriorityInbox(true)
    }

    private fun onPIEntityUpdatedInDetail() {
        refreshPriorityInbox(showProgress = true)
    }

    private fun onPINotificationActionClicked(clicked: HomePriorityInboxEvent.ActionClicked) {
        // The click goes to the delegate first, and the CTA analytics event is tracked only after
        // that call returns.
        handlerScope.launch {
            priorityNotificationEventHandler.handleNotificationActionClick(clicked.notificationUIModel)

            val screenSource = clicked.due
            val notification = clicked.notificationUIModel
            val action = notification.action
            analytics.track(
                HomeAnalyticsEvents.piHomeNotificationCardCtaClicked(
                    screenSource.getAnalyticsName(),
                    notification.getAnalyticsName(),
                    action.getAnalyticsName()
                )
            )
        }
    }

    /**
     * Navigation goes to whatever target the delegate resolves for this item, and is sent before
     * the click is tracked.
     */
    private fun onPINotificationItemClicked(clicked: HomePriorityInboxEvent.ItemClicked) {
        handlerScope.launch {
            val action =
                priorityNotificationEventHandler.handleNotificationItemClicked(clicked.notificationUIModel)
            sendSideEffect(HomeSideEffect.NavigateToPriorityInboxEntityScreen(action))
            val screenSource = clicked.due
            val notification = clicked.notificationUIModel
            analytics.track(
                HomeAnalyticsEvents.piHomeNotificationCardClicked(
                    screenSource.getAnalyticsName(),
                    notification.getAnalyticsName()
                )
            )
        }
    }

    /**
     * Runs directly with no coroutine, since nothing here suspends.
     */
    private fun onPIShowMoreClicked() {
        sendSideEffect(HomeSideEffect.NavigateToPriorityInboxDetailScreen)
        analytics.track(HomeAnalyticsEvents.piHomeShowMoreClicked())
    }

    /**
     * If `showProgress` is true, the swipe-refresh loading mode wraps the fetch; the optional
     * message is put into the state before loading starts.
     */
    private fun refreshPriorityInbox(showProgress: Boolean = false, userMessage: UserMessage? = null) {
        handlerScope.launch {
            userMessage?.let {
                setUiData(uiData.copy(userMessage = userMessage))
            }
            if (showProgress) {
                updateContentLoadingMode(HomeContentLoadingMode.SWIPE_REFRESH)
            }
            // The use case takes no input, hence `Unit`; success and error are the only branches
            // handled.
            when (val result = getDashboardPriorityNotificationsUseCase(Unit)) {
                is Result.Success -> {
                    loadPriorityInboxSuccess(result.data)
                }

                is Result.Error   -> {
                    loadPriorityInboxFailure(result.exception)
                }
            }
            // This runs after either result. The mapped data is written in its own launched
            // coroutine, so it can land after this reset.
            if (showProgress) {
                updateContentLoadingMode(HomeContentLoadingMode.NOT_LOADING)
            }
        }
    }

    private fun sendSideEffect(effect: HomeSideEffect) {
        listener.sendSideEffect(effect)
    }

    /**
     * Leaves the state unchanged when given null, so updates made before content exists are
     * dropped rather than creating content.
     */
    private fun setContentData(data: HomeContentUIData?) {
        data?.let {
            setUiData(
                uiData.copy(
                    content = UIState.Data(data)
                )
            )
        }
    }

    /**
     * Keeps the rest of the model, such as the in-progress set, and replaces only its data.
     */
    private fun setPriorityInboxData(data: PriorityInboxUIData?) {
        data?.let {
            setPriorityInboxModel(priorityInboxModel?.copy(data = data))
        }
    }

    private fun setPriorityInboxModel(model: PriorityInboxUIModel?) {
        model?.let { setContentData(contentData?.copy(priorityInbox = model)) }
    }

    /**
     * Every state change in this class ends here.
     */
    private fun setUiData(state: HomeUIState) {
        listener.updateState(state)
    }

    private fun showErrorMessage(exception: Exception) {
        setUiData(uiData.copy(userMessage = exception.getUserMessage()))
    }

    private fun updateContentLoadingMode(mode: HomeContentLoadingMode) {
        setContentData(contentData?.copy(loadingMode = mode))
    }

    /**
     * The set is copied, not mutated, so the new model differs from the old one. For example,
     * {"a"} with "b" starting becomes {"a","b"}, and then "a" finishing leaves {"b"}. Removing an
     * ID that is not in the set changes nothing.
     */
    private fun updateNotificationInProgressAction(notificationID: String, isInProgress: Boolean) {
        priorityInboxModel?.apply {
            val updatedSet = inProgressNotificationsActions.toMutableSet()
            if (isInProgress) updatedSet.add(notificationID) else updatedSet.remove(notificationID)
            setPriorityInboxModel(copy(inProgressNotificationsActions = updatedSet))
        }
    }
}
