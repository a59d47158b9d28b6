/*
 * Builds the intents that open the notification, search and profile screens inside the app. Each
 * builder starts from internalIntent, which limits the intent to this package. It then adds the
 * user ID and domain under the keys in CommonActionConstants. The notification and search intents
 * also carry their args object under Args.KEY_ARGS, where the matching fromIntent reader looks for
 * it.
 */
package evvelin.libraries.actions.common

import android.content.Context

import evvelin.libraries.actions.base.Actions
import evvelin.libraries.actions.base.Args
import evvelin.libraries.actions.common.constants.CommonActionConstants
import evvelin.libraries.actions.common.model.NotificationArgs
import evvelin.libraries.actions.common.model.SearchArgs

object CommonActions : Actions() {

    fun openNotificationIntent(context: Context, args: NotificationArgs, userID: String, domain: String) =
        internalIntent(context, CommonActionConstants.ACTION_COMMON_NOTIFICATION_SCREEN)
            .putExtra(Args.KEY_ARGS, args)
            .putExtra(CommonActionConstants.KEY_USER_ID, userID)
            .putExtra(CommonActionConstants.KEY_DOMAIN_NAME, domain)

    fun openSearchIntent(context: Context, args: SearchArgs, userID: String, domain: String) =
        internalIntent(context, CommonActionConstants.ACTION_COMMON_SEARCH_SCREEN)
            .putExtra(Args.KEY_ARGS, args)
            .putExtra(CommonActionConstants.KEY_USER_ID, userID)
            .putExtra(CommonActionConstants.KEY_DOMAIN_NAME, domain)

    /**
     * The profile intent carries no KEY_ARGS extra, so reading it with createArgsFromIntent would
     * throw.
     */
    fun openProfileIntent(context: Context, userID: String, domain: String) =
        internalIntent(context, CommonActionConstants.ACTION_COMMON_PROFILE_SCREEN)
            .putExtra(CommonActionConstants.KEY_USER_ID, userID)
            .putExtra(CommonActionConstants.KEY_DOMAIN_NAME, domain)
}
