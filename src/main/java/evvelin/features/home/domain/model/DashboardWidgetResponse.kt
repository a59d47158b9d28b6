/*
 * Pairs a dashboard widget with a Result wrapping its widget data response.
 */
package evvelin.features.home.domain.model

import evvelin.features.home.data.model.Widget
import evvelin.features.home.data.model.WidgetDataResponse
import evvelin.libraries.common.business.domain.core.Result

data class DashboardWidgetResponse(
    val widget: Widget,
    val result: Result<WidgetDataResponse>,
)
