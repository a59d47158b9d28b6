/*
 * Turns the name strings from HRISAnalyticsConstants into AnalyticsEvent values that screens pass
 * to the analytics layer. Each fixed event is an object property, built once when the object is
 * first touched and then returned as the same instance to every caller. The one event that varies,
 * the additional-sections view, is built fresh on each call by getViewAdditionalSectionsEvents.
 * Three properties carry @JvmStatic so Java code can read them as static getters.
 */
package evvelin.features.hris.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsEvent

object HRISAnalyticsEvents {
    // Name pronunciation
    val editProfileAddedNamePronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EDIT_PROFILE_ADDED_NAME_PRONUNCIATION)

    val editLandingAddedNamePronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EDIT_LANDING_ADDED_NAME_PRONUNCIATION)

    val profileAddedNamePronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.PROFILE_ADDED_NAME_PRONUNCIATION)

    val editProfileStartedPronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EDIT_PROFILE_STARTED_NAME_PRONUNCIATION)

    val employeeLandingStartedPronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_LANDING_STARTED_NAME_PRONUNCIATION)

    val profileStartedPronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.PROFILE_STARTED_NAME_PRONUNCIATION)

    val editProfileDeletedPronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EDIT_PROFILE_DELETED_NAME_PRONUNCIATION)

    val profileHeardPronunciationEvent =
            AnalyticsEvent(HRISAnalyticsConstants.PROFILE_HEARD_NAME_PRONUNCIATION)

    // Employee Landing, Details and Search
    val employeeLandingScreenViewEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_LANDING_SCREEN_VIEWED)

    val employeeLandingOrgChartViewEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_LANDING_ORG_CHART_VIEWED)

    val employeeDetailsOrgChartViewEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_DETAILS_ORG_CHART_VIEWED)

    val employeeLandingViewedOtherProfileEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_LANDING_VIEWED_OTHER_PROFILE)

    @JvmStatic
    val employeeSearchViewedOtherProfileEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_SEARCH_VIEWED_OTHER_PROFILE)

    @JvmStatic
    val employeeDirectoryViewedOtherProfileEvent =
        AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_DIRECTORY_VIEWED_OTHER_PROFILE)

    @JvmStatic
    val employeeSearchProfileEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_SEARCH_PROFILES)

    val employeeApplyFiltersEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_APPLY_FILTERS)

    val calledUserFromDetailsScreenEvent =
            AnalyticsEvent(HRISAnalyticsConstants.CALLED_USER_FROM_EMPLOYEE_DETAILS)

    val sendMailFromDetailsScreenEvent =
            AnalyticsEvent(HRISAnalyticsConstants.SEND_MAIL_FROM_EMPLOYEE_DETAILS)

    val shareProfileFromDetailsScreenEvent =
            AnalyticsEvent(HRISAnalyticsConstants.SHARE_PROFILE_FROM_EMPLOYEE_DETAILS)

    val editUserProfileEvent =
            AnalyticsEvent(HRISAnalyticsConstants.EMPLOYEE_EDIT_PROFILE)

    val viewFileEvent =
            AnalyticsEvent(HRISAnalyticsConstants.VIEW_FILE)

    val clickedAvatarEvent =
            AnalyticsEvent(HRISAnalyticsConstants.CLICKED_AVATAR_OTHER_PROFILE)

    val clickedLockIconEvent =
            AnalyticsEvent(HRISAnalyticsConstants.CLICKED_LOCK_ICON)

    val downloadFileEvent =
            AnalyticsEvent(HRISAnalyticsConstants.DOWNLOAD_FILE)

    /**
     * Joins the constant and sectionName with one space. Since the constant ends in a dash,
     * "Documents" gives "Employee- View additional sections- Documents". A new AnalyticsEvent is
     * created on every call, so each section name yields its own distinct event name rather than a
     * property on one shared event.
     */
    fun getViewAdditionalSectionsEvents(sectionName: String): AnalyticsEvent {
        return AnalyticsEvent("${HRISAnalyticsConstants.VIEW_ADDITIONAL_SECTIONS_EMPLOYEE_DETAILS} $sectionName")
    }
}
