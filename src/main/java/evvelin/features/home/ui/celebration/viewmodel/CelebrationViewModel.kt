/*
 * Drives a celebration detail screen: after the session is fetched on creation, it builds one
 * paged user list per available widget and publishes a UI state whose model records the selected
 * widget. Events arrive through handleEvent. Some update that state (switching widget, clearing a
 * message); others send one-off side effects for email, employee detail and back navigation,
 * tracking analytics along the way. The state stays null until loading finishes, so any earlier
 * copy-based update yields null and the uiData setter drops it. The handler that reads session
 * relies on loadSession having assigned it first.
 */
package evvelin.features.home.ui.celebration.viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import evvelin.features.home.data.model.CelebrationWidgetData
import evvelin.features.home.data.model.Widget
import evvelin.features.home.domain.interactor.HomeInteractor
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationDetailMapper
import evvelin.features.home.ui.celebration.helper.mapper.CelebrationUserUIMapper
import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper
import evvelin.features.home.ui.celebration.model.ActivityCelebrationDetailArgs
import evvelin.features.home.ui.celebration.model.CelebrationDetailEvent
import evvelin.features.home.ui.celebration.model.CelebrationDetailSideEffect
import evvelin.features.home.ui.celebration.model.CelebrationDetailUIState
import evvelin.features.home.ui.celebration.model.CelebrationWidgetDetailUIModel
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.celebration.model.getHeapName
import evvelin.features.home.ui.celebration.model.mailSubject
import evvelin.features.home.ui.common.analytics.HomeAnalyticsEvents
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.R
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.business.domain.interactor.session.SessionInteractor
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModelV2
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.model.UserMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CelebrationViewModel(
    private val application: Application,
    stateHandle: SavedStateHandle,
    private val sessionInteractor: SessionInteractor,
    private val homeInteractor: HomeInteractor,
    private val celebrationDetailMapper: CelebrationDetailMapper,
    private val celebrationUserUIMapper: CelebrationUserUIMapper,
    private val analytics: Analytics,
    private val celebrationHelper: CelebrationHelper
) : EvveLinBaseViewModelV2<
        CelebrationDetailUIState?,
        CelebrationDetailEvent,
        CelebrationDetailSideEffect>() {

    /**
     * Read once at construction; availableWidgets maps each widget name to the block id used to
     * fetch that widget's users.
     */
    private val args = ActivityCelebrationDetailArgs.fromSavedStateHandle(stateHandle)
    /**
     * Assigned only inside loadSession's coroutine; reading it before getSession returns throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var session: SessionResponse.Session

    init {
        loadSession()
    }

    /**
     * A null starting state means the screen has no content until loadData assigns uiData.
     */
    override val initialState: CelebrationDetailUIState? get() {
        return null
    }

    private fun loadSession() {
        // loadData runs in the same coroutine after getSession returns, so session is set before
        // any widget is built.
        viewModelScope.launch {
            session = sessionInteractor.getSession()
            loadData()
        }
    }

    private suspend fun loadData() {

        val selectedWidget = args.selectedWidget
        val celebrationWidgetPagerArgsMap = args.availableWidgets

        // One AvailableWidget per map entry, each with its own pager flow; two entries give two
        // widgets whose pages load only when their flow is collected.
        val mappedCelebrationWidgetData = celebrationWidgetPagerArgsMap.map {
            val blockId = it.value
            val name = it.key
            val pager = getCelebrationUsersPager(it)
            CelebrationDetailMapper.Input.AvailableWidget(name, blockId, pager)
        }

        val input = CelebrationDetailMapper.Input(
            selectedWidget,
            mappedCelebrationWidgetData
        )

        val celebrationWidgetDetailUiModel = celebrationDetailMapper.invoke(input)

        // The first non-null assignment; from here on, the copy-based updates in the handlers take
        // effect.
        uiData = CelebrationDetailUIState(
            celebrationWidgetDetailUIModel = celebrationWidgetDetailUiModel
        )
    }

    override fun handleEvent(event: CelebrationDetailEvent) {
        when (event) {
            is CelebrationDetailEvent.MailToIconClicked -> {
                mailToIconClicked(event.widgetUserUIModel)
            }
            is CelebrationDetailEvent.CelebrationUserItemClicked -> {
                onSelectedUserDetail(event.widgetUserUIModel)
            }

            is CelebrationDetailEvent.CelebrationWidgetClicked -> {
                onCelebrationWidgetSelected(event.widgetName)
            }
            is CelebrationDetailEvent.NavigationIconClicked -> {
                onNavigationIconClicked()
            }
            is CelebrationDetailEvent.UserMessageShown -> {
                onUserMessageShown()
            }
        }

    }

    private fun mailToIconClicked(widgetUserUIModel: WidgetUserUIModel) {
        viewModelScope.launch {
            val emailId = widgetUserUIModel.userEmail
            if (emailId != null) {
                // The subject comes from the selected widget's name; if the model or its selected
                // name is null, an empty subject is sent.
                val mailSubject = celebrationModel?.selectedWidgetName?.mailSubject(
                    application.applicationContext,
                    widgetUserUIModel,
                    celebrationHelper
                ) ?: ""
                _sideEffect.send(
                    CelebrationDetailSideEffect.NavigateToEmailScreen(emailId, mailSubject)
                )
            } else {
                // With no email address, an error snackbar is shown through the state instead of a
                // side effect; it stays until the UI reports UserMessageShown.
                val userMessage = UserMessage.MessageResource(
                    R.string.something_went_wrong,
                    SnackBarStyle.ERROR
                )
                uiData = uiData?.copy(userMessage = userMessage)
            }

            // Tracked whether or not an email address was present.
            celebrationModel?.selectedWidgetName?.let {
                analytics.track(HomeAnalyticsEvents.celebrationMail(it.getHeapName()))
            }
        }
    }

    private fun getCelebrationUsersPager(
        entry: Map.Entry<Widget.Name, String>
    ): Flow<PagingData<WidgetUserUIModel>> {
        val config = createPagingConfig()
        // The factory is called on every refresh, creating a fresh paging source for this entry's
        // block id; cachedIn sits before map, so the raw pages are shared within viewModelScope
        // and the UI mapping runs on each collection.
        return Pager(
            config = config,
            pagingSourceFactory = {
                homeInteractor.getCelebrationDetailPagingSource(entry.value)
            }
        ).flow.cachedIn(viewModelScope)
            .map {
                mapPagingDataToUIModel(
                    it,
                    entry.key
                )
            }
    }

    private fun createPagingConfig(): PagingConfig {
        // Setting initialLoadSize to PAGE_SIZE makes the first load fetch 10 items rather than
        // Paging's default of three pages.
        return PagingConfig(
            pageSize = PAGE_SIZE,
            initialLoadSize = PAGE_SIZE
        )
    }

    private fun mapPagingDataToUIModel(
        pagingData: PagingData<CelebrationWidgetData>,
        widgetName: Widget.Name
    ): PagingData<WidgetUserUIModel> {
        // Each item is mapped together with its widget name so the UI model knows which
        // celebration it belongs to.
        return pagingData.map {
            celebrationUserUIMapper.invoke(CelebrationUserUIMapper.Input(it, widgetName))
        }
    }

    private fun onCelebrationWidgetSelected(widgetName: Widget.Name) {
        // Does nothing while the model is null; otherwise the celebrationModel setter writes the
        // copy back into uiData.
        celebrationModel?.apply {
            val updatedCelebrationModel = copy(selectedWidgetName = widgetName)
            celebrationModel = updatedCelebrationModel
        }

        // Tracks the newly selected widget's name.
        celebrationModel?.selectedWidgetName?.let {
            analytics.track(HomeAnalyticsEvents.celebrationViewed(it.getHeapName()))
        }
    }

    private fun onNavigationIconClicked() {
        viewModelScope.launch {
            _sideEffect.send(
                CelebrationDetailSideEffect.NavigateBack
            )
        }
    }

    private fun onSelectedUserDetail(widgetUserUIModel: WidgetUserUIModel) {
        viewModelScope.launch {
            // These session reads throw if a user is clicked before loadSession has finished.
            val userId = session.user.id
            val employeeFormId = session.account.employeeForm.id
            val fullDomain = session.account.fullDomain
            _sideEffect.send(
                CelebrationDetailSideEffect.NavigateToEmployeeDetailScreen(
                    widgetUserUIModel.userId,
                    userId,
                    employeeFormId,
                    fullDomain
                )
            )

            celebrationModel?.selectedWidgetName?.let {
                analytics.track(HomeAnalyticsEvents.celebrationUser(it.getHeapName()))
            }
        }
    }

    private fun onUserMessageShown() {
        // Clearing the message keeps the snackbar from reappearing when the state is next emitted.
        uiData = uiData?.copy(userMessage = null)
    }

    /**
     * A view of the model held in uiData; assigning null is ignored.
     */
    private var celebrationModel: CelebrationWidgetDetailUIModel?
        get() {
            return uiData?.celebrationWidgetDetailUIModel
        }
        private set(value) {
            if (value != null)
                uiData = uiData?.copy(celebrationWidgetDetailUIModel = value)
        }

    /**
     * Backed by _uiState; a null assignment is ignored, so once loaded the state can never return
     * to null.
     */
    private var uiData: CelebrationDetailUIState?
        get() {
            return _uiState.value
        }
        private set(value) {
            if (value != null)
                _uiState.value = value
        }

    companion object {
        /**
         * Used as both the page size and the initial load size.
         */
        private const val PAGE_SIZE = 10
    }
}
