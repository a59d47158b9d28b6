/*
 * Holds the name templates for home and celebration analytics events. HomeAnalyticsEvents fills
 * the %s slots in order through String.format, so each template's slot count and order must match
 * its builder's arguments.
 */
package evvelin.features.home.ui.common.analytics

import androidx.compose.runtime.Stable

@Stable
internal object HomeAnalyticsConstants {

    /**
     * The first slot takes the due value and the second the category. For example, "overdue" and
     * "leave" give "Homescreen- Clicked overdue priority card- leave".
     */
    const val PI_HOME_NOTIFICATION_CARD_CLICKED = "Homescreen- Clicked %s priority card- %s"
    const val PI_HOME_NOTIFICATION_CARD_CTA_CLICKED =
        "Homescreen- Clicked on %s %s card CTA- %s"
    const val PI_DETAIL_CARD_CARD_CLICKED = "My priority screen- Clicked %s priority card- %s"
    const val PI_DETAIL_CTA_CLICKED = "My priority screen- Clicked on %s %s card CTA- %s"
    const val PI_HOME_SHOW_MORE_CLICKED = "Homescreen- Clicked on show more- Priority inbox"

    /**
     * These templates have no slots and are used as event names exactly as written.
     */
    const val HOME_TEAM_TIME_OFF_VIEWED = "Homescreen-Viewed-Team time off"
    const val HOME_TEAM_TIME_OFF_SHOW_MORE_CLICKED =
        "Homescreen-Clicked on show more- Team time off"

    const val PI_DETAIL_VIEWED_UPCOMING_TASKS = "My priority screen- viewed- Upcoming tasks"
    const val PI_DETAIL_VIEWED_PENDING_TASKS = "My priority screen- viewed- pending tasks"
    const val PI_DETAIL_LANDED = "My priority screen- viewed- landing screen"

    /**
     * Celebration templates have one slot, the widget name. The HOME_ variants below name the same
     * actions when they are taken on the home screen.
     */
    const val CELEBRATION_VIEWED = "Celebration screen- Viewed- %s"
    const val CELEBRATION_USER = "Celebration - Clicked on card- %s"
    const val CELEBRATION_MAIL = "Celebration- Clicked on message icon- %s"

    const val HOME_CELEBRATION_VIEWED = "Homescreen- Viewed celebrations- %s"
    const val HOME_CELEBRATION_SHOWMORE = "Homescreen celebration- Clicked on show more- %s"
    const val HOME_CELEBRATION_USER = "Homescreen - Clicked on card- %s"
    const val HOME_CELEBRATION_MAIL = "Homescreen- Clicked on message icon- %s"
}
