/*
 * Drives the home screen: it loads the session and header, then the dashboard, then streams each
 * widget's data into one UI state. A load cancels earlier load and widget jobs, fetches a fresh
 * session, maps the header, initializes the three widget event handlers and requests the
 * dashboard. Each widget result updates the content data, and failed widgets are tracked so they
 * can be retried. State goes only through setUiData; computed getters read the current value, and
 * a copy of absent content data is dropped, so most updates only apply once content is in the Data
 * state.
 */
package evvelin.features.home.ui.home.viewmodel

import androidx.lifecycle.viewModelScope
import evvelin.features.home.data.model.Dashboard
import evvelin.features.home.data.model.Widget
import evvelin.features.home.data.model.Widget.Name.BIRTHDAY
import evvelin.features.home.data.model.Widget.Name.NEW_HIRES
import evvelin.features.home.data.model.Widget.Name.PRIORITY_INBOX
import evvelin.features.home.data.model.Widget.Name.TEAM_TIME_OFF
import evvelin.features.home.data.model.Widget.Name.WORK_ANNIVERSARIES
import evvelin.features.home.data.model.WidgetDataResponse
import evvelin.features.home.domain.model.DashboardWidgetResponse
import evvelin.features.home.domain.usecase.GetDashboardUseCase
import evvelin.features.home.domain.usecase.GetDashboardWidgetDatasUseCase
import evvelin.features.home.ui.home.helper.mapper.HomeHeaderUIMapper
import evvelin.features.home.ui.home.helper.mapper.HomeWidgetUIMapper
import evvelin.features.home.ui.home.model.CelebrationWidgetTypeUIModel
import evvelin.features.home.ui.home.model.CelebrationWidgetUIModel
import evvelin.features.home.ui.home.model.HomeCelebrationEvent
import evvelin.features.home.ui.home.model.HomeCommonEvent
import evvelin.features.home.ui.home.model.HomeContentLoadingMode
import evvelin.features.home.ui.home.model.HomeContentUIData
import evvelin.features.home.ui.home.model.HomeEvent
import evvelin.features.home.ui.home.model.HomeHeaderEvent
import evvelin.features.home.ui.home.model.HomeHeaderUIData
import evvelin.features.home.ui.home.model.HomePriorityInboxEvent
import evvelin.features.home.ui.home.model.HomeSideEffect
import evvelin.features.home.ui.home.model.HomeTeamTimeOffEvent
import evvelin.features.home.ui.home.model.HomeUIState
import evvelin.features.home.ui.home.model.PriorityInboxUIModel
import evvelin.features.home.ui.home.model.TeamTimeOffUIModel
import evvelin.features.home.ui.home.viewmodel.eventhandler.CelebrationWidgetEventHandler
import evvelin.features.home.ui.home.viewmodel.eventhandler.HomeEventHandlerListener
import evvelin.features.home.ui.home.viewmodel.eventhandler.PriorityInboxWidgetEventHandler
import evvelin.features.home.ui.home.viewmodel.eventhandler.TeamTimeOffWidgetEventHandler
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.data.model.common.UserAbility
import evvelin.libraries.common.business.data.model.common.hasAbility
import evvelin.libraries.common.business.domain.core.FlowResult
import evvelin.libraries.common.business.domain.core.Result
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModelV2
import evvelin.libraries.common.core.ui.model.UIState
import evvelin.libraries.common.ui.helper.extension.kotlin.exhaustive
import evvelin.libraries.common.ui.helper.extension.kotlin.isNetworkError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Also acts as the listener for the widget event handlers, giving them its coroutine scope, the
 * current state and ways to update state or emit side effects.
 */
class HomeViewModel(
    private val sessionInteractor: SessionInteractor,
    private val getDashboardUseCase: GetDashboardUseCase,
    private val getDashboardWidgetDatasUseCase: GetDashboardWidgetDatasUseCase,
    private val headerMapper: HomeHeaderUIMapper,
    private val homeWidgetUIMapper: HomeWidgetUIMapper,
    private val priorityInboxWidgetEventHandler: PriorityInboxWidgetEventHandler,
    private val teamTimeOffWidgetEventHandler: TeamTimeOffWidgetEventHandler,
    private val celebrationWidgetEventHandler: CelebrationWidgetEventHandler
) : EvveLinBaseViewModelV2<HomeUIState, HomeEvent, HomeSideEffect>(),
    HomeEventHandlerListener {

    // region Properties

    private var loadJob: Job? = null
    /**
     * Holds the collection of widget data started by loadWidgets; cancelling it before a new load
     * or retry stops stale results from reaching the state.
     */
    private var widgetsJob: Job? = null
    /**
     * Set by every load before the event handlers are initialized; the header navigation handlers
     * read it, so they need a load to have got past getSession.
     */
    private lateinit var session: SessionResponse.Session

    // endregion

    init {
        // The screen starts with a full load that shows the Loading state.
        load(LoadMode.INITIAL)
    }

    // region Functions (Public)

    override val initialState: HomeUIState get() = HomeUIState()

    /**
     * Routes each event group to a local handler or to the matching widget event handler.
     */
    override fun handleEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.Common -> handleCommonEvent(event.event)
            is HomeEvent.Header -> handleHeaderEvent(event.event)
            is HomeEvent.PriorityInbox -> handlePriorityInboxEvent(event.event)
            is HomeEvent.TeamTimeOff -> handleTeamTimeOffEvent(event.event)
            is HomeEvent.Celebration -> handleCelebrationEvent(event.event)
        }
    }

    // endregion

    // region Functions (Private)

    private fun handleCommonEvent(event: HomeCommonEvent) {
        when (event) {
            // A resume may start a background refresh after a short delay.
            HomeCommonEvent.ViewResumed -> onViewResumed()
            HomeCommonEvent.SwipeRefresh -> onSwipeRefresh()
            HomeCommonEvent.Reload -> onReload()
            // Reloads only widgets recorded as failed, not the whole dashboard.
            HomeCommonEvent.RetryFailedWidgets -> retryFailedWidgets()
            HomeCommonEvent.UserMessageShown -> onUserMessageShown()
        }
    }

    /**
     * The handler has been initialized with the session and this listener during the latest load.
     */
    private fun handleCelebrationEvent(event: HomeCelebrationEvent) {
        celebrationWidgetEventHandler.handleEvent(event)
    }

    private fun handleHeaderEvent(event: HomeHeaderEvent) {
        when (event) {
            HomeHeaderEvent.UserImageClicked -> onUserImageClicked()
            HomeHeaderEvent.SearchIconClicked -> onSearchIconClicked()
            HomeHeaderEvent.NotificationIconClicked -> onNotificationIconClicked()
        }
    }

    /**
     * The notification screen gets the user and domain and the three job and ATS abilities, worked
     * out from the current session each time.
     */
    private fun onNotificationIconClicked() {
        viewModelScope.launch {
            _sideEffect.send(
                HomeSideEffect.NavigateToNotificationScreen(
                    userID = session.user.id,
                    domain = session.account.fullDomain,
                    canUpdateJobs = session.user.hasAbility(UserAbility.UPDATE_JOBS),
                    canViewAllJobs = session.user.hasAbility(UserAbility.VIEW_ALL_JOBS),
                    canManageATS = session.user.hasAbility(UserAbility.MANAGE_ATS))
            )
        }
    }

    private fun onUserImageClicked() {
        viewModelScope.launch {
            _sideEffect.send(
                HomeSideEffect.NavigateToProfileScreen(
                    userID = session.user.id,
                    domain = session.account.fullDomain
                )
            )
        }
    }

    private fun onSearchIconClicked() {
        viewModelScope.launch {
            _sideEffect.send(
                HomeSideEffect.NavigateToSearchScreen(
                    userID = session.user.id,
                    domain = session.account.fullDomain
                )
            )
        }
    }

    private fun handlePriorityInboxEvent(event: HomePriorityInboxEvent) {
        priorityInboxWidgetEventHandler.handleEvent(event)
    }

    private fun handleTeamTimeOffEvent(event: HomeTeamTimeOffEvent) {
        teamTimeOffWidgetEventHandler.handleEvent(event)
    }

    /**
     * Runs on each load, after the session is fetched, so each handler gets the newest session and
     * this listener.
     */
    private fun initializeEventHandlers() {
        priorityInboxWidgetEventHandler.initialize(session, this)
        teamTimeOffWidgetEventHandler.initialize(this)
        celebrationWidgetEventHandler.initialize(session, this)
    }

    private fun load(mode: LoadMode) {
        // Only the newest load may write the session and header. Cancelling stops this
        // coroutine and any widget collection started earlier by loadWidgets.
        loadJob?.cancel()
        widgetsJob?.cancel()
        loadJob = viewModelScope.launch {
            // Called before the session request, so the Loading or refresh indicator shows during
            // the whole load.
            updateLoadingMode(mode)
            session = sessionInteractor.getSession(forceRefresh = true)
            val user = session.user
            val data: HomeHeaderUIData = headerMapper.invoke(user)
            // Handlers are initialized before the header is published, so widget events from the
            // new state already see the new session.
            initializeEventHandlers()
            setUiData(uiData.copy(header = data))
            loadContent()
        }
    }

    /**
     * Only Success and Error lead anywhere; any other Result leaves the content as it is, which
     * after an INITIAL load means it stays Loading.
     */
    private suspend fun loadContent() {
        when (val result = getDashboardUseCase.invoke(Unit)) {
            is Result.Success -> loadDashboardSuccess(result.data)
            is Result.Error -> loadDashboardFailure(result.exception)
            else -> {}
        }
    }

    /**
     * Replaces the whole content, including widgets already shown, with an Error that carries
     * whether the cause was a network error.
     */
    private fun loadDashboardFailure(e: Exception) {
        setContentState(UIState.Error(e.isNetworkError()))
    }

    private fun loadDashboardSuccess(dashboard: Dashboard) {
        loadWidgets(dashboard.widgets)
    }

    /**
     * Keeps one entry for each widget id: an earlier entry is dropped and the widget added at the
     * end. For example, failed [A, B] with A failing again becomes [B, A].
     */
    private fun loadWidgetFailure(widget: Widget) {
        val widgetsFailedToLoad = contentData?.widgetsFailedToLoad?.filter { it.id != widget.id }?.toMutableList() ?: mutableListOf()
        widgetsFailedToLoad.add(widget)
        setContentData(contentData?.copy(widgetsFailedToLoad = widgetsFailedToLoad))
    }

    /**
     * A success first removes the widget from the failed list, then maps the response and places
     * it by widget name; names not listed are ignored.
     */
    private suspend fun loadWidgetSuccess(widget: Widget, response: WidgetDataResponse) {
        contentData?.widgetsFailedToLoad?.let { failed ->
            setContentData(contentData?.copy(widgetsFailedToLoad = failed.filter { it.id != widget.id }))
        }
        val input = HomeWidgetUIMapper.Input(widget = widget, response = response)
        val model = homeWidgetUIMapper.invoke(input)
        when (widget.nameEnum) {
            PRIORITY_INBOX -> setPriorityInboxModel(model as PriorityInboxUIModel?)
            TEAM_TIME_OFF -> setTeamTimeOffModel(model as TeamTimeOffUIModel?)
            // All three celebration kinds share one combined model, merged by widget id.
            BIRTHDAY, WORK_ANNIVERSARIES, NEW_HIRES -> {
                updateCelebrationWidget(widget, (model as CelebrationWidgetTypeUIModel?))
            }
            else -> {}
        }
    }

    /**
     * Cancels any earlier widget stream so that a retry or reload replaces it.
     */
    private fun loadWidgets(widgets: List<Widget>) {
        widgetsJob?.cancel()
        widgetsJob = viewModelScope.launch {
            // onCompletion skips loadWidgetsCompleted on cancellation, so a replaced stream cannot
            // mark loading as finished. It still runs on normal end or on another exception.
            getDashboardWidgetDatasUseCase.invoke(GetDashboardWidgetDatasUseCase.Param(widgets))
                .onCompletion { cause -> if (cause !is CancellationException) loadWidgetsCompleted() }
                .collect { loadWidgetsResult(it) }
        }
    }

    private fun loadWidgetsCompleted() {
        setContentData(contentData?.copy(loadingMode = HomeContentLoadingMode.NOT_LOADING))
    }

    /**
     * An error for the whole stream replaces the content with Error, unlike a single widget error,
     * which only adds to the failed list.
     */
    private fun loadWidgetsFailure(e: Exception) {
        setContentState(UIState.Error(e.isNetworkError()))
    }

    private suspend fun loadWidgetsResult(result: FlowResult<DashboardWidgetResponse>) {
        when (result) {
            is FlowResult.Success -> onReceivedResponseFromLoadWidgets(result.data)
            is FlowResult.Error -> loadWidgetsFailure(result.exception)
            is FlowResult.Loading -> {}
        }.exhaustive
    }

    /**
     * Content is not Data after an INITIAL load (it is Loading), so the first widget result
     * creates empty content data; without this, every later copy would be dropped.
     */
    private suspend fun onReceivedResponseFromLoadWidgets(response: DashboardWidgetResponse) {
        if (contentData == null) setContentData(HomeContentUIData())
        when (val result = response.result) {
            is Result.Success -> loadWidgetSuccess(response.widget, result.data)
            is Result.Error -> loadWidgetFailure(response.widget)
            else -> {}
        }
    }

    /**
     * INITIAL replaces the shown content with Loading, while swipe and background refreshes keep
     * it and only change its loading mode.
     */
    private fun onReload() {
        load(LoadMode.INITIAL)
    }

    private fun onSwipeRefresh() {
        load(LoadMode.SWIPE_REFRESH)
    }

    /**
     * Clears the message once the view has shown it, so it is not shown again.
     */
    private fun onUserMessageShown() {
        setUiData(uiData.copy(userMessage = null))
    }

    /**
     * Each resume starts its own delayed check. After 500 ms a refresh starts only if content is
     * Data and not loading, so Loading, Error or a refresh already running stop it.
     */
    private fun onViewResumed() {
        viewModelScope.launch {
            delay(DELAY_BEFORE_BACKGROUND_REFRESH)
            if (contentData?.loadingMode == HomeContentLoadingMode.NOT_LOADING) {
                load(LoadMode.BACKGROUND_REFRESH)
            }
        }
    }

    /**
     * Sets LOADING before restarting the stream; the finished stream later sets NOT_LOADING.
     * Widgets that succeed are taken out of the failed list one by one.
     */
    private fun retryFailedWidgets() {
        val widgetsFailedToLoad = contentData?.widgetsFailedToLoad
        if (!widgetsFailedToLoad.isNullOrEmpty()) {
            setContentData(contentData?.copy(loadingMode = HomeContentLoadingMode.LOADING))
            loadWidgets(widgetsFailedToLoad)
        }
    }

    private fun setPriorityInboxModel(model: PriorityInboxUIModel?) {
        setContentData(contentData?.copy(priorityInbox = model))
    }

    private fun setTeamTimeOffModel(model: TeamTimeOffUIModel?) {
        setContentData(contentData?.copy(teamTimeOff = model))
    }

    /**
     * Merges one celebration widget into the combined model. For example, with [birthday id 1, new
     * hires id 3] and NEW_HIRES selected, a work anniversary id 2 gives [birthday, new hires,
     * anniversary] and keeps NEW_HIRES. A null model for id 3 gives [birthday, anniversary], and
     * the selection falls back to the first entry, birthday.
     */
    private fun updateCelebrationWidget(widget: Widget, model: CelebrationWidgetTypeUIModel?) {
        val celebrationModel = celebrationModel
        val updatedModel = if (celebrationModel != null) {
            val widgetDatas = celebrationModel.widgetData
                    .filter { it.widgetId != widget.id }
                    .toMutableList()
                .apply { model?.let(::add) }
                .toList()
            // Once every celebration widget is gone or empty, the celebration model becomes null.
            if (widgetDatas.isEmpty().not()) {
                val selectedWidgetName = if (widgetDatas.any { it.widgetName == celebrationModel.selectedWidgetName }) {
                    celebrationModel.selectedWidgetName
                } else {
                    widgetDatas.first().widgetName
                }
                CelebrationWidgetUIModel(
                    widgetData = widgetDatas,
                    selectedWidgetName = selectedWidgetName
                )
            } else null
        } else if (model != null) CelebrationWidgetUIModel(listOf(model), widget.nameEnum) else null
        setCelebrationModel(updatedModel)
    }

    private fun setCelebrationModel(model: CelebrationWidgetUIModel?) {
        setContentData(contentData?.copy(celebration = model))
    }

    /**
     * Swipe and background refreshes change only existing content data; while content is Loading
     * or Error, they leave the state unchanged.
     */
    private fun updateLoadingMode(mode: LoadMode) {
        when (mode) {
            LoadMode.INITIAL -> setContentState(UIState.Loading)
            LoadMode.SWIPE_REFRESH -> setContentData(contentData?.copy(loadingMode = HomeContentLoadingMode.SWIPE_REFRESH))
            LoadMode.BACKGROUND_REFRESH -> setContentData(contentData?.copy(loadingMode = HomeContentLoadingMode.BACKGROUND_REFRESH))
        }
    }

    // endregion

    // region Enums

    enum class LoadMode {
        /**
         * Shows full-screen Loading and drops any content already shown.
         */
        INITIAL,
        /**
         * Keeps the content and marks it as refreshing from a user swipe.
         */
        SWIPE_REFRESH,
        /**
         * Keeps the content and refreshes without a user action, started after a resume.
         */
        BACKGROUND_REFRESH
    }

    // endregion

    // region Properties (Computed)

    private val celebrationModel: CelebrationWidgetUIModel?
        get() = contentData?.celebration

    /**
     * Null unless the content is in the Data state.
     */
    private val contentData: HomeContentUIData?
        get() {
            val content = uiData.content
            return (content as? UIState.Data<HomeContentUIData>)?.data
        }

    private val contentState: UIState<HomeContentUIData, Boolean>
        get() = uiData.content

    private val priorityInboxModel: PriorityInboxUIModel?
        get() = contentData?.priorityInbox

    private val teamTimeOffModel: TeamTimeOffUIModel?
        get() = contentData?.teamTimeOff

    /**
     * Always read fresh from the state flow, so every copy builds on the latest state.
     */
    private val uiData: HomeUIState
        get() = uiState.value


    // endregion

    // region HomeEventHandlerListener

    override val coroutineScope: CoroutineScope
        get() = viewModelScope

    /**
     * Lets widget handlers read the whole current state and return a copy through updateState.
     */
    override val state: HomeUIState
        get() = uiData

    /**
     * Launches so that handlers can emit side effects without calling from a coroutine.
     */
    override fun sendSideEffect(sideEffect: HomeSideEffect) {
        viewModelScope.launch { _sideEffect.send(sideEffect) }
    }

    override fun updateState(state: HomeUIState) {
        setUiData(state)
    }

    // endregion

    // region Support

    private fun setContentData(data: HomeContentUIData?) {
        // A null argument is ignored, so copying absent content data never changes the state.
        data?.let {
            setUiData(uiData.copy(content = UIState.Data(it)))
        }
    }

    /**
     * Replaces the whole content slot, whether it is Loading, Error or Data.
     */
    private fun setContentState(state: UIState<HomeContentUIData, Boolean>?) {
        state?.let {
            setUiData(uiData.copy(content = it))
        }
    }

    /**
     * The only place that writes the state flow.
     */
    private fun setUiData(state: HomeUIState) {
        _uiState.value = state
    }

    // endregion

    // region Constants

    companion object {
        /**
         * In milliseconds; a resume waits this long before it checks whether a refresh can start.
         */
        const val DELAY_BEFORE_BACKGROUND_REFRESH = 500L
    }

    // endregion

}
