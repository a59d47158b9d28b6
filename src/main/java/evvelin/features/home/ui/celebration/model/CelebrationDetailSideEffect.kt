/*
 * One-off results of handling detail screen events: opening an email draft, opening an employee's
 * detail screen or going back.
 */
package evvelin.features.home.ui.celebration.model

sealed interface CelebrationDetailSideEffect {
    data class NavigateToEmailScreen(val emailId: String, val subject: String) : CelebrationDetailSideEffect
    data class NavigateToEmployeeDetailScreen(
        val selectedUserId: String,
        val currentUserId: String,
        val formId: String,
        val domainName: String
    ) : CelebrationDetailSideEffect

    object NavigateBack : CelebrationDetailSideEffect
}
