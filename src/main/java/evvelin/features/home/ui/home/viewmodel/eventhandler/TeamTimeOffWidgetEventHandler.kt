/*
 * Turns team time-off widget events into analytics tracking and, for the show-more click, a
 * navigation side effect passed to a listener. initialize must be called before any show-more
 * event, because sendSideEffect reads the lateinit listener and would otherwise throw.
 */
package evvelin.features.home.ui.home.viewmodel.eventhandler

import evvelin.features.home.ui.common.analytics.HomeAnalyticsEvents
import evvelin.features.home.ui.home.model.HomeSideEffect
import evvelin.features.home.ui.home.model.HomeTeamTimeOffEvent
import evvelin.libraries.analytics.core.Analytics

class TeamTimeOffWidgetEventHandler(private val analytics: Analytics) {

    private lateinit var listener: HomeEventHandlerListener
    /**
     * Per-instance flag so the viewed event is tracked at most once per handler, however many
     * times the widget is reported as viewed.
     */
    private var isViewedTeamTimeOffEventTracked = false

    private fun onTeamTimeOffShowMoreClicked() {
        analytics.track(HomeAnalyticsEvents.homeTeamTimeOffShowMoreClicked())
        sendSideEffect(HomeSideEffect.NavigateToTimeTimeOffScreen)
    }

    fun handleEvent(event: HomeTeamTimeOffEvent) {
        when (event) {
            is HomeTeamTimeOffEvent.ShowMoreClicked -> onTeamTimeOffShowMoreClicked()
            HomeTeamTimeOffEvent.ViewedTeamTimeOff -> {
                if (!isViewedTeamTimeOffEventTracked) {
                    analytics.track(HomeAnalyticsEvents.homeTeamTimeOffViewed())
                    isViewedTeamTimeOffEventTracked = true
                }
            }
        }
    }

    private fun sendSideEffect(sideEffect: HomeSideEffect) {
        listener.sendSideEffect(sideEffect)
    }

    fun initialize(listener: HomeEventHandlerListener) {
        this.listener = listener
    }
}
