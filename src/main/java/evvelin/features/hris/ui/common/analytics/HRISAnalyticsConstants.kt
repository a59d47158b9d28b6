/*
 * Holds the fixed event-name strings for employee profile, directory, search, org chart, file and
 * name-pronunciation tracking. HRISAnalyticsEvents wraps each one in an AnalyticsEvent, so the
 * text here is exactly the event name the analytics layer receives. Because each is a const val,
 * Kotlin inlines the value at every use site, so callers in other modules must be recompiled after
 * a change.
 */
package evvelin.features.hris.ui.common.analytics

/**
 * Each string is passed on unchanged as an event name, so its spacing, capitals and dashes are
 * part of the value.
 */
object HRISAnalyticsConstants {
    const val EMPLOYEE_DIRECTORY_VIEWED_OTHER_PROFILE =
        "Employee Directory- Viewed- Others profile"
    const val PROFILE_STARTED_NAME_PRONUNCIATION = "Profile-Started- Name pronunciation"
    const val PROFILE_ADDED_NAME_PRONUNCIATION = "Profile-Added- Name pronunciation"
    const val EDIT_PROFILE_STARTED_NAME_PRONUNCIATION =
        "Edit profile-Started- Name pronunciation"
    const val EMPLOYEE_LANDING_STARTED_NAME_PRONUNCIATION =
        "Employee landing-Started- Name pronunciation"
    const val EDIT_LANDING_ADDED_NAME_PRONUNCIATION = "Edit landing-Added- Name pronunciation"
    const val EDIT_PROFILE_ADDED_NAME_PRONUNCIATION = "Edit profile-Added- Name pronunciation"
    const val EDIT_PROFILE_DELETED_NAME_PRONUNCIATION =
        "Edit profile-Deleted- Name pronunciation"
    const val PROFILE_HEARD_NAME_PRONUNCIATION = "Profile-Heard- Name pronunciation"
    const val EMPLOYEE_LANDING_SCREEN_VIEWED = "Employee- Landing screen viewed"
    const val EMPLOYEE_LANDING_ORG_CHART_VIEWED = "Employee landing- Viewed- Org chart"
    const val EMPLOYEE_DETAILS_ORG_CHART_VIEWED =
        "Employee- Viewed org chart- Details screen"
    const val EMPLOYEE_LANDING_VIEWED_OTHER_PROFILE =
        "Employee landing- Viewed- Others profile"
    const val EMPLOYEE_SEARCH_VIEWED_OTHER_PROFILE =
        "Employee search- Viewed- Others profile"
    const val EMPLOYEE_SEARCH_PROFILES = "Employee- Searched- Profiles"
    const val EMPLOYEE_APPLY_FILTERS = "Employee search- Used- Filters"
    const val CALLED_USER_FROM_EMPLOYEE_DETAILS = "Employee- Called User- Details screen"
    const val SEND_MAIL_FROM_EMPLOYEE_DETAILS = "Employee- Send email"
    const val SHARE_PROFILE_FROM_EMPLOYEE_DETAILS = "Employee- Shared- User profile"
    /**
     * Ends in a dash. getViewAdditionalSectionsEvents appends a space and the section name, so the
     * section "Benefits" gives "Employee- View additional sections- Benefits".
     */
    const val VIEW_ADDITIONAL_SECTIONS_EMPLOYEE_DETAILS =
        "Employee- View additional sections-"
    const val EMPLOYEE_EDIT_PROFILE = "Employee- Edit- User profile"
    const val VIEW_FILE = "Employee- View files- Profile"
    const val CLICKED_AVATAR_OTHER_PROFILE = "Employee- Clicked Avatar- Other profile"
    const val CLICKED_LOCK_ICON = "Employee- Clicked on lock icon- Details screen"
    const val DOWNLOAD_FILE = "Employee- Download file- Profile"
}
