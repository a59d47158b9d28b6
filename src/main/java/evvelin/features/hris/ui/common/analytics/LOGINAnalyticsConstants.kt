/*
 * Names the login events. LOGIN_FAILED_REASON is a property key for the failure event, not an
 * event name.
 */
package evvelin.features.hris.ui.common.analytics

object LOGINAnalyticsConstants {
    const val LOGIN_FAILED = "Login- Failed"
    const val LOGIN_FAILED_REASON = "login_failed_reason"

    const val USER_LOGGED_IN_USING_URL = "Login- Using- URL"
    const val USER_LOGGED_IN_USING_QR_CODE = "Login- Using- QR Code"
}
