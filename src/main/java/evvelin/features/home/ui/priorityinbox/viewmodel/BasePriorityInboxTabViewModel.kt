/*
 * Pages priority notifications for one inbox tab and turns taps on them into navigation, actions
 * and analytics. The pager flow comes from a paging source picked by the subclass's loadType and
 * is cached in viewModelScope. It then drops notification IDs removed after a successful action,
 * maps each holder to a UI item and goes through the subclass's insertSeparators. Clicks are
 * passed to the event handler, whose Listener callbacks update the in-progress IDs, removed IDs
 * and user message in the UI state. The session is fetched asynchronously from init and then
 * handed to the event handler together with this view model as its listener.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.map
import evvelin.features.home.data.datasource.remote.paging.PriorityNotificationPagingSource
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationHolder
import evvelin.features.home.data.datasource.remote.paging.model.PriorityNotificationPagingLoadType
import evvelin.features.home.domain.interactor.HomeInteractor
import evvelin.features.home.ui.common.analytics.HomeAnalyticsEvents
import evvelin.features.home.ui.common.analytics.helper.getAnalyticsName
import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper
import evvelin.features.home.ui.priorityinbox.model.DetailPriorityNotificationUIModel
import evvelin.features.home.ui.priorityinbox.model.PIDBroadcastEvent
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxEvent
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxSideEffect
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxUIState
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationNavigationAction
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationUIAction
import evvelin.features.home.ui.priorityinbox.model.getSuccessUserMessage
import evvelin.features.home.ui.priorityinbox.viewmodel.eventhandler.PriorityNotificationEventHandler
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModelV2
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.model.UserMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

abstract class BasePriorityInboxTabViewModel(
    private val sessionInteractor: SessionInteractor,
    private val homeInteractor: HomeInteractor,
    val analytics: Analytics,
    private val ftEventBus: FTEventBus,
    private val uiMapper: PriorityNotificationUIMapper,
    private val eventHandler: PriorityNotificationEventHandler,
) : EvveLinBaseViewModelV2<
        PriorityInboxUIState,
        PriorityInboxEvent,
        PriorityInboxSideEffect,
    >(),
    PriorityNotificationEventHandler.Listener {

    /**
     * IDs of notifications whose action succeeded. Replacing the set emits a new value, and the
     * combine in getPager then re-filters the cached paging data, so items disappear without a
     * reload. Adding an ID already present yields an equal set, which a StateFlow does not
     * re-emit.
     */
    private val removedNotificationsFlow =
        MutableStateFlow(setOf<String>())

    /**
     * Keeps the pending-tasks analytics event to at most one per view model instance.
     */
    private var isViewedPendingTasksEventTracked = false

    /**
     * Latest source built by the pager factory, kept so onEntityUpdated can invalidate it. After
     * invalidation the Pager calls the factory again, which overwrites this field.
     */
    private var pagingSource: PriorityNotificationPagingSource? = null
    /**
     * Assigned only inside the coroutine launched by loadInitialData. Reading it before that
     * coroutine finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var session: SessionResponse.Session

    init {
        loadInitialData()
    }

    /*
     * ----------------------------------------------------------------------------
     * -------- Data Handling Methods
     * ----------------------------------------------------------------------------
     */

    override val initialState: PriorityInboxUIState get() {
        // Every read of this getter builds a new Pager flow rather than reusing one.
        return PriorityInboxUIState(
            pager = getPager(),
            inProgressNotificationsActions = emptySet(),
        )
    }

    private fun loadInitialData() {
        viewModelScope.launch {
            // The event handler is initialized only after the session has been fetched, so it
            // receives the session and the listener in a single call.
            session = sessionInteractor.getSession()
            eventHandler.initializeFields(
                session = session,
                listener = this@BasePriorityInboxTabViewModel,
            )
        }
    }

    private fun getPager(): Flow<PagingData<DetailPriorityNotificationUIModel>> {
        val pagingConfig = createPagingConfig()

        // cachedIn sits before the combine, so changes to removedNotificationsFlow re-filter pages
        // already loaded instead of querying again. Filtering runs on raw holders, so removed
        // notifications never reach the UI mapper.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                pagingSource = homeInteractor.getPriorityNotificationPagingSource(loadType)
                pagingSource!!
            },
        ).flow
            .cachedIn(viewModelScope)
            .combine(removedNotificationsFlow) { pagingData, removedNotifications ->
                filterRemovedNotifications(pagingData, removedNotifications)
            }
            .map { pagingData ->
                pagingData.mapPagingDataToUIModel()
            }.map {
                // Separators are added last, so the subclass only sees items that survived
                // filtering.
                insertSeparators(it)
            }
    }

    private fun createPagingConfig(): PagingConfig {
        // By default Paging's initialLoadSize is three times pageSize. Setting it to PAGE_SIZE
        // makes the first load fetch 10 items, like every later page.
        return PagingConfig(
            pageSize = PAGE_SIZE,
            initialLoadSize = PAGE_SIZE,
        )
    }

    private fun PagingData<PriorityNotificationHolder>.mapPagingDataToUIModel(): PagingData<DetailPriorityNotificationUIModel.Item> {
        // uiMapper converts the notification; due and total are copied from the holder unchanged.
        return map { holder ->
            DetailPriorityNotificationUIModel.Item(
                notification = uiMapper.invoke(holder.priorityNotification),
                due = holder.due,
                totalNotifications = holder.total
            )
        }
    }

    /**
     * Receives the filtered and mapped items and returns the list the tab shows, which may include
     * separator models.
     */
    abstract fun insertSeparators(
        data: PagingData<DetailPriorityNotificationUIModel.Item>,
    ): PagingData<DetailPriorityNotificationUIModel>

    /**
     * Read inside pagingSourceFactory, so it is evaluated again each time the Pager creates a new
     * source.
     */
    abstract val loadType: PriorityNotificationPagingLoadType

    /*
     * ----------------------------------------------------------------------------
     * -------- Event Handling Methods
     * ----------------------------------------------------------------------------
     */

    override fun handleEvent(event: PriorityInboxEvent) {
        // Each event type goes to its own handler; the two object events are matched by equality,
        // the others by type.
        when (event) {
            is PriorityInboxEvent.ActionClicked -> onActionClicked(clicked = event)
            is PriorityInboxEvent.EntityUpdated -> onEntityUpdated()
            is PriorityInboxEvent.ItemClicked -> onItemClicked(clicked = event)
            PriorityInboxEvent.UserMessageShown -> onUserMessageShown()
            PriorityInboxEvent.ViewedPendingTasks -> onViewedPendingTasks()
        }
    }

    private fun onItemClicked(clicked: PriorityInboxEvent.ItemClicked) {
        viewModelScope.launch {
            // The handler's navigation action is sent as a side effect first, and the card click
            // is tracked afterwards in the same coroutine.
            val action = eventHandler.handleNotificationItemClicked(
                notification = clicked.notificationUIModel,
            )
            _sideEffect.send(PriorityInboxSideEffect.NavigateToEntityScreen(action))

            analytics.track(
                HomeAnalyticsEvents.piDetailNotificationCardClicked(
                    due = clicked.due.getAnalyticsName(),
                    category = clicked.notificationUIModel.getAnalyticsName(),
                )
            )
        }
    }

    private fun onActionClicked(clicked: PriorityInboxEvent.ActionClicked) {
        viewModelScope.launch {
            // Nothing is returned here; any outcome must come back through the Listener methods
            // this view model implements.
            eventHandler.handleNotificationActionClick(notification = clicked.notificationUIModel)

            analytics.track(
                HomeAnalyticsEvents.piDetailNotificationCardCtaClicked(
                    due = clicked.due.getAnalyticsName(),
                    category = clicked.notificationUIModel.getAnalyticsName(),
                    cta = clicked.notificationUIModel.action.getAnalyticsName(),
                )
            )
        }
    }

    private fun onUserMessageShown() {
        // Clearing the message stops the same snackbar from showing again on the next state
        // collection.
        _uiState.value = _uiState.value.copy(
            userMessage = null,
        )
    }

    private fun onViewedPendingTasks() {
        if (!isViewedPendingTasksEventTracked) {
            analytics.track(HomeAnalyticsEvents.piDetailViewedPendingTasks())
            isViewedPendingTasksEventTracked = true
        }
    }

    private fun onEntityUpdated() {
        broadcastPIUpdatedEvent()
        // Invalidation makes the Pager build a new source and reload. The call does nothing if no
        // source has been created yet.
        pagingSource?.invalidate()
    }

    private fun broadcastPIUpdatedEvent() {
        viewModelScope.launch {
            ftEventBus.emitEvent(PIDBroadcastEvent.PIDUpdatedBroadcastEvent)
        }
    }

    private fun filterRemovedNotifications(
        data: PagingData<PriorityNotificationHolder>,
        removedNotifications: Set<String>
    ): PagingData<PriorityNotificationHolder> {
        // Matching is by priorityNotification.id; with an empty set every item is kept.
        return data.filter { notification ->
            !removedNotifications.contains(notification.priorityNotification.id)
        }
    }

    /*
     * ----------------------------------------------------------------------------
     * -------- Event Handler Listener Methods
     * ----------------------------------------------------------------------------
     */

    override fun navigateToPNAction(action: PriorityNotificationNavigationAction) {
        viewModelScope.launch {
            // Sends the same navigation side effect that item clicks produce.
            _sideEffect.send(PriorityInboxSideEffect.NavigateToEntityScreen(action))
        }
    }

    override fun onPNActionInProgress(notificationID: String) {
        updateNotificationInProgressAction(
            notificationID = notificationID,
            isInProgress = true,
        )
    }

    override fun onPNActionSuccess(
        notificationID: String,
        action: PriorityNotificationUIAction,
    ) {
        // Other screens are told about the change first. The ID then leaves the in-progress set,
        // the item is hidden and the success message is set.
        broadcastPIUpdatedEvent()
        updateNotificationInProgressAction(
            notificationID = notificationID,
            isInProgress = false,
        )
        // For example, {"a"} plus "b" gives a new set {"a","b"}; the pager flow re-filters and the
        // "b" card disappears.
        removedNotificationsFlow.value += notificationID
        _uiState.value = _uiState.value.copy(
            userMessage = action.getSuccessUserMessage(),
        )
    }

    override fun onPNActionFailure(
        notificationID: String,
        exception: Exception,
    ) {
        updateNotificationInProgressAction(
            notificationID = notificationID,
            isInProgress = false,
        )
        _uiState.value = _uiState.value.copy(
            userMessage = UserMessage.MessageResource(
                messageID = if (exception.isNetworkError()) {
                    R.string.no_network_message
                } else {
                    R.string.something_went_wrong_please_try_again
                },
                style = SnackBarStyle.ERROR,
            ),
        )
    }

    private fun updateNotificationInProgressAction(
        notificationID: String,
        isInProgress: Boolean,
    ) {
        // The current set is copied, so the new state gets a separate set instance. For example,
        // {"x"} with "y" in progress becomes {"x","y"}. Removing an absent ID such as "z" leaves
        // the contents unchanged.
        val updatedNotificationActionsInProgress =
            uiState.value.inProgressNotificationsActions.toMutableSet()
        if (isInProgress) {
            updatedNotificationActionsInProgress.add(notificationID)
        } else {
            updatedNotificationActionsInProgress.remove(notificationID)
        }
        _uiState.value = _uiState.value.copy(
            inProgressNotificationsActions = updatedNotificationActionsInProgress,
        )
    }

    companion object {
        /**
         * Used as both the page size and the initial load size.
         */
        private const val PAGE_SIZE = 10
    }
}
