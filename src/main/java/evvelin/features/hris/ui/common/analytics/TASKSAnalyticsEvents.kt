/*
 * Wraps each TASKSAnalyticsConstants name in an AnalyticsEvent that is built once at first access
 * and reused for every report.
 */
package evvelin.features.hris.ui.common.analytics

import evvelin.libraries.analytics.core.model.AnalyticsEvent

object TASKSAnalyticsEvents {

    val tasksViewList = AnalyticsEvent(TASKSAnalyticsConstants.TASKS_VIEW_LIST)

    val tasksUpdateStatus = AnalyticsEvent(TASKSAnalyticsConstants.TASKS_UPDATE_STATUS)

    val tasksDeleteTask = AnalyticsEvent(TASKSAnalyticsConstants.TASKS_DELETE_TASK)

}
