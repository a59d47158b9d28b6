/*
 * Turns multi-user-select bottom-sheet events into time-off apply analytics events sent through
 * analytics.track.
 */
package evvelin.features.timeoff.ui.apply.viewmodel

import evvelin.features.timeoff.ui.common.analytics.TimeOffAnalyticsEvents
import evvelin.libraries.common.ui.view.fragments.multiuserselect.MultiUserSelectBottomSheet

private fun TimeOffApplyViewModel.trackHeapEvent(heapEvent: MultiUserSelectBottomSheet.Event) {
    // Only DELETE_NOTIFIER and CUSTOM_EMAIL are tracked, and every other Event value falls to the
    // empty else branch and is ignored.
    when (heapEvent) {
        MultiUserSelectBottomSheet.Event.DELETE_NOTIFIER -> analytics.track(TimeOffAnalyticsEvents.applyDeleteNotifierEvent)
        MultiUserSelectBottomSheet.Event.CUSTOM_EMAIL -> analytics.track(TimeOffAnalyticsEvents.applyCustomEmailEvent)
        else -> {}
    }
}
