/*
 * Holds the login analytics event names and the property keys sent with them. LoginAnalyticsEvents
 * and LoginAnalyticsUtil both read these keys, so events and identities share one set of strings.
 * Every member is a compile-time constant.
 */
package evvelin.features.login.ui.common.analytics

object LoginAnalyticsConstants {


    const val KEY_USER_NAME = "user_name"
    const val KEY_ACCOUNT_STATE = "account_state"
    const val KEY_LOGIN_TYPE = "login_type"

    const val EVENT_LOGOUT = "FTLogout"
    const val EVENT_LOGIN_SUCCESS = "FTLoginSuccess"
    const val EVENT_PUSH_NOTIFICATION_FAILURE = "PushNotificationFailure"

    const val KEY_REASON = "Reason"
    const val KEY_ACCOUNT_ID = "account_id"
    const val KEY_ACCOUNT_NAME = "account_name"
    const val KEY_ACCOUNT_PLAN = "account_plan"
    const val KEY_USER_EMAIL = "user_email"
    const val KEY_USER_ID = "user_property_id"
    const val KEY_ACCOUNT_URL = "account_url"
    const val KEY_USER_ROLE = "user_role"
}
