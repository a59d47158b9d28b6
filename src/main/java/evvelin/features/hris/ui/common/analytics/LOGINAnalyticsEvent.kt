/*
 * Builds login events: the two login-method events are shared instances, and each failure builds a
 * new event.
 */
package evvelin.features.hris.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsEvent

object LOGINAnalyticsEvent {

    val userLoggedInUsingUrl =
        AnalyticsEvent(LOGINAnalyticsConstants.USER_LOGGED_IN_USING_URL)

    val userLoggedInUsingQRCode =
        AnalyticsEvent(LOGINAnalyticsConstants.USER_LOGGED_IN_USING_QR_CODE)

    /**
     * Puts reason in a one-entry map under the login_failed_reason key, so every failure has the
     * same event name and differs only by that value.
     */
    fun loginFailed(reason: String): AnalyticsEvent {
        return AnalyticsEvent(LOGINAnalyticsConstants.LOGIN_FAILED,
                mapOf(LOGINAnalyticsConstants.LOGIN_FAILED_REASON to reason))
    }

}
