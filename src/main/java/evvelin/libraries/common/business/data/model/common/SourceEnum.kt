package evvelin.libraries.common.business.data.model.common

/**
 * Lists origins such as home tabs, 360 views, notifications, deep links, search and interview,
 * with no extra data.
 */
enum class SourceEnum {
    HOME_TIMEOFF,
    HOME_DASHBOARD,
    HOME_RECRUIT,
    HOME_TASKS,
    EMPLOYEE_360,
    CANDIDATE_360,
    NOTIFICATION_LIST,
    DEEPLINK,
    PUSH_NOTIFICATION,
    GLOBAL_SEARCH,
    INTERVIEW
}
