/*
 * Returns true once loadingMode leaves LOADING and no widget has content; an Empty priority inbox
 * counts as absent.
 */
package evvelin.features.home.ui.home.model

fun HomeContentUIData.isAllWidgetsEmpty(): Boolean =
    (loadingMode != HomeContentLoadingMode.LOADING) &&
            (priorityInbox == null || priorityInbox.data == PriorityInboxUIData.Empty) &&
            teamTimeOff == null && celebration == null
