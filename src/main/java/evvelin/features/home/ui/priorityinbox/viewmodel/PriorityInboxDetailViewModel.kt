/*
 * Records what happened while the priority inbox detail screen was open and reports it when the
 * user leaves. On creation it starts listening on the event bus for PID-updated broadcasts and
 * remembers in a flag whether any arrived. A back press sends that flag as a result in a side
 * effect that asks the screen to finish. The upcoming-tasks view is reported to analytics at most
 * once per view model instance, and the state type is Unit because this screen keeps no UI state
 * here.
 */
package evvelin.features.home.ui.priorityinbox.viewmodel

import androidx.lifecycle.viewModelScope
import evvelin.features.home.ui.common.analytics.HomeAnalyticsEvents
import evvelin.features.home.ui.priorityinbox.model.PIDBroadcastEvent
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailEvent
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailResult
import evvelin.features.home.ui.priorityinbox.model.PriorityInboxDetailSideEffect
import evvelin.libraries.analytics.core.Analytics
import evvelin.libraries.common.business.common.util.kotlin.eventbus.FTEventBus
import evvelin.libraries.common.core.ui.base.viewmodel.EvveLinBaseViewModelV2
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class PriorityInboxDetailViewModel(
    private val analytics: Analytics,
    private val ftEventBus: FTEventBus,
) : EvveLinBaseViewModelV2<Unit, PriorityInboxDetailEvent, PriorityInboxDetailSideEffect>() {
    /**
     * Declared above the init block so its false initializer runs before the listener starts; if
     * declared after, the initializer would run later than the launch.
     */
    private var isPrioirtyInboxUpdated = false

    init {
        registerForPIDBroadcastEvent()
    }

    private var isViewedUpcomingTasksEventTracked = false

    private fun onViewedUpcomingTasks() {
        // Repeated view reports from the screen still send the analytics event only once per
        // instance.
        if (!isViewedUpcomingTasksEventTracked) {
            analytics.track(HomeAnalyticsEvents.piDetailViewedUpcomingTasks())
            isViewedUpcomingTasksEventTracked = true
        }
    }

    override val initialState: Unit get() = Unit

    override fun handleEvent(event: PriorityInboxDetailEvent) {
        when (event) {
            is PriorityInboxDetailEvent.BackPressed -> onBackClicked()
            PriorityInboxDetailEvent.ViewedUpcomingTasks -> onViewedUpcomingTasks()
        }
    }

    private fun onBackClicked() {
        viewModelScope.launch {
            // Takes the flag's value at back-press time; broadcasts after this point do not change
            // a result already sent.
            val result = PriorityInboxDetailResult(isPrioirtyInboxUpdated)
            _sideEffect.send(PriorityInboxDetailSideEffect.SendResultAndFinishScreen(result))
        }
    }

    private fun registerForPIDBroadcastEvent() {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and any number of matching
            // events just leaves the flag true.
            ftEventBus.events
                .filter { it is PIDBroadcastEvent.PIDUpdatedBroadcastEvent }
                .collect {
                    isPrioirtyInboxUpdated = true
                }
        }
    }
}
