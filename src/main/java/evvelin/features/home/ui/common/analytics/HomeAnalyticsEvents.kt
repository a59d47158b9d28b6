/*
 * Builds AnalyticsEvent values named from HomeAnalyticsConstants, either using a template as it
 * stands or filling its slots with String.format. Callers pass the variable parts: due state,
 * category, CTA label or widget name.
 */
package evvelin.features.home.ui.common.analytics

import androidx.compose.runtime.Stable
import evvelin.libraries.analytics.core.model.AnalyticsEvent

@Stable
internal object HomeAnalyticsEvents {

    /**
     * Arguments fill the template in order, due then category, so swapping them swaps the words in
     * the logged name.
     */
    fun piHomeNotificationCardClicked(due: String, category: String) =
        AnalyticsEvent(
            name = String.format(
                HomeAnalyticsConstants.PI_HOME_NOTIFICATION_CARD_CLICKED,
                due,
                category
            )
        )

    /**
     * There are three slots, due, category and CTA label. For example, ("overdue", "leave",
     * "Approve") gives "Homescreen- Clicked on overdue leave card CTA- Approve".
     */
    fun piHomeNotificationCardCtaClicked(due: String, category: String, cta: String) =
        AnalyticsEvent(
            name = String.format(
                HomeAnalyticsConstants.PI_HOME_NOTIFICATION_CARD_CTA_CLICKED,
                due,
                category,
                cta
            )
        )

    /**
     * Same argument order as the home-screen builder, but the name comes from the priority-screen
     * template.
     */
    fun piDetailNotificationCardClicked(due: String, category: String) =
        AnalyticsEvent(
            name = String.format(
                HomeAnalyticsConstants.PI_DETAIL_CARD_CARD_CLICKED,
                due,
                category
            )
        )

    fun piDetailNotificationCardCtaClicked(due: String, category: String, cta: String) =
        AnalyticsEvent(
            name = String.format(
                HomeAnalyticsConstants.PI_DETAIL_CTA_CLICKED,
                due,
                category,
                cta
            )
        )

    /**
     * This template is not formatted, so a %s added to it would stay literal in the event name.
     */
    fun piHomeShowMoreClicked() = AnalyticsEvent(HomeAnalyticsConstants.PI_HOME_SHOW_MORE_CLICKED)

    fun homeTeamTimeOffViewed() = AnalyticsEvent(HomeAnalyticsConstants.HOME_TEAM_TIME_OFF_VIEWED)

    fun homeTeamTimeOffShowMoreClicked() =
        AnalyticsEvent(HomeAnalyticsConstants.HOME_TEAM_TIME_OFF_SHOW_MORE_CLICKED)

    fun piDetailViewedUpcomingTasks() =
        AnalyticsEvent(HomeAnalyticsConstants.PI_DETAIL_VIEWED_UPCOMING_TASKS)

    fun piDetailViewedPendingTasks() =
        AnalyticsEvent(HomeAnalyticsConstants.PI_DETAIL_VIEWED_PENDING_TASKS)

    fun piDetailLanded() =
        AnalyticsEvent(HomeAnalyticsConstants.PI_DETAIL_LANDED)

    /**
     * Each celebration builder fills its single slot with widgetName. For example, "birthday"
     * gives "Celebration - Clicked on card- birthday".
     */
    fun celebrationUser(widgetName: String) = AnalyticsEvent(
        String.format(
            HomeAnalyticsConstants.CELEBRATION_USER,
            widgetName
        )
    )

    fun celebrationViewed(widgetName: String) = AnalyticsEvent(
        String.format(
            HomeAnalyticsConstants.CELEBRATION_VIEWED,
            widgetName
        )
    )

    fun celebrationMail(widgetName: String) = AnalyticsEvent(
        String.format(
            HomeAnalyticsConstants.CELEBRATION_MAIL,
            widgetName
        )
    )

    /**
     * Home-screen counterparts of the celebration builders that differ only in template, so the
     * same widgetName gets a home-screen prefix.
     */
    fun homeCelebrationViewed(widgetName: String) = AnalyticsEvent(
        String.format(
            HomeAnalyticsConstants.HOME_CELEBRATION_VIEWED,
            widgetName
        )
    )

    fun homeCelebrationShowMore(widgetName: String) = AnalyticsEvent(
        String.format(
            HomeAnalyticsConstants.HOME_CELEBRATION_SHOWMORE,
            widgetName
        )
    )

    fun homeCelebrationUser(widgetName: String) = AnalyticsEvent(
        String.format(
            HomeAnalyticsConstants.HOME_CELEBRATION_USER,
            widgetName
        )
    )

    fun homeCelebrationMail(widgetName: String) = AnalyticsEvent(
        String.format(
            HomeAnalyticsConstants.HOME_CELEBRATION_MAIL,
            widgetName
        )
    )
}
