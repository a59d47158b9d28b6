/*
 * Handles the home screen's celebration-widget events. handleEvent routes each event to a private
 * handler. The handlers read the current HomeUIState from the listener, write changed copies back
 * through updateState, and send navigation side effects. Most handlers also record an analytics
 * event named after the currently selected widget. initialize must run before any event, since
 * session and listener are lateinit and reading them earlier throws. State changes only take
 * effect while the content is UIState.Data with a celebration model.
 */
package evvelin.features.home.ui.home.viewmodel.eventhandler

import android.app.Application
import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.celebration.helper.utility.CelebrationHelper
import evvelin.features.home.ui.celebration.model.getHeapName
import evvelin.features.home.ui.celebration.model.mailSubject
import evvelin.features.home.ui.celebration.model.WidgetUserUIModel
import evvelin.features.home.ui.common.analytics.HomeAnalyticsEvents
import evvelin.features.home.ui.home.model.CelebrationWidgetUIModel
import evvelin.features.home.ui.home.model.HomeCelebrationEvent
import evvelin.features.home.ui.home.model.HomeContentUIData
import evvelin.features.home.ui.home.model.HomeSideEffect
import evvelin.features.home.ui.home.model.HomeUIState
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.data.model.common.SessionResponse
import evvelin.libraries.common.core.ui.model.UIState
import evvelin.libraries.common.ui.R
import evvelin.libraries.common.ui.helper.util.android.SnackBarStyle
import evvelin.libraries.common.ui.model.UserMessage

class CelebrationWidgetEventHandler(
    private val application: Application,
    private val analytics: Analytics,
    private val celebrationHelper: CelebrationHelper
) {

    /**
     * Only onSelectedUserDetail reads this, to get the user id, form id and domain.
     */
    private lateinit var session: SessionResponse.Session

    private lateinit var listener: HomeEventHandlerListener

    /**
     * Navigates to email only when the user has an email address. The subject is built from the
     * selected widget name, and it is an empty string when there is no celebration model or no
     * selection. Without an email, the handler puts an error message into the state and does not
     * navigate. The analytics event is tracked in both cases.
     */
    private fun mailToIconClicked(model: WidgetUserUIModel) {
        val email = model.userEmail

        if (email != null) {
            val subject = getCelebrationModel()?.selectedWidgetName?.let {
                val context = application.applicationContext
                it.mailSubject(context, model, celebrationHelper)
            } ?: ""
            sendSideEffect(
                HomeSideEffect.NavigateToEmailScreen(
                    emailId = email,
                    subject = subject
                )
            )
        } else {
            val message = UserMessage.MessageResource(
                messageID = R.string.something_went_wrong,
                style = SnackBarStyle.ERROR,
            )
            // copy keeps the header and content and replaces only userMessage.
            setUiData(
                getUiData()
                    .copy(
                        userMessage = message
                    )
            )
        }

        getCelebrationModel()?.selectedWidgetName?.let {
            analytics.track(HomeAnalyticsEvents.homeCelebrationMail(it.getHeapName()))
        }
    }

    /**
     * Does nothing, including analytics, when there is no celebration model. The side effect
     * carries a map from widgetName to widgetId for every widget. With the sample types this gives
     * three entries: BIRTHDAY to 13302, WORK_ANNIVERSARIES to 13303 and NEW_HIRES to 13304.
     * associateBy keeps the last id if two widgets share a name.
     */
    private fun onCelebrationShowMoreClicked(fromWidgetName: Widget.Name) {
        getCelebrationModel()?.let { celebrationWidgetModel ->
            sendSideEffect(
                HomeSideEffect.NavigateToCelebrationDetailScreen(
                    selectedWidgetName = fromWidgetName,
                    availableWidgets = celebrationWidgetModel.widgetData
                        .associateBy(
                            keySelector = { it.widgetName },
                            valueTransform = { it.widgetId }
                        ),
                )
            )

            // Tracks under the selected widget name, which can differ from fromWidgetName.
            getCelebrationModel()?.selectedWidgetName?.let {
                analytics.track(HomeAnalyticsEvents.homeCelebrationShowMore(it.getHeapName()))
            }
        }
    }

    /**
     * Writes the new selection first and then reads it back, so analytics reports the name just
     * stored. If the content is not Data, the write does nothing and the read returns null, so
     * nothing is tracked.
     */
    private fun onCelebrationWidgetSelected(widgetName: Widget.Name) {
        getCelebrationModel()?.let { model ->
            setCelebrationModel(
                model.copy(
                    selectedWidgetName = widgetName
                )
            )
        }

        getCelebrationModel()?.selectedWidgetName?.let {
            analytics.track(HomeAnalyticsEvents.homeCelebrationViewed(it.getHeapName()))
        }
    }

    /**
     * Sends navigation even when there is no celebration model; only the analytics event needs
     * one.
     */
    private fun onSelectedUserDetail(selectedUserModel: WidgetUserUIModel) {
        sendSideEffect(
            HomeSideEffect.NavigateToEmployeeDetailScreen(
                selectedUserId = selectedUserModel.userId,
                currentUserId = session.user.id,
                formId = session.account.employeeForm.id,
                domainName = session.account.fullDomain
            )
        )
        getCelebrationModel()?.selectedWidgetName?.let {
            analytics.track(HomeAnalyticsEvents.homeCelebrationUser(it.getHeapName()))
        }
    }

    fun handleEvent(event: HomeCelebrationEvent) {
        when (event) {
            is HomeCelebrationEvent.MailToIconClicked -> mailToIconClicked(event.widgetUserUIModel)
            is HomeCelebrationEvent.ShowMoreClicked -> onCelebrationShowMoreClicked(event.fromWidgetName)
            is HomeCelebrationEvent.UserItemClicked -> onSelectedUserDetail(event.widgetUserUIModel)
            is HomeCelebrationEvent.WidgetClicked -> onCelebrationWidgetSelected(event.widgetName)
        }
    }

    fun initialize(
        session: SessionResponse.Session,
        listener: HomeEventHandlerListener
    ) {
        this.session = session
        this.listener = listener
    }

    /**
     * Returns null when the content is not UIState.Data or it has no celebration model.
     */
    private fun getCelebrationModel(): CelebrationWidgetUIModel? {
        return getContentData()?.celebration
    }

    private fun getContentData(): HomeContentUIData? {
        return (getUiData().content as? UIState.Data)?.data
    }

    /**
     * Reads listener.state on every call instead of caching it, so each step sees updates made by
     * earlier steps.
     */
    private fun getUiData(): HomeUIState = listener.state

    private fun sendSideEffect(sideEffect: HomeSideEffect) = listener.sendSideEffect(sideEffect)

    /**
     * Ignores null. Also writes nothing when the content is not Data, because getContentData then
     * returns null.
     */
    private fun setCelebrationModel(celebrationModel: CelebrationWidgetUIModel?) {
        celebrationModel?.let {
            setContentData(
                getContentData()
                    ?.copy(
                        celebration = celebrationModel
                    )
            )
        }
    }

    /**
     * Wraps the content back in UIState.Data and replaces only the content field of the current
     * state. A null argument leaves the state unchanged.
     */
    private fun setContentData(contentData: HomeContentUIData?) {
        contentData
            ?.let { UIState.Data(it) }
            ?.let { content ->
                setUiData(
                    getUiData()
                        .copy(
                            content = content
                        )
                )
            }
    }

    private fun setUiData(uiData: HomeUIState) = listener.updateState(uiData)
}
