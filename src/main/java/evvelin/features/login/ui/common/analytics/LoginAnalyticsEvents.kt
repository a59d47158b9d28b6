/*
 * Defines the login analytics events. Each one pairs a name from LoginAnalyticsConstants with an
 * optional property map.
 */
package evvelin.features.login.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsEvent

object LoginAnalyticsEvents {

    /**
     * A single shared instance with no properties.
     */
    val logoutEvent = AnalyticsEvent(
        name = LoginAnalyticsConstants.EVENT_LOGOUT
    )

    /**
     * Each construction builds a new event whose login_type property holds the given mode.
     */
    class LoginSuccessEvent(loginMode: String) : AnalyticsEvent(
        name = LoginAnalyticsConstants.EVENT_LOGIN_SUCCESS,
        properties = mapOf(LoginAnalyticsConstants.KEY_LOGIN_TYPE to loginMode)
    )

    /**
     * The reason string is sent under the Reason key.
     */
    class PushNotificationFailureEvent(reason: String) : AnalyticsEvent(
        name = LoginAnalyticsConstants.EVENT_PUSH_NOTIFICATION_FAILURE,
        properties = mapOf(LoginAnalyticsConstants.KEY_REASON to reason)
    )
}
