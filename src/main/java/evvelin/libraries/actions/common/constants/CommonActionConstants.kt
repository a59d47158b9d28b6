/*
 * Holds the action strings that select each common screen and the extra keys that CommonActions
 * uses for the user ID and domain.
 */
package evvelin.libraries.actions.common.constants

object CommonActionConstants {

    const val ACTION_COMMON_NOTIFICATION_SCREEN: String = "action.common.notification.open"

    const val ACTION_COMMON_SEARCH_SCREEN: String = "action.common.search.open"

    const val ACTION_COMMON_PROFILE_SCREEN: String = "action.common.profile.open"

    const val KEY_USER_ID = "user_Id"

    const val KEY_DOMAIN_NAME = "domain_name"
}
