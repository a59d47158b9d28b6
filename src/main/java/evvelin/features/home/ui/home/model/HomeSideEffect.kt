/*
 * Navigation requests that the home screen emits as one-off side effects. Each data class carries
 * the arguments its destination needs, and the two objects carry none.
 */
package evvelin.features.home.ui.home.model

import evvelin.features.home.data.model.Widget
import evvelin.features.home.ui.priorityinbox.model.PriorityNotificationNavigationAction

sealed interface HomeSideEffect {
    data class NavigateToProfileScreen(
        val userID: String,
        val domain: String
    ) : HomeSideEffect

    data class NavigateToSearchScreen(
        val userID: String,
        val domain: String
    ) : HomeSideEffect

    /**
     * Besides user and domain, carries three Boolean flags for job and ATS permissions to the
     * notification screen.
     */
    data class NavigateToNotificationScreen(
        val userID: String,
        val domain: String,
        val canUpdateJobs: Boolean,
        val canViewAllJobs: Boolean,
        val canManageATS: Boolean

    ) : HomeSideEffect

    data class NavigateToPriorityInboxEntityScreen(
        val action: PriorityNotificationNavigationAction
    ) : HomeSideEffect

    object NavigateToPriorityInboxDetailScreen : HomeSideEffect

    object NavigateToTimeTimeOffScreen : HomeSideEffect

    /**
     * Carries the selected widget name along with every available widget name, each mapped to a
     * string, so the detail screen receives the full set and not just the one picked.
     */
    data class NavigateToCelebrationDetailScreen(
        val selectedWidgetName: Widget.Name,
        val availableWidgets: Map<Widget.Name, String>
    ) : HomeSideEffect

    data class NavigateToEmailScreen(
        val emailId: String,
        val subject: String
    ) : HomeSideEffect

    /**
     * Holds both the selected user's ID and the current user's ID as separate fields, so the two
     * can differ.
     */
    data class NavigateToEmployeeDetailScreen(
        val selectedUserId: String,
        val currentUserId: String,
        val formId: String,
        val domainName: String
    ) : HomeSideEffect
}
